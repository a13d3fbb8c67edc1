// Stand-in for the collection SDK's shared worker thread.
package com.melvarex.x.collect;

import android.os.Handler;
import android.os.HandlerThread;

public class HandlerProvider {

    private static HandlerProvider instance;

    private Handler handler;

    public static synchronized HandlerProvider getInstance() {
        if (instance == null) {
            instance = new HandlerProvider();
        }
        return instance;
    }

    public synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("collector");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}

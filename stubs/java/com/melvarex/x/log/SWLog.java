// Stand-in for the collection SDK's logger: writes to the Android log.
package com.melvarex.x.log;

import android.util.Log;

public class SWLog {

    private final String tag;

    private SWLog(String tag) {
        this.tag = tag;
    }

    public static SWLog tag(String tag) {
        return new SWLog(tag);
    }

    public void w(Throwable t, String msg) {
        Log.w(tag, msg, t);
    }
}

// Stand-in for MVVMHabit's Utils (holder of the application context).
package me.goldze.mvvmhabit.utils;

import android.annotation.SuppressLint;
import android.content.Context;

public final class Utils {
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    /**
     * The context given to init; if init was never called, the running application is used.
     */
    public static Context getContext() {
        if (context == null) {
            // MVVMHabit throws here when init was never called; this stub falls back to the
            // running application first.
            Context app = currentApplication();
            if (app != null) {
                context = app;
            } else {
                throw new NullPointerException("should be initialized in application");
            }
        }
        return context;
    }

    private static Context currentApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Context) activityThread.getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}

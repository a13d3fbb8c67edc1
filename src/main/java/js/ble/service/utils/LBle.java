/*
 * Thin wrapper over android.util.Log that drops every message unless the static isDebug flag is
 * true. The flag is read at each call, so setting it at runtime takes effect at once. Each level
 * (i, d, e, v, w) has three overloads: a fixed tag, a caller-given tag, or a class's qualified
 * name as tag.
 */
package js.ble.service.utils;

import android.util.Log;

public class LBle {

    private static final String TAG = "sample.doorapp";
    /**
     * Public and true by default, so logging stays on until some caller sets it false.
     */
    public static boolean isDebug = true;

    public static void i(String msg) {
        if (isDebug)
            Log.i(TAG, msg);
    }

    public static void d(String msg) {
        if (isDebug)
            Log.d(TAG, msg);
    }

    public static void e(String msg) {
        if (isDebug)
            Log.e(TAG, msg);
    }

    public static void v(String msg) {
        if (isDebug)
            Log.v(TAG, msg);
    }

    public static void w(String msg) {
        if (isDebug)
            Log.w(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (isDebug)
            Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug)
            Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug)
            Log.e(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (isDebug)
            Log.v(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (isDebug)
            Log.w(tag, msg);
    }

    /**
     * The tag comes from getName, so it is the package-qualified class name rather than the simple
     * name.
     */
    public static void i(Class<?> tClass, String msg) {
        if (isDebug)
            Log.i(tClass.getName(), msg);
    }

    public static void d(Class<?> tClass, String msg) {
        if (isDebug)
            Log.d(tClass.getName(), msg);
    }

    public static void e(Class<?> tClass, String msg) {
        if (isDebug)
            Log.e(tClass.getName(), msg);
    }

    public static void v(Class<?> tClass, String msg) {
        if (isDebug)
            Log.v(tClass.getName(), msg);
    }

    public static void w(Class<?> tClass, String msg) {
        if (isDebug)
            Log.w(tClass.getName(), msg);
    }
}

// Stand-in for Weex's log helper: writes to the Android log.
package com.taobao.weex.utils;

import android.util.Log;

public class WXLogUtils {

    private static final String TAG = "weex";

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}

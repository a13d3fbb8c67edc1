// Stand-in for MVVMHabit's NetworkUtil (state from ConnectivityManager; no probing request).
package me.goldze.mvvmhabit.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    public static int NET_CNNT_BAIDU_OK = 1;
    private static final int NET_NOT_PREPARE = 3;
    private static final int NET_ERROR = 4;

    /**
     * NET_CNNT_BAIDU_OK when a network is connected, NET_NOT_PREPARE when one is only connecting,
     * NET_ERROR otherwise.
     */
    public static int getNetState(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null) {
            return NET_ERROR;
        }
        if (info.isConnected()) {
            return NET_CNNT_BAIDU_OK;
        }
        return info.isConnectedOrConnecting() ? NET_NOT_PREPARE : NET_ERROR;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}

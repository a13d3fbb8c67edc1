package js.ble.service.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 检测网络状态工具
 */
public class NetworkUtils {

    /**
     * 检测网络状态
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context counts as no network.
        if (context == null) {
            return false;
        } else {
            Object objws = context.getSystemService(Context.CONNECTIVITY_SERVICE);
            ConnectivityManager cwjManager = (ConnectivityManager) objws;

            // getNetworkInfo may return null on devices lacking that network type, which counts
            // as not connected. The variable names are swapped: gprs holds the Wi-Fi state and wifi holds
            // the mobile state.
            NetworkInfo wifiInfo = cwjManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo.State gprs = wifiInfo == null ? null : wifiInfo.getState();
            boolean connected = gprs == NetworkInfo.State.CONNECTED || gprs == NetworkInfo.State.CONNECTING;
            if (!connected) {
                NetworkInfo mobileInfo = cwjManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo.State wifi = mobileInfo == null ? null : mobileInfo.getState();
                connected = wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING;
            }

            // CONNECTING counts above, so the active network must also report available before
            // returning true.
            if (connected) {
                // 再确认当前活动网络是否可用
                NetworkInfo info = cwjManager.getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }
}

// Stand-in for the JShare sharing SDK: no share platform is present, so every share is reported as not done.
package cn.jiguang.share.android.api;

public class JShareInterface {

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        if (listener != null) {
            // The error code is always -1 here.
            listener.onError(new Platform(platformName), Platform.ACTION_SHARE, -1,
                    new IllegalStateException("share platform " + platformName + " not available"));
        }
    }
}

// Stand-in for QSVideoPlayer's window helpers.
package org.song.videoplayer;

import android.app.Activity;
import android.view.WindowManager;

public final class Util {
    private Util() {
    }

    public static void SET_FULL(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void CLEAR_FULL(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}

/*
 * Makes an activity's content extend under the status bar, tints the bar black at the given
 * strength, and pads the toolbar so its content starts below the bar; it does nothing below
 * Android 5.0.
 */
package com.galletec.club.module_base.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Draws the layout under a tinted status bar and moves the toolbar down by the status bar height.
 */
public class StatusBarUtils {

    /**
     * @param alpha darkness of the status bar, 0 transparent to 1 black
     */
    public static void immersiveStatusBar(Activity activity, Toolbar toolbar, float alpha) {
        // setStatusBarColor and the flags below exist only from API 21.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // A translucent status bar ignores setStatusBarColor, so that flag is cleared and the
        // window is told to draw the bar background itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // These flags lay the content out from the top of the screen, under the bar, which is why
        // the toolbar needs the extra space.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // alpha 0.5 gives (int) 127.5 = 127, a half-transparent black.
        window.setStatusBarColor(Color.argb((int) (alpha * 255), 0, 0, 0));
        if (toolbar != null) {
            int statusBarHeight = getStatusBarHeight(activity);
            ViewGroup.LayoutParams lp = toolbar.getLayoutParams();
            // Only a fixed height is grown; wrap_content and match_parent are negative constants
            // and keep their value, and the padding alone makes room. Each call adds the bar
            // height again.
            if (lp != null && lp.height > 0) {
                lp.height += statusBarHeight;
                toolbar.setLayoutParams(lp);
            }
            toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + statusBarHeight,
                    toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        // Reads the platform dimen by name; when it isn't found the height is 0 and the toolbar is
        // unchanged.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}

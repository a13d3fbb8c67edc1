/*
 * Drives the app in Robolectric from the package's launch intent. It builds SplashActivity, idles
 * the main looper until the privacy popup shows, then clicks its confirm button. It waits until
 * the splash starts another screen and builds MainActivity from that very intent. After each
 * screen, print walks the view tree with texts and writes the visible, non-empty texts to standard
 * output. The server, the router context and waitFor all come from AppTestBase.
 */
package com.albevik.galletec.club;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galletec.club.AppTestBase;
import com.galletec.club.module_base.R;
import com.galletec.club.module_main.ui.MainActivity;
import com.galletec.club.module_main.ui.SplashActivity;

import java.time.Duration;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: the start command of the README. Runs the app from its launcher activity against the replacement
 * server, through the privacy dialog and the splash to the main screen, and prints what each screen shows.
 */
public class RunApp extends AppTestBase {

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // 300 ms of looper time lets the splash post its privacy popup. getLatestPopupWindow is
        // read right after, so the popup must be posted within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View privacy = shadowOf(app).getLatestPopupWindow().getContentView();
        print("privacy dialog", privacy);
        privacy.findViewById(R.id.home_ysxy_sure).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below can still take it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        print("splash", splash.getWindow().getDecorView());

        Intent started = shadowOf(app).getNextStartedActivity();
        // MainActivity is built from the intent the splash started, so its extras arrive as the
        // app passes them.
        Activity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        // Two seconds of looper time let the main screen's posted work run before printing.
        // Nothing here waits for background threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        print("main screen", main.getWindow().getDecorView());
    }

    private static void print(String screen, View root) {
        StringBuilder out = new StringBuilder("== " + screen + " ==\n");
        texts(root, out);
        System.out.println(out);
    }

    private static void texts(View view, StringBuilder out) {
        // Hidden views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with empty text prints nothing. The else branch only recurses into
        // containers, since a TextView is never a ViewGroup.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

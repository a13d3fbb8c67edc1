/*
 * Robolectric tests of SplashActivity's privacy prompt, started through the package's launcher
 * intent with an optional deep link. The prompt's buttons are read from the latest popup window.
 * Agreeing starts MainActivity, finishes the splash and leads to a request for the guide file on
 * the test server. Declining finishes it without starting anything, and a link whose path
 * parameter is empty starts MainActivity with no path extra.
 */
package com.galletec.club.module_main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.galletec.club.AppTestBase;
import com.galletec.club.module_base.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SplashActivityTest extends AppTestBase {

    private SplashActivity launch() {
        return launch(null);
    }

    private SplashActivity launch(Uri link) {
        // Uses the package's launcher intent so the activity is started as a launcher start would
        // start it; setData(null) leaves it with no link.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        launcher.setData(link);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // 300 ms of looper time lets work the activity posts with a delay run before the test
        // reads the popup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return splash;
    }

    private static View privacyButton(int id) {
        // Looks up buttons inside whichever popup window opened last, so it is called only after
        // launch has idled.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    @Test
    public void agreeingToThePrivacyTermsLoadsTheAdAndStartsTheMainScreen() {
        SplashActivity splash = launch();
        // Nothing is started before the prompt is answered.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        privacyButton(R.id.home_ysxy_sure).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The guide request is awaited on its own, after the start is checked, by scanning the
        // server's request log for the guide file path.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.contains("files.example/eip/global/file/preview/f-guide")));
    }

    @Test
    public void decliningThePrivacyTermsLeaves() {
        SplashActivity splash = launch();
        privacyButton(R.id.home_ysxy_disSure).performClick();
        idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aLaunchLinkWithAnEmptyPathStartsTheMainScreenWithoutOne() {
        launch(Uri.parse("galletec://club?path="));
        privacyButton(R.id.home_ysxy_sure).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A path= with no value is not passed on as an empty extra; the intent carries no path at
        // all.
        assertNull(main.getStringExtra("path"));
    }
}

/*
 * Checks what the app does when the server no longer knows its session. After logIn, a fresh
 * ClubServer replaces the running one, and opening MainActivity must lead to a rejected request.
 * That rejection must clear the stored token and user and start LoginActivity with isNeedLogin
 * set. The test then builds that login screen, which must finish itself and start a second login
 * screen without the flag. nextLogin drains started intents until it meets one for LoginActivity.
 */
package com.galletec.club.module_base.http.Interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.galletec.club.AppTestBase;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_main.ui.MainActivity;
import com.galletec.club.module_sign.ui.LoginActivity;
import com.galletec.club.server.ClubServer;

import java.time.Duration;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

public class TokenInterceptorTest extends AppTestBase {

    @Test
    public void expiredSessionClearsTokenAndOpensLogin() {
        logIn("13800000001", "abc12345");
        // the server forgets every session
        server.stop();
        // The new instance goes into the inherited field, so the base class's stopServer stops
        // this one after the test.
        server = new ClubServer();
        server.start();

        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        // One second of looper time runs MainActivity's posted start-up work, which sends the
        // first requests with the stale token.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The rejection comes back over the network, so the cleared token is polled for instead of
        // checked once.
        waitFor(() -> AppUtil.getToken(app) == null);
        assertFalse(AppUtil.isLogin(app));
        assertNull(AppUtil.getUser(app));

        Intent expired = nextLogin(shadowOf(app));
        assertTrue(expired.getBooleanExtra("isNeedLogin", false));
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class, expired).setup().get();
        idle();
        // With isNeedLogin true, the first login screen must finish right away, and the next
        // asserts check what it started.
        assertTrue(first.isFinishing());
        Intent login = nextLogin(shadowOf(app));
        assertFalse(login.getBooleanExtra("isNeedLogin", false));
    }

    private static Intent nextLogin(ShadowApplication app) {
        // Each getNextStartedActivity consumes one intent, so intents before a match are dropped.
        // The second call therefore searches only past the first match.
        for (Intent i = app.getNextStartedActivity(); i != null; i = app.getNextStartedActivity()) {
            if (i.getComponent() != null && LoginActivity.class.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError("login page not opened");
    }
}

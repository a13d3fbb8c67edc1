/*
 * Robolectric tests of TokenInterceptor, running against AppTestBase's ClubServer. The first
 * restarts the server so a logged-in token goes stale, then starts MainActivity. It checks that
 * the stored token, login flag and user are cleared and that a LoginActivity opens with
 * isNeedLogin, which finishes itself and opens a plain login page. The second places the
 * interceptor before a stub that answers every request with a token header, and checks the request
 * is resent once with that token and the platform and app version query parameters.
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

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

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
        server = new ClubServer();
        server.start();

        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Advances the main looper a second so the activity's posted work runs and its first
        // authenticated request goes out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Polls until the token is gone rather than asserting once, since clearing follows the
        // server's reply.
        waitFor(() -> AppUtil.getToken(app) == null);
        assertFalse(AppUtil.isLogin(app));
        assertNull(AppUtil.getUser(app));

        Intent expired = nextLogin(shadowOf(app));
        assertTrue(expired.getBooleanExtra("isNeedLogin", false));
        // Starting the page that carried isNeedLogin: it finishes and starts another LoginActivity
        // without the flag, which the next checks confirm.
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class, expired).setup().get();
        idle();
        assertTrue(first.isFinishing());
        Intent login = nextLogin(shadowOf(app));
        assertFalse(login.getBooleanExtra("isNeedLogin", false));
    }

    @Test
    public void aReturnedTokenSendsTheRequestAgainWithItsQuery() throws IOException {
        List<Request> sent = new ArrayList<>();
        // Interceptors run in the order added, so the lambda after TokenInterceptor sees every
        // request the interceptor passes on, records it and replies with the header token t2.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new TokenInterceptor()).addInterceptor(chain -> {
            sent.add(chain.request());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .header("token", "t2").body(ResponseBody.create(MediaType.parse("application/json"), "{\"code\":200}")).build();
        }).build();
        client.newCall(new Request.Builder().url("https://club.example/galletecServer/phone/agent/detail").build()).execute().close();

        // Exactly two requests, the first and one resend, even though the stub returns t2 again on
        // the resend.
        assertEquals(2, sent.size());
        // Authorization carries the returned token with an underscore in front, so t2 becomes _t2.
        assertEquals("_t2", sent.get(1).header("Authorization"));
        assertEquals("android", sent.get(1).url().queryParameter("platform"));
        assertNotNull(sent.get(1).url().queryParameter("appVersion"));
    }

    /**
     * Drains started activities in order, skipping anything that is not LoginActivity. Drained
     * intents are consumed, so a second call only finds later ones.
     */
    private static Intent nextLogin(ShadowApplication app) {
        for (Intent i = app.getNextStartedActivity(); i != null; i = app.getNextStartedActivity()) {
            if (i.getComponent() != null && LoginActivity.class.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError("login page not opened");
    }
}

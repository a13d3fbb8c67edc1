/*
 * Robolectric tests of the login page. Each test reaches LoginActivity through MainActivity's home
 * tab (openLogin), then drives the password or SMS-code form. Views are located by their visible
 * text or hint (view/find), and fill enters the phone and second field. Results are checked
 * through AppUtil's stored login state, the latest toast and the requests seen by the inherited
 * test server. Helpers shared with AppTestBase (idle, waitFor, server) supply the waiting and the
 * server side.
 */
package com.galletec.club.module_sign.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galletec.club.AppTestBase;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_home.ui.fragment.HomeFragment;
import com.galletec.club.module_main.ui.MainActivity;
import com.galletec.club.module_sign.R;

import me.goldze.mvvmhabit.base.BaseActivity;

import java.lang.reflect.Field;
import java.time.Duration;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {
    /**
     * Every test uses this number; the tests expect the server to know it with the password
     * abc12345 and to record an SMS code for it.
     */
    static final String PHONE = "13800000001";

    @Test
    public void passwordLoginStoresTokenAndUserAndCloses() {
        LoginActivity login = openLogin();
        // The page opens in code mode (checked in oneKeyLoginUnavailableOpensLoginPage), so the
        // password layout must be switched on first.
        view(login, "密码登录").performClick();
        idle();
        assertEquals(View.VISIBLE, login.findViewById(R.id.sign_pwd_lay).getVisibility());
        fill(login, PHONE, "请输入密码", "abc12345");
        login.findViewById(R.id.sign_login_btn).performClick();
        // A successful login finishes the page, so finishing is the signal that the login round
        // trip is done.
        waitFor(login::isFinishing);

        assertTrue(AppUtil.isLogin(login));
        // The stored token is expected to be exactly 32 characters long.
        assertEquals(32, AppUtil.getToken(login).length());
        assertEquals(PHONE, AppUtil.getUser(login).getAdditionalProperties().getUserInfo().getDetail().getPhone());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStoresNothing() {
        LoginActivity login = openLogin();
        view(login, "密码登录").performClick();
        idle();
        fill(login, PHONE, "请输入密码", "abc99999");
        login.findViewById(R.id.sign_login_btn).performClick();
        // The message comes from the server's reply; latestToast also reads the app's own toast
        // layout, so this matches either toast kind.
        waitFor(() -> "登陆密码错误".equals(latestToast()));

        assertFalse(login.isFinishing());
        assertFalse(AppUtil.isLogin(login));
        assertNull(AppUtil.getToken(login));
    }

    @Test
    public void aLaterLoginPageShowsItsOwnWaitingDialog() throws ReflectiveOperationException {
        Intent intent = openLogin().getIntent();
        // BaseActivity keeps its waiting dialog in a private field, read by reflection to see
        // whether each page created its own.
        Field dialog = BaseActivity.class.getDeclaredField("dialog");
        dialog.setAccessible(true);
        for (int i = 0; i < 2; i++) {
            // Two fresh pages are built from the same intent as the first, one after another, so
            // the second runs after an earlier page has already been destroyed.
            ActivityController<LoginActivity> page = Robolectric.buildActivity(LoginActivity.class, intent).setup();
            LoginActivity login = page.get();
            view(login, "密码登录").performClick();
            idle();
            fill(login, PHONE, "请输入密码", "abc99999");
            login.findViewById(R.id.sign_login_btn).performClick();
            idle();
            // This is checked right after the click and before the server's answer is awaited,
            // while the dialog should still be up.
            assertNotNull("page " + i + " shows no waiting dialog", dialog.get(login));
            waitFor(() -> "登陆密码错误".equals(latestToast()));
            // Destroying the page before the next loop leaves only the new page alive.
            page.pause().stop().destroy();
        }
    }

    @Test
    public void emptyPhoneOrPasswordIsRefusedBeforeAnyRequest() {
        LoginActivity login = openLogin();
        view(login, "密码登录").performClick();
        idle();
        login.findViewById(R.id.sign_login_btn).performClick();
        // This is asserted without idling, so the empty-phone check has to show its toast
        // synchronously inside the click.
        assertEquals(login.getString(R.string.sign_please_tip_phone), ShadowToast.getTextOfLatestToast());

        fill(login, PHONE, "请输入密码", "");
        login.findViewById(R.id.sign_login_btn).performClick();
        assertEquals(login.getString(R.string.sign_pwd_mmcd), ShadowToast.getTextOfLatestToast());
        idle();
        // The idle first lets any posted request run, so a missing /auth/login in the log means no
        // request was made.
        assertFalse(server.requests().toString().contains("/auth/login"));
    }

    @Test
    public void smsCodeLogin() {
        LoginActivity login = openLogin();
        TextView codeBtn = login.findViewById(R.id.sign_verificationCode_btn);
        fill(login, PHONE, "请输入验证码", "");
        codeBtn.performClick();
        waitFor(() -> server.lastSmsCode(PHONE) != null);
        // The countdown text formatted with 120 seconds has its "120" turned into \d+, so any
        // remaining count matches, e.g. a text holding 117.
        String countdown = login.getString(R.string.sign_login_djs, 120).replace("120", "\\d+");
        waitFor(() -> codeBtn.getText().toString().matches(countdown));
        assertFalse(codeBtn.isEnabled());
        String code = server.lastSmsCode(PHONE);

        // Chooses a code that surely differs from the real one: 0000, or 1111 when the real code
        // is 0000.
        fill(login, PHONE, "请输入验证码", code.equals("0000") ? "1111" : "0000");
        login.findViewById(R.id.sign_login_btn).performClick();
        waitFor(() -> "验证码错误".equals(latestToast()));
        assertFalse(AppUtil.isLogin(login));

        fill(login, PHONE, "请输入验证码", code);
        login.findViewById(R.id.sign_login_btn).performClick();
        waitFor(login::isFinishing);
        assertTrue(AppUtil.isLogin(login));
    }

    @Test
    public void oneKeyLoginUnavailableOpensLoginPage() {
        LoginActivity login = openLogin();
        assertEquals(View.VISIBLE, login.findViewById(R.id.sign_verificationCode_lay).getVisibility());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Opens the login page as a screen that needs a login does: the home tab's "登录/注册" runs the one-key path, whose
     * stand-in reports the carrier login unavailable, so the app routes to /sign/Login.
     */
    static LoginActivity openLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // setup() takes the activity to resumed; idling one second lets delayed start-up posts
        // run. Clearing started activities afterwards leaves only the intent caused by the click
        // below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(app).clearNextStartedActivities();
        View home = null;
        // A HomeFragment must be present, otherwise home stays null, find returns null and the
        // click fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = f.getView();
            }
        }
        find(home, app.getString(R.string.home_top_nologin_tip)).performClick();
        idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The activity is built from the exact intent the app started, so its extras reach the
        // page.
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    /** Types the phone and the second field (found by its hint) and ticks the agreement. */
    static void fill(Activity a, String phone, String hint, String text) {
        ((TextView) view(a, a.getString(R.string.sign_please_tip_phone))).setText(phone);
        ((TextView) view(a, hint)).setText(text);
        CheckBox agree = (CheckBox) view(a, "我已阅读并同意");
        // performClick toggles the box, so it is clicked only when unchecked; a second fill would
        // otherwise untick it.
        if (!agree.isChecked()) {
            agree.performClick();
        }
        idle();
    }

    /** The toast text, also of the app's own toasts (a view with d_content); runs delayed posts first. */
    static String latestToast() {
        // Advancing 200 ms first runs delayed posts, so toasts shown after a short delay are
        // counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View v = ShadowToast.getLatestToast().getView();
        // The app's own toasts carry their text in d_content; other toasts fall back to
        // Robolectric's recorded text.
        TextView content = v == null ? null : v.findViewById(R.id.d_content);
        return content != null ? content.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The view whose text or hint is the given one. */
    static View view(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        // The searched text is the failure message, so a missing view names what was looked for.
        assertNotNull(text, v);
        return v;
    }

    /**
     * Depth-first pre-order search; the first view whose text or hint equals the given string
     * exactly wins. A null view is neither type, so it yields null.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (text.equals(t.getText().toString()) || (t.getHint() != null && text.equals(t.getHint().toString()))) {
                return v;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

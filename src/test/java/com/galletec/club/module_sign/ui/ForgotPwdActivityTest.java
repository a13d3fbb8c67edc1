/*
 * Covers password reset from the forgot-password screen, reached through the login page. The main
 * path reads the SMS code the test server issued and submits matching new passwords. It then
 * checks the server's stored password, and checks that the login screen opened earlier now rejects
 * the old password and accepts the new one. Two refusal cases build the screen directly: a
 * mismatched confirmation is caught before any reset request, and a wrong code leaves the form
 * open and the stored password unchanged. Field lookup, form filling and toast reading all come
 * from LoginActivityTest.
 */
package com.galletec.club.module_sign.ui;

import static com.galletec.club.module_sign.ui.LoginActivityTest.PHONE;
import static com.galletec.club.module_sign.ui.LoginActivityTest.fill;
import static com.galletec.club.module_sign.ui.LoginActivityTest.latestToast;
import static com.galletec.club.module_sign.ui.LoginActivityTest.openLogin;
import static com.galletec.club.module_sign.ui.LoginActivityTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.galletec.club.AppTestBase;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_sign.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ForgotPwdActivityTest extends AppTestBase {

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() {
        LoginActivity login = openLogin();
        // The password tab must be chosen first, because the forgot-password link is found by its
        // text in that layout.
        view(login, "密码登录").performClick();
        idle();
        view(login, "忘记密码").performClick();
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ForgotPwdActivity.class.getName(), next.getComponent().getClassName());
        ForgotPwdActivity forgot = Robolectric.buildActivity(ForgotPwdActivity.class, next).setup().get();

        ((TextView) view(forgot, forgot.getString(R.string.sign_please_tip_phone))).setText(PHONE);
        forgot.findViewById(R.id.sign_verificationCode_btn).performClick();
        // The code request completes off the test thread, so the test polls until the server has
        // issued a code for this phone.
        waitFor(() -> server.lastSmsCode(PHONE) != null);
        ((TextView) view(forgot, "请输入验证码")).setText(server.lastSmsCode(PHONE));
        ((TextView) view(forgot, "请输入新密码")).setText("newpass99");
        ((TextView) view(forgot, "请再次输入新密码")).setText("newpass99");
        // Lets posted work and text watchers run before the submit click reads the fields.
        idle();
        forgot.findViewById(R.id.sign_login_btn).performClick();
        // The screen finishing is the signal that the reset succeeded.
        waitFor(forgot::isFinishing);
        assertEquals("newpass99", server.user(PHONE).get("password").getAsString());

        // Reuses the login activity from the start of the test; the old password must now fail
        // with the server's wrong-password message.
        fill(login, PHONE, "请输入密码", "abc12345");
        login.findViewById(R.id.sign_login_btn).performClick();
        waitFor(() -> "登陆密码错误".equals(latestToast()));
        assertFalse(AppUtil.isLogin(login));

        fill(login, PHONE, "请输入密码", "newpass99");
        login.findViewById(R.id.sign_login_btn).performClick();
        waitFor(login::isFinishing);
        assertTrue(AppUtil.isLogin(login));
    }

    @Test
    public void mismatchedConfirmationIsRefused() {
        ForgotPwdActivity forgot = Robolectric.buildActivity(ForgotPwdActivity.class).setup().get();
        ((TextView) view(forgot, forgot.getString(R.string.sign_please_tip_phone))).setText(PHONE);
        ((TextView) view(forgot, "请输入验证码")).setText("1234");
        ((TextView) view(forgot, "请输入新密码")).setText("newpass99");
        ((TextView) view(forgot, "请再次输入新密码")).setText("newpass98");
        idle();
        forgot.findViewById(R.id.sign_login_btn).performClick();
        // The toast is checked right after the click with no waiting, so the mismatch is refused
        // without any network round trip.
        assertEquals(forgot.getString(R.string.sign_login_qzcqrxmm), latestToast());
        // Only the path fragment is matched against the whole request log, to show that no reset
        // request was sent.
        assertFalse(server.requests().toString().contains("/agent/reset"));
    }

    @Test
    public void wrongCodeKeepsTheForm() {
        ForgotPwdActivity forgot = Robolectric.buildActivity(ForgotPwdActivity.class).setup().get();
        ((TextView) view(forgot, forgot.getString(R.string.sign_please_tip_phone))).setText(PHONE);
        ((TextView) view(forgot, "请输入验证码")).setText("0000");
        ((TextView) view(forgot, "请输入新密码")).setText("newpass99");
        ((TextView) view(forgot, "请再次输入新密码")).setText("newpass99");
        idle();
        forgot.findViewById(R.id.sign_login_btn).performClick();
        waitFor(() -> "验证码错误".equals(latestToast()));
        idle();
        assertFalse(forgot.isFinishing());
        // The password is still the seeded one that the other sign tests log in with.
        assertEquals("abc12345", server.user(PHONE).get("password").getAsString());
    }
}

/*
 * Walks the settings screen opened from the me tab: showing and clearing the cache size, checking
 * the version against the test server's version list, and logging out. MeSettingFragment is
 * started as an activity from the intent that the settings icon fires. Confirmation popups sit in
 * their own windows, so confirm finds them by scanning every window root for the confirm text.
 * After logout, the original me tab must return to its logged-out view.
 */
package com.galletec.club.module_user.ui.fragment;

import static com.galletec.club.module_user.ui.fragment.MeFragmentTest.find;
import static com.galletec.club.module_user.ui.fragment.MeFragmentTest.fragment;
import static com.galletec.club.module_user.ui.fragment.MeFragmentTest.settle;
import static com.galletec.club.module_user.ui.fragment.MeFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.galletec.club.AppTestBase;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_main.ui.MainActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import me.goldze.mvvmhabit.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MeSettingFragmentTest extends AppTestBase {

    @Test
    public void settingsClearCacheCheckVersionAndLogOut() throws Exception {
        logIn("13800000001", "abc12345");
        MainActivity main = startMain();
        View me = fragment(main, MeFragment.class).getView();
        settle(() -> texts(me).contains("小张"));
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html");
        // Writes 3 MB of zeros into the cache dir so the page shows exactly 3.00MB; the version
        // text is checked in the same assertion.
        Files.write(cached.toPath(), new byte[3 * 1024 * 1024]);

        ArrayList<View> icon = new ArrayList<>();
        me.findViewsWithText(icon, "设置", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // The settings icon is matched by content description, and the first match is used.
        icon.get(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        MeSettingFragment settings = Robolectric.buildActivity(MeSettingFragment.class, intent).setup().get();
        View page = settings.getWindow().getDecorView();
        assertTrue(texts(page).toString(), texts(page).contains("3.00MB") && texts(page).contains("版本1.431"));

        find(page, "清除缓存").performClick();
        confirm();
        // After clearing, the size text must read 0k and the planted file must be gone.
        settle(() -> texts(page).contains("0k"));
        assertFalse(cached.exists());

        find(page, "关于我们").performClick();
        settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        // While the server's list offers a newer version, the about entry must show the upgrade
        // dialog naming that version.
        assertEquals("是否升级到3.1.0版本？", shadowOf(update).getTitle().toString());
        update.dismiss();

        // Copies the second entry, gives it code 191 and the version name shown on the page, and
        // appends it, so the check must now report the app as up to date.
        JsonObject current = server.versions().get(1).getAsJsonObject().deepCopy();
        current.addProperty("versionCode", 191);
        current.addProperty("versionName", "1.431");
        server.versions().add(current);
        // Clears the recorded dialogs so that the null check below only sees dialogs from the
        // second click.
        ShadowAlertDialog.reset();
        find(page, "关于我们").performClick();
        settle(() -> "当前是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        find(page, "退出登录").performClick();
        confirm();
        settle(() -> !AppUtil.isLogin(Utils.getContext()));
        // The exact logged line of the logout call must be present.
        assertTrue(server.requests().contains("POST club.example/galletecServer/phone/agent/loginOut"));
        settle(() -> texts(me).contains("登录/注册") && !texts(me).contains("小张"));
    }

    /** Presses "确定" in the confirmation popup that is showing. */
    private static void confirm() {
        // A settle pass whose condition is already true runs 100 ms of posted work, so the popup
        // is attached before the windows are scanned.
        MeFragmentTest.settle(() -> true);
        // Searches every window root view and clicks the first shown match, returning at once so
        // only one popup is confirmed.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            View sure = find(window, "确定");
            if (sure != null && sure.isShown()) {
                sure.performClick();
                return;
            }
        }
        throw new AssertionError("no confirmation shown");
    }
}

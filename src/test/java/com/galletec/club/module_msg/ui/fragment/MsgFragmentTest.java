/*
 * Drives the mall tab of the main screen end to end. After a login through the shared base, it
 * switches the bottom navigation to the store tab and checks that the store page loaded in the
 * bridge web view. It then feeds bridge messages in by hand, the way the page would send them. The
 * page-finished callback has to run before the token check, because the token handoff only shows
 * up in the url loaded after it. Navigation messages are checked through the application's
 * started-activity queue, and the logout message through the stored login state and the test
 * server's request log.
 */
package com.galletec.club.module_msg.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galletec.club.AppTestBase;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_base.widget.MyBridgeWebView;
import com.galletec.club.module_main.ui.MainActivity;
import com.galletec.club.module_msg.R;
import com.galletec.club.module_msg.ui.activity.ProductInfoActivity;
import com.galletec.club.module_msg.ui.activity.ProductListActivity;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import java.time.Duration;

import me.goldze.mvvmhabit.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MsgFragmentTest extends AppTestBase {

    @Test
    public void mallTabLoadsStoreAndRoutesBridgeCalls() {
        logIn("13800000001", "abc12345");
        String token = AppUtil.getToken(Utils.getContext());
        MainActivity main = startMain();
        ((BottomNavigationViewEx) main.findViewById(com.galletec.club.module_main.R.id.bnve)).setCurrentItem(3);
        // Advances the main looper clock by 300 ms so work posted by the tab switch runs before
        // the web view is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        MyBridgeWebView web = main.findViewById(R.id.store_webview);
        assertTrue(isShown(main, MsgFragment.class));
        assertEquals("https://m.store.example/pages/index/index", shadowOf(web).getLastLoadedUrl());
        // No real page load happens under Robolectric, so the client's onPageFinished is invoked
        // by hand; the url loaded after it is the script sent to the page.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        String sent = shadowOf(web).getLastLoadedUrl();
        // The sent script must carry a setToken handler call that includes the token read before
        // the activity started, which shows the page gets the token stored at login.
        assertTrue(sent, sent.contains("\"handlerName\":\"setToken\"") && sent.contains(token));

        Application app = RuntimeEnvironment.getApplication();
        // A navigateTo whose path is the goods list must start ProductListActivity, with each
        // query value copied into an extra of the same name.
        web.dispatchMessage("{\"handlerName\":\"navigateTo\",\"data\":\"/pages/goods-list?cateId=c11&keywords=rice\"}");
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("c11", list.getStringExtra("cateId"));
        assertEquals("rice", list.getStringExtra("keywords"));
        web.dispatchMessage("{\"handlerName\":\"navigateTo\",\"data\":\"/pages/goods-details?skuId=sku1\"}");
        Intent info = shadowOf(app).getNextStartedActivity();
        assertEquals(ProductInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("sku1", info.getStringExtra("skuId"));

        web.dispatchMessage("{\"handlerName\":\"galletecLogout\",\"data\":\"\"}");
        // Logout goes through a request, so the test polls until the stored login flag clears
        // instead of asserting at once.
        waitFor(() -> !AppUtil.isLogin(Utils.getContext()));
        assertTrue(TextUtils.isEmpty(AppUtil.getToken(Utils.getContext())));
        // The full request log is the failure message, so a run with no match prints every request
        // seen.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.contains("loginOut")));
    }

    /**
     * Returns the user-visible hint of the first fragment of the given class, and false when no
     * such fragment is attached.
     */
    private static boolean isShown(MainActivity main, Class<?> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getUserVisibleHint();
            }
        }
        return false;
    }
}

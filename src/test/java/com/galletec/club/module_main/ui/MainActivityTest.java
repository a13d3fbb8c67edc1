/*
 * Drives the app from a launcher intent carrying a deep link, through the splash screen's privacy
 * popup, to the main screen. It then checks the tab pages, the floating button, tab switches
 * driven by bus events, and the double back press that exits. Each step feeds the next: the splash
 * is set up and its agree button clicked, and the intent that click starts is handed to a second
 * controller that builds MainActivity. Waiting goes through waitFor and idle from AppTestBase.
 */
package com.galletec.club.module_main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.galletec.club.AppTestBase;
import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_home.ui.fragment.HomeFragment;
import com.galletec.club.module_home.ui.fragment.OpenDoorFragment;
import com.galletec.club.module_main.R;
import com.galletec.club.module_msg.ui.fragment.MsgFragment;
import com.galletec.club.module_user.ui.fragment.MeFragment;
import com.galletec.club.module_work.ui.fragment.WorkFragment;

import java.security.Permission;
import java.time.Duration;

import me.goldze.mvvmhabit.bus.RxBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {

    @Test
    public void mainScreenFromTheLauncherShowsItsFiveTabs() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The path parameter is percent-encoded, and the assertion on the web intent expects it
        // decoded, so the app must decode it before forwarding it.
        launcher.setData(Uri.parse("galletec://club?path=https%3A%2F%2Fclub.example%2Fnotice"));
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // Advancing the main looper 300 ms lets the splash show its popup before
        // getLatestPopupWindow reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        shadowOf(app).getLatestPopupWindow().getContentView()
                .findViewById(com.galletec.club.module_base.R.id.home_ysxy_sure).performClick();
        // peek leaves the intent queued, so getNextStartedActivity on the next line still receives
        // MainActivity's intent.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();

        // the deep link's path opens the web page
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(CusWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://club.example/notice", web.getStringExtra("path"));

        BottomNavigationView bnve = main.findViewById(R.id.bnve);
        ViewPager vp = main.findViewById(R.id.vp);
        Class<?>[] tabs = {HomeFragment.class, WorkFragment.class, OpenDoorFragment.class, MsgFragment.class, MeFragment.class};
        // Going from the last tab to the first means every selection moves the pager away from
        // where the previous one left it, including the final move back to index 0.
        for (int i = tabs.length - 1; i >= 0; i--) {
            bnve.setSelectedItemId(bnve.getMenu().getItem(i).getItemId());
            assertEquals(i, vp.getCurrentItem());
            // Menu position i, pager index i and the fragment type at tabs[i] must all line up.
            assertTrue(tabs[i].isInstance(((android.support.v4.app.FragmentPagerAdapter) vp.getAdapter()).getItem(i)));
        }

        main.findViewById(R.id.fab).performClick();
        // The floating button lands on the middle page, index 2, which the loop matched to
        // OpenDoorFragment.
        assertEquals(2, vp.getCurrentItem());

        MaterialBean house = new MaterialBean();
        house.setName("我的房子");
        // A MaterialBean posted on RxBus switches the page according to its name: this name goes
        // to index 1 and the next one to index 3. Delivery is not immediate, so each switch is
        // waited for.
        RxBus.getDefault().post(house);
        waitFor(() -> vp.getCurrentItem() == 1);
        MaterialBean other = new MaterialBean();
        other.setName("严选好物");
        RxBus.getDefault().post(other);
        waitFor(() -> vp.getCurrentItem() == 3);

        // back once warns, back again leaves the app
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // checkExit throws, so the System.exit on the second press surfaces as a SecurityException
        // the test can catch. The empty checkPermission lets every other check pass while this
        // manager is installed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            assertThrows(SecurityException.class,
                    () -> main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        } finally {
            // Removed in finally so exits are not blocked for later tests in the same JVM.
            System.setSecurityManager(null);
        }
        // Still true after the exception, so the activity was finished before exit was called.
        assertTrue(main.isFinishing());
    }
}

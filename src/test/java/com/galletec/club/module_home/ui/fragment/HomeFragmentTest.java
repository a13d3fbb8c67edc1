/*
 * Tests the home tab inside MainActivity against ClubServer data. It covers materials loaded from
 * the server and clicks that open web pages or switch tabs. It also covers the logged-in header
 * with its unread count and notice, and an activity sign-up whose popularity count rises after a
 * pull to refresh. The static helpers are shared with other test classes: fragment picks a tab
 * fragment by class, texts flattens a view tree into its strings, and find locates the clickable
 * view for a text. Data arrives from background network calls, so each check polls with waitFor.
 */
package com.galletec.club.module_home.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galletec.club.AppTestBase;
import com.galletec.club.module_main.ui.MainActivity;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HomeFragmentTest extends AppTestBase {

    @Test
    public void homeTabShowsServerMaterialsAndOpensThem() {
        MainActivity activity = startMain();
        View home = fragment(activity, HomeFragment.class).getView();
        // A second of looper time lets the tab's posted loads start before the polling begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Polls until both strings are present, so the asserts below read a fully loaded tab.
        waitFor(() -> texts(home).contains("亲子运动会") && texts(home).contains("业主专享"));

        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.contains("访客通行") && shown.contains("邻里圈")
                && shown.contains("房屋租售") && shown.contains("精选好物"));
        // This test never logs in, so the logged-out header text is expected.
        assertTrue(shown.contains("登录/注册"));

        find(home, "邻里圈").performClick();
        // The click starts the web screen directly, and its path extra carries the full page
        // address.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://club.example/junkeclubForNative/#/pages/neighbor", web.getStringExtra("path"));

        // "我的房子" is not a page: the app switches to the service tab
        find(home, "我的房子").performClick();
        idle();
        // The click must switch the main ViewPager to index 1 instead of starting a screen.
        assertEquals(1, ((ViewPager) activity.findViewById(com.galletec.club.module_main.R.id.vp)).getCurrentItem());
    }

    @Test
    public void loggedInTopShowsUnreadCountAndNewestNotice() {
        logIn("13800000001", "abc12345");
        MainActivity activity = startMain();
        View home = fragment(activity, HomeFragment.class).getView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView unread = home.findViewById(com.galletec.club.module_home.R.id.home_msg_unRead_txt);
        // Waits for the server's unread count of 2 and for the notice text to appear in the tab.
        waitFor(() -> "2".equals(unread.getText().toString()) && texts(home).contains("电梯保养"));

        assertEquals(View.VISIBLE, unread.getVisibility());
        assertTrue(texts(home).contains("您好，欢迎回家"));
    }

    @Test
    public void signingUpForAnActivityCountsOnTheServerAndShowsAfterPull() {
        MainActivity activity = startMain();
        View home = fragment(activity, HomeFragment.class).getView();
        // The popularity count before the sign-up. After the pull it must read one higher.
        waitFor(() -> texts(home).contains("12人气"));

        find(home, "亲子运动会").performClick();
        // The click reports the sign-up to the server first, so the web intent is read only after
        // that request shows up in the server's log.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.endsWith("/galletecServer/phone/activityCrowd/")));
        assertEquals("https://club.example/junkeclubForNative/#/pages/activity/9",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("path"));

        View pull = home.findViewById(com.galletec.club.module_home.R.id.home_layout);
        // A down, a 2000 px drag and an up are sent straight to the pull layout's onTouchEvent,
        // which bypasses its children, to trigger a refresh.
        pull.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        pull.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, 2000, 0));
        pull.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 0, 2000, 0));
        // 12 becomes 13 only if the refresh read the count from the server again.
        waitFor(() -> texts(home).contains("13人气"));
    }

    public static <T extends Fragment> T fragment(MainActivity activity, Class<T> cls) {
        // The first fragment of the class wins. The AssertionError fires when no fragment of that
        // class was added.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Every TextView counts, including empty and hidden ones, in depth-first order.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The clickable view (the text or its item) that shows the given text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                // Only the matching TextView or its immediate parent can come back. If neither is
                // clickable, the match is dropped and the search moves on to later siblings. A
                // root that is itself the matching TextView is returned even when not clickable.
                if (found != null && found.isClickable()) {
                    return found;
                }
                if (found != null && view.isClickable()) {
                    return view;
                }
            }
        }
        return null;
    }
}

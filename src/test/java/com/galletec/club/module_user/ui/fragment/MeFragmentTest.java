/*
 * Exercises the me tab of the main screen: the logged-out prompt, the profile and menus after
 * login and pull-to-refresh, hiding and showing the balance, the menu routes, the points page,
 * session expiry and avatar upload. The screens post delayed work and call the test server
 * asynchronously, so every check goes through settle, which advances the main looper clock while
 * it polls. Screen content is read by walking the view tree: texts gathers the shown text, find
 * returns the clickable holder of a text, and clickDescribed clicks by content description.
 * fragment, settle, texts and find are reused by the settings test.
 */
package com.galletec.club.module_user.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galletec.club.AppTestBase;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_main.ui.CusWebViewActivity;
import com.galletec.club.module_main.ui.MainActivity;
import com.galletec.club.module_sign.ui.LoginActivity;
import com.galletec.club.module_user.R;
import com.galletec.club.server.ClubServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import io.reactivex.plugins.RxJavaPlugins;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class MeFragmentTest extends AppTestBase {

    @Test
    public void meTabOffersLoginThenShowsUserMenusAndRefreshes() {
        MainActivity activity = startMain();
        View me = fragment(activity, MeFragment.class).getView();
        settle(() -> texts(me).contains("登录/注册"));
        ((View) me.findViewById(R.id.me_userName).getParent().getParent()).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        logIn("13800000001", "abc12345");
        // Records how many login requests exist so far, so the later check can prove that the pull
        // sent a new login.
        int logins = count("/auth/login");
        pull(me.findViewById(R.id.home_layout));
        settle(() -> texts(me).contains("小张") && texts(me).contains("1280"));
        assertTrue(count("/auth/login") > logins);
        List<String> shown = texts(me);
        // Checks the masked ID, the rank, the points, the menu entries and the service number in
        // one assertion, along with the absence of the login prompt, so a failure prints every
        // shown text.
        assertTrue(shown.toString(), shown.contains("ID:138****0001") && shown.contains("2星") && shown.contains("1280")
                && shown.contains("我的卡券") && shown.contains("联系客服") && shown.contains("4000000000") && !shown.contains("登录/注册"));
        find(me, "联系客服").performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        // The hide control is found by content description; once clicked, the points text gives
        // way to asterisks, and show restores it.
        clickDescribed(me, "隐藏");
        settle(() -> !texts(me).contains("1280"));
        assertTrue(texts(me).contains("****"));
        clickDescribed(me, "显示");
        settle(() -> texts(me).contains("1280"));

        find(me, "我的卡券").performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CusWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("path"), page.getStringExtra("path").contains("/pages/tabbar/me/func/kaquanList"));
    }

    @Test
    public void pointsOpenThePageTheServerDispatches() {
        logIn("13800000001", "abc12345");
        MainActivity activity = startMain();
        View me = fragment(activity, MeFragment.class).getView();
        settle(() -> texts(me).contains("1280"));
        find(me, "积分").performClick();
        // The points entry opens a web view screen first. Setting it up lets it ask the server
        // where to go, and it then starts another screen whose path is the points page with the
        // token appended.
        Robolectric.buildActivity(CusWebViewActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        String target = "https://club.example/junkeclub/points.html?token=" + AppUtil.getToken(activity);
        settle(() -> {
            // peek leaves the intent in the queue, so every poll sees the same pending start
            // without consuming it.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && target.equals(next.getStringExtra("path"));
        });
    }

    @Test
    public void expiredSessionOnTheMeTabShowsTheLoggedOutState() {
        logIn("13800000001", "abc12345");
        MainActivity activity = startMain();
        View me = fragment(activity, MeFragment.class).getView();
        settle(() -> texts(me).contains("1280"));
        // the server forgets every session
        server.stop();
        // A fresh server holds no session for the old token, and replacing the field sends the
        // later requests through the base's server to the new instance.
        server = new ClubServer();
        server.start();
        List<Throwable> uncaught = new ArrayList<>();
        // Collects errors that RxJava would otherwise pass to its global handler, so the test
        // fails if the expired session shows up as an unhandled error.
        RxJavaPlugins.setErrorHandler(uncaught::add);
        try {
            pull(me.findViewById(R.id.home_layout));
            settle(() -> texts(me).contains("登录/注册") && !texts(me).contains("1280"));
            assertEquals(Collections.emptyList(), uncaught);
        } finally {
            // Restores the default RxJava hooks even when an assertion fails, so later tests are
            // not affected.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void chosenPhotoIsCompressedUploadedAndShownOnTab() throws Exception {
        logIn("13800000001", "abc12345");
        MainActivity activity = startMain();
        View me = fragment(activity, MeFragment.class).getView();
        settle(() -> texts(me).contains("小张") && texts(me).contains("1280"));
        // Grants camera and storage so that the avatar click goes straight to the picker, not to a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        me.findViewById(R.id.me_head_img).performClick();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        // A 600 by 600 image of random pixels from a fixed seed compresses poorly as JPEG, which
        // gives a file large enough that the uploaded copy must be smaller.
        BufferedImage img = new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB);
        Random rnd = new Random(1);
        for (int x = 0; x < 600; x++) {
            for (int y = 0; y < 600; y++) {
                img.setRGB(x, y, rnd.nextInt());
            }
        }
        ImageIO.write(img, "jpg", photo);
        // Delivers the photo file as the result of the GET_CONTENT request, as a picker would.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle(() -> !server.user("13800000001").get("avatar").getAsString().isEmpty());

        String id = server.user("13800000001").get("avatar").getAsString();
        // The file stored on the server must be non-empty and smaller than the source, which
        // proves it was compressed before upload.
        assertTrue(server.file(id).length > 0 && server.file(id).length < photo.length());
        // The head image must end up loading the server's preview path for the new id.
        settle(() -> shownImage(me.findViewById(R.id.me_head_img)).endsWith("/preview/" + id));
    }

    /** Runs the main looper with its clock moving (the screens post delayed work) until the condition holds. */
    static void settle(BooleanSupplier condition) {
        // Each poll advances the clock by 100 ms before testing the condition, so delayed posts
        // get to run; waitFor in the base decides how long polling lasts.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /**
     * Counts the logged requests whose text ends with the path, so the path has to be given from
     * its end, such as "/auth/login".
     */
    private int count(String path) {
        int n = 0;
        for (String r : server.requests()) {
            n += r.endsWith(path) ? 1 : 0;
        }
        return n;
    }

    /** A downward drag on the pull-to-refresh layout. */
    private static void pull(View layout) {
        // All events share one timestamp; the moves go from y=60 to y=1500 in steps of 60, which
        // is 25 moves, after a touch down at y=10.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 1500; y += 60) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1500, 0));
    }

    private static void clickDescribed(View root, String description) {
        ArrayList<View> found = new ArrayList<>();
        // Matches by content description, and every shown match is clicked, not just the first.
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View v : found) {
            if (v.isShown()) {
                v.performClick();
            }
        }
    }

    /** The url Glide was asked to load into the view. */
    private static String shownImage(ImageView view) {
        // Reads the request object kept in the view's tag and reflects its private model field;
        // returns "" when no load was started, so endsWith checks keep failing until one is.
        Object request = view.getTag();
        if (request == null) {
            return "";
        }
        try {
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return String.valueOf(model.get(request));
        } catch (ReflectiveOperationException e) {
            // A missing model field fails the test as an assertion rather than as an exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the first attached fragment of the class, and fails the test when none is attached.
     */
    static <T extends Fragment> T fragment(MainActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Texts of the shown text views. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            // Only shown views count, so a value that is hidden is left out of the list.
            if (view.isShown()) {
                out.add(((TextView) view).getText().toString());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The clickable view that holds the given text. */
    static View find(View view, String text) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    // A match bubbles up the tree: when the found view is not clickable but this
                    // group is, the group takes its place, so text inside a clickable row returns
                    // the row.
                    return found.isClickable() || !view.isClickable() ? found : view;
                }
            }
        } else if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        return null;
    }
}

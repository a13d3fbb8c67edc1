package com.galletec.club.module_home.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galletec.club.AppTestBase;
import com.galletec.club.module_main.ui.MainActivity;

import java.time.Duration;

import js.ble.service.client.BluetoothLeService;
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> texts(home).contains("亲子运动会") && texts(home).contains("业主专享"));

        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.contains("访客通行") && shown.contains("邻里圈")
                && shown.contains("房屋租售") && shown.contains("精选好物"));
        assertTrue(shown.contains("登录/注册"));

        find(home, "邻里圈").performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://club.example/junkeclubForNative/#/pages/neighbor", web.getStringExtra("path"));
    }

    /** MainActivity as the app starts it; the door tab binds the BLE service, which answers with its binder. */
    static MainActivity startMain() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class),
                Robolectric.setupService(BluetoothLeService.class).onBind(null));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static <T extends Fragment> T fragment(MainActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The clickable item view that holds the given text. */
    static View find(View view, String text) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found.isClickable() || !(view.isClickable()) ? found : view;
                }
            }
        } else if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        return null;
    }
}

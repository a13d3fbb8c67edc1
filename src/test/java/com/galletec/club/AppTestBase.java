/*
 * Gives every Robolectric test the app's Application, a new ClubServer per test, and helpers that
 * drive the app without its screens. Before each test the server starts and binding the BLE
 * service is answered with the service's own binder. Every created activity is also recorded, and
 * ARouter's static context is repointed at this Application. After each test the server stops and
 * the recorded activities and their fragments are pushed to ON_DESTROY. The app manager then exits
 * and the RxBus singleton is cleared. waitFor is the synchronisation point: it pumps the main
 * looper until a condition holds, and logIn and the subclasses rely on it for network results.
 */
package com.galletec.club;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleRegistry;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.galletec.club.module_base.base.GlobeBaseViewModel;
import com.galletec.club.module_base.http.bean.resouse.LoginRequestBean;
import com.galletec.club.module_base.http.bean.resouse.LoginType;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_main.ui.MainActivity;
import com.galletec.club.module_sign.data.SignRepository;
import com.galletec.club.module_sign.viewModule.UserLoginModel;
import com.galletec.club.server.ClubServer;

import cn.jpush.android.api.JPushInterface;

import java.lang.reflect.Field;

import js.ble.service.client.BluetoothLeService;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.bus.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * Runs each test in Robolectric with the app's Application and a fresh replacement server that the app is pointed at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Started fresh for each test. Subclasses may stop it and assign a new one mid-test, and
     * stopServer stops whichever instance the field holds at the end.
     */
    protected ClubServer server;

    /**
     * Every activity created during the test, in creation order, filled by the callback registered
     * in startServer. stopServer walks it to end their lifecycles.
     */
    private final List<Activity> activities = new ArrayList<>();

    @Before
    public void startServer() {
        server = new ClubServer();
        server.start();
        // The door tab binds the BLE library's service; Robolectric answers with the service's binder.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class),
                Robolectric.setupService(BluetoothLeService.class).onBind(null));
        // Only onActivityCreated does anything. The other callbacks exist because the interface
        // requires them.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** ARouter initialises once per JVM: its context must be this test's Application, or started screens go unseen. */
    @Before
    public void pointRouterAtThisApp() throws ReflectiveOperationException {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        // mContext is static, so null is passed as the target object.
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
        // The next test has a new Application: leave no screen observing its view models, nor listening on the bus.
        for (Activity activity : activities) {
            // Only FragmentActivity instances are handled here: their fragments get ON_DESTROY
            // first and the activity after, so fragment observers go before the host's.
            if (activity instanceof FragmentActivity) {
                for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    ((LifecycleRegistry) fragment.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                }
                ((LifecycleRegistry) ((FragmentActivity) activity).getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            }
        }
        AppManager.getAppManager().AppExit();
        try {
            Field bus = RxBus.class.getDeclaredField("mDefaultInstance");
            bus.setAccessible(true);
            // Clears the static instance, so the subscribers of this test's screens are no longer
            // reachable through it.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the run instead of leaving the bus shared
            // between tests.
            throw new AssertionError(e);
        }
    }

    /** MainActivity as the app starts it, with its five tabs. */
    protected static MainActivity startMain() {
        // setup runs create, start, postCreate, resume and visible, so the activity is resumed
        // when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs what is posted to the main looper. */
    protected static void idle() {
        // Runs only the tasks already due. The looper clock does not advance.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background work (Retrofit on RxJava's io threads) finish and run its results on the main looper. */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is 30 s of real time, because the awaited work runs on real threads and not
        // on the looper's clock.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // Idling before each check lets results that background threads posted to the main
            // looper run first.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // The condition is checked once more after the last idle, so a result landing just
                // before the deadline still passes.
                throw new AssertionError("timed out");
            }
            try {
                // A 10 ms pause between rounds, so at most about 3000 rounds run before the
                // timeout, plus the time spent idling.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Logs in as the login screen's password login does (same request body, SignRepository storing token, mall token
     * and user), without the screen; waits until the app counts as logged in.
     */
    protected void logIn(String phone, String password) {
        // The request carries the client type, the push registration id and the password login
        // type, as the password screen's request does.
        LoginRequestBean bean = new LoginRequestBean("android", JPushInterface.getRegistrationID(Utils.getContext()), LoginType.PASSWORD);
        bean.setPhone(phone);
        bean.setPassword(password);
        SignRepository.getInstance(new UserLoginModel(RuntimeEnvironment.getApplication()))
                .loginByPwd(new GlobeBaseViewModel.Builder().entityToBody(bean))
                .subscribe(user -> { }, error -> { });
        waitFor(() -> AppUtil.isLogin(Utils.getContext()));
    }
}

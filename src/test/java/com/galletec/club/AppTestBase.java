package com.galletec.club;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galletec.club.module_base.base.GlobeBaseViewModel;
import com.galletec.club.module_base.http.bean.resouse.LoginRequestBean;
import com.galletec.club.module_base.http.bean.resouse.LoginType;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_sign.data.SignRepository;
import com.galletec.club.module_sign.viewModule.UserLoginModel;
import com.galletec.club.server.ClubServer;

import cn.jpush.android.api.JPushInterface;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import me.goldze.mvvmhabit.base.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * Runs each test in Robolectric with the app's Application and a fresh replacement server that the app is pointed at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ClubServer server;

    @Before
    public void startServer() {
        server = new ClubServer();
        server.start();
    }

    /** ARouter initialises once per JVM: its context must be this test's Application, or started screens go unseen. */
    @Before
    public void pointRouterAtThisApp() throws ReflectiveOperationException {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
        // The next test has a new Application: leave no activity behind.
        AppManager.getAppManager().AppExit();
    }

    /** Runs what is posted to the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background work (Retrofit on RxJava's io threads) finish and run its results on the main looper. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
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
        LoginRequestBean bean = new LoginRequestBean("android", JPushInterface.getRegistrationID(Utils.getContext()), LoginType.PASSWORD);
        bean.setPhone(phone);
        bean.setPassword(password);
        SignRepository.getInstance(new UserLoginModel(RuntimeEnvironment.getApplication()))
                .loginByPwd(new GlobeBaseViewModel.Builder().entityToBody(bean))
                .subscribe(user -> { }, error -> { });
        waitFor(() -> AppUtil.isLogin(Utils.getContext()));
    }
}

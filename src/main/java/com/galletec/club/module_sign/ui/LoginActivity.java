/*
 * Runs the login screen on top of UserLoginModel. ARouter fills phone and isNeedLogin from the
 * intent. initData either passes straight to the model's isLogin(false) and closes, or prefills
 * saved credentials. onResume then applies a routed 11-character phone. The observers and timer
 * repeat the forgot-password 120-second code countdown, with mDisposable shared with onDestroy.
 */
package com.galletec.club.module_sign.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.arch.lifecycle.Observer;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.growingio.android.sdk.collection.GrowingIO;
import com.galletec.club.module_base.base.BaseActivity;
import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_base.util.ColorUtils;
import com.galletec.club.module_base.util.DataHelper;
import com.galletec.club.module_sign.BR;
import com.galletec.club.module_sign.R;
import com.galletec.club.module_sign.databinding.UserLoginBinding;
import com.galletec.club.module_sign.viewModule.UserLoginModel;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.utils.Utils;

import org.json.JSONException;

@Route(path = "/sign/Login")
public class LoginActivity extends BaseActivity<UserLoginBinding, UserLoginModel> {

    /**
     * Filled from the "phone" extra; stays null when the extra is missing.
     */
    String phone;

    /**
     * Filled from the "isNeedLogin" extra; stays false when it is absent, which is the path that
     * shows the form.
     */
    boolean isNeedLogin;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.user_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();

        GrowingIO.getInstance().setPageName(this, "登录页面");
        try {
            viewModel.track("pageview", viewModel.getComJSONObjec().put("pageType_var", "二级页面").put("pageName_var", "登录页面"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // When true, the screen is only a pass-through: the pageview is already tracked, the model
        // gets isLogin(false), and the activity finishes before any view setup.
        if (isNeedLogin) {
            viewModel.isLogin(false);
            finish();
            return;
        }

        // setFlags replaces every paint flag with the underline flag alone, so the next line has
        // to switch anti-aliasing back on.
        binding.changeTypeTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.changeTypeTv.getPaint().setAntiAlias(true);

        // The saved phone is read first because it is also the preference key for the password, so
        // the password lookup depends on it.
        if (AppUtil.getUser(this) != null) {
            String phone = DataHelper.getStringSF(Utils.getContext(), Api.PHConstant.USER_PHONE);
            viewModel.phoneNum.set(phone);
            viewModel.pwd.set(DataHelper.getStringSF(this, phone));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();



        // Runs on every resume, so a routed phone overrides the prefilled one each time the screen
        // returns. Only an 11-character value is accepted: a 10-character phone is ignored and the
        // field keeps its text.
        if (phone != null && phone.length() == 11) {
            viewModel.phoneNum.set(phone);
        }
    }

    @Override
    public void initViewObservable() {
        //监听验证码倒计时
        viewModel.uc.verificationTimer.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Same countdown lock as the forgot-password screen: the button is disabled and
                // greyed before timer() starts.
                if (aBoolean) {
                    viewModel.isverificationTimerClick.set(false);
                    binding.signVerificationCodeBtn.setTextColor(ColorUtils.COLOR_999999);
                    binding.signVerificationCodeBtn.setBackgroundResource(R.drawable.login_codebtn_gray_bg);
                    timer();
                } else {

                    // Stops an unfinished countdown when false arrives early, so old ticks stop
                    // rewriting the button.
                    if (mDisposable != null) {
                        mDisposable.dispose();
                        mDisposable = null;
                    }
                    viewModel.isverificationTimerClick.set(true);
                    binding.signVerificationCodeBtn.setTextColor(ColorUtils.COLOR_333333);
                    binding.signVerificationCodeBtn.setBackgroundResource(R.drawable.login_codebtn_black_bg);
                }
            }
        });

        //可以登录监听
        viewModel.uc.loginIsEnble.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean) {
                    binding.signLoginBtn.setBackgroundResource(R.drawable.button_login_red_bg);
                } else {
                    binding.signLoginBtn.setBackgroundResource(R.drawable.button_login_gray_bg);
                }
            }
        });
    }

    @Override
    protected void initImmersionbar() {
        super.initImmersionbar();
    }

    private Disposable mDisposable;

    public void timer() {
        // Emits ticks 0 to 119 one second apart, starting immediately, on the main thread because
        // each tick writes to a view.
        mDisposable = Flowable.intervalRange(0, 120,
                0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Tick n shows 120 - n, so the label runs from 120 down to 1.
                        binding.signVerificationCodeBtn.setText(String.format(getString(R.string.sign_login_djs), 120 - aLong));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {

                        binding.signVerificationCodeBtn.setText(getString(R.string.sign_login_fsyzm));

                        // Completion goes back through the observer's false branch to re-enable
                        // the button.
                        viewModel.uc.verificationTimer.setValue(false);

                    }
                })
                .subscribe();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Ends a running countdown so no tick writes to the binding after destruction.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}

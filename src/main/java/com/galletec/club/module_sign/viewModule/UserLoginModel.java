/*
 * Drives a login screen that signs in with a phone number plus either a password or an SMS code,
 * depending on isPwdLogin. The view binds to the ObservableField inputs, while the three
 * TextWatchers recompute uc.loginIsEnble whenever text changes. loginOnClickCommand re-validates
 * the input, builds a LoginRequestBean with the platform string, the JPush registration ID and the
 * login type, and sends it through SignRepository. On success it saves the phone (and, for
 * password login, the password under the phone as key) to shared preferences, then closes the
 * page. The constructor reads those saved values back to prefill the form.
 */
package com.galletec.club.module_sign.viewModule;

import android.app.Application;
import android.databinding.ObservableField;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import cn.jpush.android.api.JPushInterface;

import com.galletec.club.module_base.base.GlobeBaseViewModel;
import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.http.bean.ResultBean;
import com.galletec.club.module_base.http.bean.UserBean;
import com.galletec.club.module_base.http.bean.resouse.LoginRequestBean;
import com.galletec.club.module_base.http.bean.resouse.LoginType;
import com.galletec.club.module_base.util.ARouterUtil;
import com.galletec.club.module_base.util.CheckUtils;
import com.galletec.club.module_base.util.DataHelper;
import com.galletec.club.module_base.util.WzqUtils;
import com.galletec.club.module_sign.R;
import com.galletec.club.module_sign.data.SignRepository;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

/**
 * @Description: 登录的viewModel
 *
 */
public class UserLoginModel extends GlobeBaseViewModel<SignRepository> {

    //当前是否是 密码登陆，
    public ObservableField<Boolean> isPwdLogin = new ObservableField<>(false);
    //是否勾选用户协议
    public   ObservableField<Boolean> checkYhxi = new ObservableField<>(false);
    //验证码按钮是否可点击
    public   ObservableField<Boolean> isverificationTimerClick = new ObservableField<>(true);
    //登陆页手机号输入框
    public   ObservableField<String> phoneNum = new ObservableField<>();
    // 密码
    public   ObservableField<String> pwd = new ObservableField<>();
    //验证码输入框
    public ObservableField<String> verfildCode = new ObservableField<>();
    //切换登录方式的文字
    public ObservableField<String> changeTxt = new ObservableField<>("密码登录");
    //是否是vivo平台
    public ObservableField<Boolean> isVivoPlatform = new ObservableField<>();
    /**
     * Holds the one-shot events that the view observes for button state and the code countdown.
     */
    public   UIChangeObservable uc = new UIChangeObservable();

    public UserLoginModel(Application application) {
        // Delegates with a null repository; the login calls below always obtain their repository
        // through SignRepository.getInstance, not from the constructor argument.
        this(application, null);
    }

    public UserLoginModel(Application application, SignRepository repository) {
        super(application, repository);
        // Seeds every event with false, so the view starts with the login button disabled and no
        // countdown running.
        uc.btnBgChange.setValue(false);
        uc.verificationTimer.setValue(false);
        uc.loginIsEnble.setValue(false);
        isVivoPlatform.set(true);
        // Reads the phone saved by the login success handlers. When one exists, the password is
        // looked up under that phone as key, mirroring the write in the password success handler;
        // for example, stored phone "13800000000" leads to a lookup under key "13800000000".
        String phone = DataHelper.getStringSF(Utils.getContext(), Api.PHConstant.USER_PHONE);
        if (!StringUtils.isEmpty(phone)){
            phoneNum.set(phone);
            pwd.set( DataHelper.getStringSF(Utils.getContext(),phone));
        }
    }

    /**
     * 监听手机号输入框
     */
    public TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // The button is enabled only when the phone has exactly 11 characters and the field for
        // the current mode is long enough: a password of at least 6 characters, or a code of at
        // least 4. The other field is read from its ObservableField, not from the editable.
        @Override
        public void afterTextChanged(Editable editable) {
            //手机号需为11位
            if (editable == null ||
                    TextUtils.isEmpty(editable) || editable.length() != 11) {
                uc.loginIsEnble.setValue(false);
                return;
            }
            // Which secondary field to check depends on the login mode at the moment of typing;
            // switching modes alone does not recompute the state.
            if (isPwdLogin.get()){
                if (pwd.get()==null  || pwd.get()==null|| pwd.get().length()<=5){
                    uc.loginIsEnble.setValue(false);
                    return;
                }
                uc.loginIsEnble.setValue(true);
            }
            else{
                if (verfildCode.get()==null  || verfildCode.get()==null|| verfildCode.get().length()<=3){
                    uc.loginIsEnble.setValue(false);
                    return;
                }
                uc.loginIsEnble.setValue(true);
            }

        }
    };

    /**
     * 监听密码输入框
     */
    public TextWatcher pwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Measures the trimmed password, so "  abc12 " counts as 5 characters and keeps the button
        // disabled. This watcher does not consult isPwdLogin; it checks only the trimmed phone
        // length.
        @Override
        public void afterTextChanged(Editable editable) {
            //更新密码位数>5
            if (editable == null ||
                    TextUtils.isEmpty(editable) || editable.toString().trim().length() <= 5) {
                //没做完全的密码校验
                uc.loginIsEnble.setValue(false);
                return;
            } else {
                // Here the phone is trimmed before its length is compared, unlike the phone
                // watcher, which measures the raw editable.
                if (phoneNum.get() == null || phoneNum.get().toString().trim().length() != 11) {
                    uc.loginIsEnble.setValue(false);
                    return;
                }
                uc.loginIsEnble.setValue(true);
            }
        }
    };
    /**
     * 监听验证码输入框  verfildCode
     */
    public TextWatcher verificationWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Requires a code of exactly 4 characters, untrimmed, plus an 11-character trimmed phone.
        @Override
        public void afterTextChanged(Editable editable) {
            //更新验证码
            if (editable == null ||
                    TextUtils.isEmpty(editable.toString()) || editable.length() != 4) {
                uc.loginIsEnble.setValue(false);
                return;
            }

            if (phoneNum.get() == null || phoneNum.get().toString().trim().length() != 11) {
                uc.loginIsEnble.setValue(false);
                return;
            }

            uc.loginIsEnble.setValue(true);
        }
    };
    /**
     * 登录按钮点击
     */
    public BindingCommand loginOnClickCommand = new BindingCommand(new BindingAction() {
        // The final gate before a request goes out: phone first, then the mode-specific field,
        // then the agreement checkbox. Each failure shows a toast and stops without touching
        // uc.loginIsEnble.
        @Override
        public void call() {
            //登录
            if (phoneNum.get() == null ) {
                ToastUtils.showShort(Utils.getContext().getString(R.string.sign_please_tip_phone));
                return;
            }
            // Both the CheckUtils pattern test and a minimum length of 11 must pass on the trimmed
            // phone.
            if (!CheckUtils.isMobileNO(phoneNum.get().trim())||phoneNum.get().trim().length()<11){
                ToastUtils.showShort(Utils.getContext().getString(R.string.sign_please_error_phone));
                return;
            }

            LoginRequestBean loginRequestBean =null;
            if (isPwdLogin.get()){
                // At click time a password of 5 or more characters passes, while pwdWatcher
                // enables the button only from 6. A second test, CheckUtils.isLetterOrDigitAndNum,
                // follows.
                if (pwd.get()==null  || pwd.get()==null|| pwd.get().length()<5){
                    ToastUtils.showShort(Utils.getContext().getString(R.string.sign_pwd_mmcd));
                    return;
                }else if(!CheckUtils.isLetterOrDigitAndNum(pwd.get())){
                    ToastUtils.showShort(Utils.getContext().getString(R.string.sign_login_xmm));
                    return;
                }
                //验证协议
                if (!checkYhxi.get()){
                    // The agreement is checked only after the fields are valid, so field errors
                    // always take precedence over this message.
                    ToastUtils.showShort(Utils.getContext().getString(R.string.sign_login_qgxyhxx));
                    return;
                }
                 // The registration ID is read at click time and sent with every login request
                 // together with the fixed "android" platform value.
                 loginRequestBean = new LoginRequestBean("android",JPushInterface.getRegistrationID(Utils.getContext()), LoginType.PASSWORD);
                 loginRequestBean.setPhone(phoneNum.get().trim());
                 loginRequestBean.setPassword(pwd.get().trim());
                //密码登录
       SignRepository.getInstance(UserLoginModel.this).loginByPwd(
               new Builder().entityToBody(loginRequestBean)
                                        )
                        .subscribe(new Consumer<UserBean>() {
                            // Runs asynchronously, after the click handler has returned; phoneNum
                            // and pwd are read again at this point, so their values then are what
                            // gets saved.
                            @Override
                            public void accept(UserBean t) {
                                DataHelper.setStringSF(Utils.getContext(), Api.PHConstant.USER_PHONE,phoneNum.get().trim());
                                // Stores the password under the trimmed phone as key; this pairing
                                // is what the constructor relies on to prefill the password on the
                                // next launch.
                                DataHelper.setStringSF(Utils.getContext(), phoneNum.get().trim(),pwd.get().trim());
                                WzqUtils.showToast(true,"登录成功");
                                // Closes the login page once the user data has arrived.
                                finish();
                            }
                        },  new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
                 // Ends the password branch, so the SMS validation and request below run only when
                 // isPwdLogin is false.
                 return;
            }
            // At click time a code of 3 or more characters passes, while verificationWatcher
            // enables the button only at exactly 4.
            if ( verfildCode.get()==null  || verfildCode.get()==null||  verfildCode.get().length()<3){
                ToastUtils.showShort(Utils.getContext().getString(R.string.sign_login_yzm));
                return;
            }
            //验证协议
            if (!checkYhxi.get()){
                ToastUtils.showShort(Utils.getContext().getString(R.string.sign_login_qgxyhxx));
                return;
            }

            loginRequestBean = new LoginRequestBean("android",JPushInterface.getRegistrationID(Utils.getContext()), LoginType.SMS);
            loginRequestBean.setPhone(phoneNum.get().trim());
            loginRequestBean.setVerifyCode(verfildCode.get().trim());
            //验证码登录
            SignRepository.getInstance(UserLoginModel.this).loginByCode(
                    new Builder().entityToBody(loginRequestBean)
            )
                    .subscribe(new Consumer<UserBean>() {
                        @Override
                        public void accept(UserBean t) {
                            // SMS login saves only the phone; any previously stored password for
                            // that phone is left as it was.
                            DataHelper.setStringSF(Utils.getContext(), Api.PHConstant.USER_PHONE,phoneNum.get().trim());
                            WzqUtils.showToast(true,"登录成功");
                            finish();
                        }
                    },  new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });


        }
    });
    /**
     * 切换登录方式
     */
    public BindingCommand loginTypeChange = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Flips the mode, then sets changeTxt from the new value. The initial "密码登录" text
            // corresponds to the starting SMS mode, where isPwdLogin is false.
            isPwdLogin.set(!isPwdLogin.get());
            if (isPwdLogin.get()){
                changeTxt.set(Utils.getContext().getString(R.string.sign_login_yzmdl));
            }else {
                changeTxt.set(Utils.getContext().getString(R.string.sign_login_mmdl));
            }
        }
    });
    /**
     * 验证码点击
     */
    public BindingCommand verficationClick = new BindingCommand(new BindingAction() {
        // Uses the same two phone checks as the login command before it asks the server for a
        // code.
        @Override
        public void call() {
            // 发送验证
            if (phoneNum.get() == null ) {
               ToastUtils.showShort(Utils.getContext().getString(R.string.sign_please_tip_phone));
                return;
            }
            if (!CheckUtils.isMobileNO(phoneNum.get().trim())||phoneNum.get().trim().length()<11){
                ToastUtils.showShort(Utils.getContext().getString(R.string.sign_please_error_phone));
                return;
            }
            // Starts the view's countdown before the request is made, so the timer runs whether or
            // not sending succeeds.
            uc.verificationTimer.setValue(true);

            // The request body is a map with the single key "phone" holding the trimmed number.
            SignRepository.getInstance(UserLoginModel.this).sendVerifyCode(
                    new Builder().createMap().putTomap("phone",phoneNum.get().trim()).mapFinishToBody()
            ).subscribe(new Consumer<ResultBean>() {
                @Override
                public void accept(ResultBean resultBean) {
                    WzqUtils.showToast(true,Utils.getContext().getString(R.string.sign_login_code_success));
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // On failure a toast is shown; the countdown that has already started is not
                    // cancelled here.
                    WzqUtils.showToast(false,Utils.getContext().getString(R.string.sign_login_code_fail));
                }
            });
        }
    });
    /**
     * 忘记密码点击
     */
    public BindingCommand forgotPwdClick = new BindingCommand(new BindingAction() {
        // Navigates through ARouterUtil to the "/sign/ForgotPwd" route; the current page stays
        // open.
        @Override
        public void call() {
            //忘记密码
            ARouterUtil.getInstance().nationTo("/sign/ForgotPwd");
        }
    });
    /**
     * 返回点击
     */
    public BindingCommand backClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //返回
            finish();
        }
    });

    /**
     * Inner (non-static) class, so each instance belongs to one view model. btnBgChange is only
     * set to false in the constructor in the code shown here.
     */
    public  class UIChangeObservable {
        //按钮是否可用
        public SingleLiveEvent<Boolean> loginIsEnble = new SingleLiveEvent<>();
        //按钮的颜色
        public SingleLiveEvent<Boolean> btnBgChange = new SingleLiveEvent<>();
        //验证码倒计时
        public SingleLiveEvent<Boolean> verificationTimer = new SingleLiveEvent<>();
    }
    /**
     * 用户协议
     */
    public BindingCommand yhxyClick = new BindingCommand(new BindingAction() {
        // Passes the agreement URL constant, a page title, and three strings that name the action,
        // the host page and the channel, as described in the comment above.
        @Override
        public void call() {
            //宿主界面"登录页面" 页面 webViewOpenUrl  channel:用户协议，
            openPage(Api.PHConstant.USER_YHXY,
                    "示例APP用户协议",
                    "webViewOpenUrl",
                    "登录页面",
                    "用户协议");
        }
    });
    /**
     * 隐私说明  yssmClick
     */
    public BindingCommand yssmClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Unlike yhxyClick, this hands the privacy URL to openUrlForSystem instead of
            // openPage.
            openUrlForSystem(Api.PHConstant.USER_YSSM);
        }
    });

}

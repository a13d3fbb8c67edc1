/*
 * Drives a password-reset form that keeps a phone number, a verification code, a password and its
 * confirmation in observable fields. verficationClick validates the phone, raises
 * uc.verificationTimer and asks SignRepository to send a code. loginOnClickCommand revalidates
 * every field and submits phone, code and password to resetPwd, closing the page only when the
 * result reports success. Four TextWatchers apply one readiness rule after each edit and publish
 * it through uc.loginIsEnble: an 11-character phone, trimmed passwords that match and have at
 * least 6 characters, and a 4-character code. The watchers read the other inputs from these
 * fields, so the fields must hold the current text for the result to be right.
 */
package com.galletec.club.module_sign.viewModule;

import android.app.Application;
import android.databinding.ObservableField;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.galletec.club.module_base.base.GlobeBaseViewModel;
import com.galletec.club.module_base.http.bean.ResultBean;
import com.galletec.club.module_base.http.bean.UserBean;
import com.galletec.club.module_base.util.CheckUtils;
import com.galletec.club.module_base.util.WzqUtils;
import com.galletec.club.module_sign.R;
import com.galletec.club.module_sign.data.SignRepository;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

public class ForgotPwdModel extends GlobeBaseViewModel {


    public ObservableField<Boolean> checkYhxi=new ObservableField<>(false);
    public ObservableField<Boolean> isverificationTimerClick=new ObservableField<>(true);
    /**
     * Hands the UserBean straight to the base view model; no field in this class is filled from
     * it.
     */
    public ForgotPwdModel(Application application, UserBean bean) {
        super(application, bean);
    }

    public ForgotPwdModel(Application application) {
        // Delegates with a null UserBean.
        this(application,null);
    }


    /**
     * The commands trim this before checking it, while three of the watchers test its untrimmed
     * length.
     */
    public ObservableField<String> phoneNum=new ObservableField<>();
    /**
     * pwd is the value sent to resetPwd; newPwd is only compared with it as a confirmation.
     */
    public ObservableField<String > pwd=new ObservableField<>();
    public ObservableField<String > newPwd=new ObservableField<>();
    /**
     * Every check requires exactly 4 characters after trimming.
     */
    public ObservableField<String> verfildCode=new ObservableField<>();

    /**
     * Holds the one-shot events this model raises for the UI.
     */
    public   UIChangeObservable uc=new UIChangeObservable();

    public class UIChangeObservable {
        /**
         * Written after every watcher run: true only when all form rules pass, false at the first
         * rule that fails.
         */
        public SingleLiveEvent<Boolean> loginIsEnble=new SingleLiveEvent();
        /**
         * Set to true just before the code request is sent, whatever the request's outcome.
         */
        public SingleLiveEvent<Boolean> verificationTimer=new SingleLiveEvent();

    }
    //获取验证码
    public BindingCommand verficationClick=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // A null phone, or one whose trimmed length is not 11 (for example a 10-character
            // entry), is rejected before CheckUtils.isMobileNO runs.
            if (phoneNum.get()==null||phoneNum.get().trim().length()!=11){
                ToastUtils.showShort(Utils.getContext().getString(R.string.sign_please_tip_phone));
                return;
            }

            if (phoneNum.get()==null){
                ToastUtils.showShort(Utils.getContext().getString(R.string.sign_please_tip_phone));
                return;
            }
            if (!CheckUtils.isMobileNO(phoneNum.get())){
                ToastUtils.showShort(Utils.getContext().getString(R.string.sign_please_error_phone));
                return;
            }
            // Raised before the network call, so observers see it even if sending then fails.
            uc.verificationTimer.setValue(true);

            // The body carries only the trimmed phone; the success handler ignores the ResultBean
            // content and toasts on any emitted value, and the error handler shows a failure
            // toast.
            SignRepository.getInstance(ForgotPwdModel.this).sendVerifyCode(new Builder().createMap()
                    .putTomap("phone",phoneNum.get().trim()).mapFinishToBody())
                    .subscribe(new Consumer<ResultBean>() {
                        @Override
                        public void accept(ResultBean userBean) throws Exception {
                            WzqUtils.showToast(true,"发送成功");

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            WzqUtils.showToast(false,"发送失败");
                        }
                    });


        }
    });

    /**
     * Here s is the edited phone text; the passwords and code are read from their fields.
     */
    public TextWatcher phoneWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The raw text must be exactly 11 characters; null or empty text also turns the flag
            // off.
            if (s==null || TextUtils.isEmpty(s)||s.length()!=11){
                uc.loginIsEnble.setValue(false);
                return;
            }
            // Both passwords must exist, match after trimming and be at least 6 trimmed
            // characters; "abc12" typed twice fails on length 5.
            if (newPwd.get()==null||pwd.get()==null||!newPwd.get().trim().equals(pwd.get().trim())||pwd.get().trim().length()<6){
                uc.loginIsEnble.setValue(false);
                return;
            }
            if (verfildCode.get()==null||verfildCode.get().trim().length()!=4){
                uc.loginIsEnble.setValue(false);
                return;
            }
            // Reached only when all three rules pass.
            uc.loginIsEnble.setValue(true);


        }
    };

    /**
     * Same rule set as the other watchers, but it first needs the edited confirmation text to be
     * longer than 5 raw characters.
     */
    public TextWatcher newPwdWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // This counts raw characters, so "abc   " passes here but fails the trimmed
            // 6-character password rule below.
            if (s==null || TextUtils.isEmpty(s)||s.length()<=5){
                uc.loginIsEnble.setValue(false);
                return;
            }
            // Rechecks the phone from its field, untrimmed, together with the match and length
            // rules for both passwords.
            if (phoneNum.get()==null||phoneNum.get().length()!=11||newPwd.get()==null||pwd.get()==null||!newPwd.get().trim().equals(pwd.get().trim())||pwd.get().trim().length()<6){
                uc.loginIsEnble.setValue(false);
                return;
            }
            if (verfildCode.get()==null||verfildCode.get().trim().length()!=4){
                uc.loginIsEnble.setValue(false);
                return;
            }
            uc.loginIsEnble.setValue(true);

        }
    };
    /**
     * Mirrors newPwdWatcher, with s being the edited password text.
     */
    public TextWatcher pwdWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s==null || TextUtils.isEmpty(s)||s.length()<=5){
                uc.loginIsEnble.setValue(false);
                return;
            }
            if (phoneNum.get()==null||phoneNum.get().length()!=11||newPwd.get()==null||pwd.get()==null||!newPwd.get().trim().equals(pwd.get().trim())||pwd.get().trim().length()<6){
                uc.loginIsEnble.setValue(false);
                return;
            }
            if (verfildCode.get()==null||verfildCode.get().trim().length()!=4){
                uc.loginIsEnble.setValue(false);
                return;
            }
            uc.loginIsEnble.setValue(true);
        }
    };

    /**
     * Needs the edited code text to be exactly 4 raw characters, then applies the full rule set.
     */
    public TextWatcher verificationWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s==null || TextUtils.isEmpty(s)||s.length()!=4){
                uc.loginIsEnble.setValue(false);
                return;
            }
            if (phoneNum.get()==null||phoneNum.get().length()!=11||newPwd.get()==null||pwd.get()==null||!newPwd.get().trim().equals(pwd.get().trim())||pwd.get().trim().length()<6){
                uc.loginIsEnble.setValue(false);
                return;
            }
            if (verfildCode.get()==null||verfildCode.get().trim().length()!=4){
                uc.loginIsEnble.setValue(false);
                return;
            }
            uc.loginIsEnble.setValue(true);
        }
    };

    //重置密码
    public BindingCommand loginOnClickCommand=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // This check does not read uc.loginIsEnble; each failing rule shows its own toast and
            // stops the submission.
            if (phoneNum.get()==null){
                ToastUtils.showShort(Utils.getContext().getString(R.string.sign_please_tip_phone));
                return;
            }
            int length = phoneNum.get().trim().length();
            // A trimmed length under 11 and a failed isMobileNO check give the same format-error
            // message.
            if (length<11||!CheckUtils.isMobileNO(phoneNum.get().trim())){
                ToastUtils.showShort(Utils.getContext().getString(R.string.sign_please_error_phone));
                return;
            }
            if (verfildCode.get()==null||verfildCode.get().trim().length()!=4){
                ToastUtils.showShort(Utils.getContext().getString(R.string.sign_login_yzm));
                return;
            }
            // Beyond the watchers' length rule, the untrimmed password must also pass
            // CheckUtils.isLetterOrDigitAndNum.
            if (pwd.get()==null||pwd.get().trim().length()<6||!CheckUtils.isLetterOrDigitAndNum(pwd.get())){

                ToastUtils.showShort(Utils.getContext().getString(R.string.sign_login_xmm));
                return;
            }
            // The confirmation is compared with both sides trimmed, so "abc123 " matches "abc123".
            if (newPwd.get()==null||!pwd.get().trim().equals(newPwd.get().trim())){
                ToastUtils.showShort(Utils.getContext().getString(R.string.sign_login_qzcqrxmm));
                return;

            }

            if (!CheckUtils.isLetterOrDigitAndNum(pwd.get())){
                ToastUtils.showShort(Utils.getContext().getString(R.string.sign_login_xmm));
                return;
            }

            // Sends the trimmed phone, code and password; newPwd is never sent.
            SignRepository.getInstance(ForgotPwdModel.this).resetPwd(new Builder().createMap()
                    .putTomap("phone",phoneNum.get().trim())
                    .putTomap("verifyCode",verfildCode.get().trim())
                    .putTomap("password",pwd.get().trim())
                    .mapFinishToBody())
                    .subscribe(new Consumer<ResultBean>() {
                        @Override
                        public void accept(ResultBean resultBean) throws Exception {
                            // An unsuccessful result ends here with no toast and leaves the page
                            // open.
                            if (!resultBean.isSucceed()) return;
                            WzqUtils.showToast(true,"密码重置成功");
                            // Closes the page only after the success toast.
                            finish();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors show a failure toast and keep the page open for another try.
                            WzqUtils.showToast(false,"密码重置失败");

                        }
                    });
        }
    });




}

/*
 * Runs the module's four sign-in requests through the Retrofit service and wraps each in the same
 * chain. That chain applies thread switching and error mapping from RxUtils, hands the
 * subscription to the bound view model, shows a loading dialog on subscribe and fires a dismiss
 * event when the stream ends. The two login calls also turn a successful result into the user
 * object. They store both tokens and the user record, post the user on the RxBus and send profile
 * values to GrowingIO. One process-wide instance holds the service and the view model, and
 * SignRepository rebinds the view model on each lookup.
 */
package com.galletec.club.module_sign.data.source.sourceImpl;

import com.growingio.android.sdk.collection.GrowingIO;
import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.http.bean.ResultBean;
import com.galletec.club.module_base.http.bean.UserBean;
import com.galletec.club.module_base.http.service.SignService;
import com.galletec.club.module_base.util.DataHelper;
import com.galletec.club.module_sign.data.source.HttpDataSource;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.Utils;

import okhttp3.RequestBody;

public class HttpDataSourceImpl implements HttpDataSource {
    /**
     * Volatile for the double-checked creation in getInstance.
     */
    private static volatile HttpDataSourceImpl INSTANCE = null;
    private SignService apiService;
    /**
     * doOnSubscribe(baseViewModel) reads this field when the chain is built, but the dialog
     * callbacks read it only when they run. A rebind through getInstance while a request is in
     * flight therefore moves the dialog calls to the new view model.
     */
    private BaseViewModel baseViewModel = null;

    private HttpDataSourceImpl(SignService apiService, BaseViewModel baseViewModel) {
        super();
        this.apiService = apiService;
        this.baseViewModel = baseViewModel;
    }

    /**
     * The service is used only when the instance is first created; a non-null view model of a
     * later call replaces the bound one.
     */
    public static HttpDataSourceImpl getInstance(SignService apiService, BaseViewModel baseViewModel) {
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(apiService, baseViewModel);
                }
            }
        }
        // A null argument keeps the current view model, so callers with nothing to bind do not
        // clear it.
        if (baseViewModel != null) {
            INSTANCE.baseViewModel = baseViewModel;
        }
        return INSTANCE;
    }

    /**
     * 销毁单例
     */
    public static void destroyInstance() {
        // The next getInstance builds a fresh instance with the service and view model it is
        // given.
        INSTANCE = null;
    }

    @Override
    public Observable<ResultBean> sendVerifyCode(RequestBody requestBody) {
        // Nothing runs until subscription. On subscribe the Disposable first goes to the view
        // model, which is a Consumer of it, and then the loading dialog is shown. doFinally fires
        // once on completion, error or disposal to send the dismiss event.
        return apiService.sendVerifyCode(requestBody)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        baseViewModel.showDialog();
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        baseViewModel.getUC().getDismissDialogEvent().call();
                    }
                });
    }

    @Override
    public Observable<UserBean> loginByCode(RequestBody requestBody) {
        // Same chain as sendVerifyCode, plus a map from the server envelope to the user.
        return apiService.loginByCode(requestBody)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        baseViewModel.showDialog();
                    }
                })
                .map(new Function<ResultBean<UserBean>, UserBean>() {
                    @Override
                    public UserBean apply(ResultBean<UserBean> objectResultBean) throws Exception {
                        // All three conditions must hold; a null envelope, missing data or a
                        // failed flag skips every side effect below.
                        if (objectResultBean != null && objectResultBean.getData() != null && objectResultBean.isSucceed()) {
                            // Saves the session token, mall token and user record under the API
                            // constant keys, using the app context.
                            DataHelper.setStringSF(Utils.getContext(), Api.PHConstant.TOKEN, objectResultBean.getData().getAdditionalProperties().getToken());
                            DataHelper.setStringSF(Utils.getContext(), Api.PHConstant.MALL_TOKEN, objectResultBean.getData().getAdditionalProperties().getMallToken());
                            DataHelper.saveDeviceData(Utils.getContext(), Api.PHConstant.USER_INFO, objectResultBean.getData());

                            //登录时发送事件的
                            RxBus.getDefault().post(objectResultBean.getData());

                            // getInstance may return null here; in that case the profile tracking
                            // is skipped and login still succeeds.
                            GrowingIO growingIO = GrowingIO.getInstance();
                            if (growingIO != null) {
                                // The phone number serves as the analytics user id.
                                growingIO.setPeopleVariable("name_var", objectResultBean.getData().getAdditionalProperties().getUserInfo().getDetail().getName());
                                growingIO.setUserId(objectResultBean.getData().getAdditionalProperties().getUserInfo().getDetail().getPhone());
                            }
                            return objectResultBean.getData();
                        } else {
                            // RxJava 2 does not let map emit null, so an unsuccessful or empty
                            // result ends the stream with a NullPointerException and subscribers
                            // see an error, not a null user.
                            return null;
                        }
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after the map as well, so the dialog closes whether the result was
                        // a user or an error.
                        baseViewModel.getUC().getDismissDialogEvent().call();
                    }
                });
    }

    @Override
    public Observable<UserBean> loginByPwd(RequestBody requestBody) {
        // Same as loginByCode except for the analytics step.
        return apiService.loginByPwd(requestBody)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        baseViewModel.showDialog();
                    }
                })
                .map(new Function<ResultBean<UserBean>, UserBean>() {
                    @Override
                    public UserBean apply(ResultBean<UserBean> objectResultBean) throws Exception {
                        if (objectResultBean != null && objectResultBean.getData() != null && objectResultBean.isSucceed()) {
                            DataHelper.setStringSF(Utils.getContext(), Api.PHConstant.TOKEN, objectResultBean.getData().getAdditionalProperties().getToken());
                            DataHelper.setStringSF(Utils.getContext(), Api.PHConstant.MALL_TOKEN, objectResultBean.getData().getAdditionalProperties().getMallToken());
                            DataHelper.saveDeviceData(Utils.getContext(), Api.PHConstant.USER_INFO, objectResultBean.getData());

                            //登录时发送事件的
                            RxBus.getDefault().post(objectResultBean.getData());

                            GrowingIO growingIO = GrowingIO.getInstance();
                            // Here the phone number is stored as a profile variable rather than as
                            // the analytics user id.
                            growingIO.setPeopleVariable("loginuserID", objectResultBean.getData().getAdditionalProperties().getUserInfo().getDetail().getPhone());
                            growingIO.setPeopleVariable("name_var", objectResultBean.getData().getAdditionalProperties().getUserInfo().getDetail().getName());
                            return objectResultBean.getData();
                        } else {
                            // Null leads to the same NullPointerException error as in loginByCode.
                            return null;
                        }
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        baseViewModel.getUC().getDismissDialogEvent().call();
                    }
                });
    }

    @Override
    public Observable<ResultBean> resetPwd(RequestBody requestBody) {
        // Same chain as sendVerifyCode; the raw result is passed on unchecked.
        return apiService.resetPwd(requestBody)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        baseViewModel.showDialog();
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        baseViewModel.getUC().getDismissDialogEvent().call();
                    }
                });
    }
}

/*
 * Implements the remote calls on a UserService held by a process-wide singleton. Each call applies
 * RxUtils' scheduler and exception transformers, hands the subscription's Disposable to the bound
 * BaseViewModel, then unwraps the ResultBean and writes what it got to device storage through
 * DataHelper. Token login also stores both tokens, posts the user on RxBus and reports the user to
 * GrowingIO. The user-info call only writes the stored user.
 */
package com.galletec.club.module_main.data.source.sourceimpl;

import com.growingio.android.sdk.collection.GrowingIO;
import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.http.bean.ResultBean;
import com.galletec.club.module_base.http.bean.UserBean;
import com.galletec.club.module_base.http.service.UserService;
import com.galletec.club.module_base.util.DataHelper;
import com.galletec.club.module_main.data.source.HttpDataSource;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.Utils;

import okhttp3.RequestBody;

public class HttpDataSourceImpl implements HttpDataSource {
    /**
     * Passed to doOnSubscribe in every call, so it must be non-null by the time a call builds its
     * chain; RxJava rejects a null consumer there.
     */
    private BaseViewModel baseViewModel=null;
    private UserService apiService;
    /**
     * Volatile so that a thread skipping the lock in getInstance sees a fully built instance.
     */
    private static volatile HttpDataSourceImpl INSTANCE;

    private HttpDataSourceImpl(UserService apiService,BaseViewModel model) {
        this.apiService = apiService;
        this.baseViewModel = model;
    }

    /**
     * The first call fixes the service for the whole process; a non-null view model of a later
     * call replaces the bound one.
     */
    public static HttpDataSourceImpl getInstance(UserService apiService,BaseViewModel model) {
        // The unlocked test keeps later calls cheap; the locked test stops two threads from both
        // building an instance.
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(apiService,model);
                }
            }
        }
        if (model != null) {
            INSTANCE.baseViewModel = model;
        }
        return INSTANCE;
    }

    /**
     * Clears the singleton; the next getInstance builds a new one with the service it is given.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    @Override
    public Observable<List<MaterialBean>> guideImg(RequestBody body) {
        return apiService.guideImg2(body)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .map(new Function<ResultBean<List<MaterialBean>>,List<MaterialBean>>(){
                    @Override
                    public List<MaterialBean> apply(ResultBean<List<MaterialBean>> result) throws Exception {
                        // Only a non-null data list is written to device storage under the
                        // GUIDE_IMG key.
                        List<MaterialBean> list =result.getData();
                        if (list !=null) {
                            DataHelper.saveDeviceData(Utils.getContext(), Api.PHConstant.GUIDE_IMG, list);
                        }
                        return result.getData();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }
    @Override
    public Observable<UserBean> loginByToken(RequestBody body) {
        return apiService.loginByToken(body)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .map(new Function<ResultBean<UserBean>,UserBean>(){
                    @Override
                    public UserBean apply(ResultBean<UserBean> result) throws Exception {
                        // All three checks must pass before anything is stored or posted; a null
                        // result, null data or an unsuccessful reply stores nothing and maps to
                        // null.
                        if (result != null && result.getData() != null && result.isSucceed()) {
                            // Both tokens come from the user's additional properties and are saved
                            // as strings under TOKEN and MALL_TOKEN.
                            DataHelper.setStringSF(Utils.getContext(), Api.PHConstant.TOKEN, result.getData().getAdditionalProperties().getToken());
                            DataHelper.setStringSF(Utils.getContext(), Api.PHConstant.MALL_TOKEN, result.getData().getAdditionalProperties().getMallToken());
                            //保存登录信息到本地
                            DataHelper.saveDeviceData(Utils.getContext(), Api.PHConstant.USER_INFO, result.getData());
                            // Posts the same UserBean on the default RxBus once the tokens and
                            // user info have been written.
                            RxBus.getDefault().post(result.getData());

                            // Reports the user's name as the name_var people variable and the
                            // phone as the GrowingIO user id; skipped when getInstance returns
                            // null.
                            GrowingIO growingIO = GrowingIO.getInstance();
                            //上报用户变量和用户ID
                            if (growingIO != null) {
                                growingIO.setPeopleVariable("name_var",result.getData().getAdditionalProperties().getUserInfo().getDetail().getName());
                                growingIO.setUserId(result.getData().getAdditionalProperties().getUserInfo().getDetail().getPhone());
                            }
                            return result.getData();
                        }
                        return null ;
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

    @Override
    public Observable<UserBean> getUserInfoById(RequestBody body) {
        return apiService.getUserInfoById(body)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(baseViewModel )
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .map(new Function<ResultBean<UserBean>,UserBean>() {
                    @Override
                    public UserBean apply(ResultBean<UserBean> result) throws Exception {
                        // Unlike loginByToken, a successful reply only writes USER_INFO; tokens,
                        // RxBus and analytics are left alone, and any failed check maps to null.
                        if (result != null && result.getData() != null && result.isSucceed()) {
                            DataHelper.saveDeviceData(Utils.getContext(), Api.PHConstant.USER_INFO, result.getData());
                            return result.getData();
                        }
                        return null ;
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }
}

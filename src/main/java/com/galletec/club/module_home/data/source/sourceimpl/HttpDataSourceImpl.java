/*
 * Runs the home module's requests through a UserService and turns each reply into an Observable.
 * Every request method builds the same chain: the service call, then the scheduler transformer,
 * then the exception transformer, then doOnSubscribe handing the Disposable to the bound view
 * model. Four methods then unwrap ResultBean.getData(), and three of those save the unwrapped data
 * with DataHelper under the caller's cache key, the same key the local source reads back. One
 * process-wide instance holds the service and view model, so getInstance must have received a view
 * model before any request is built.
 */
package com.galletec.club.module_home.data.source.sourceimpl;

import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.http.bean.ResultBean;
import com.galletec.club.module_base.http.bean.resouse.ResultBeanNew;
import com.galletec.club.module_base.http.bean.resouse.WyNotices;
import com.galletec.club.module_base.http.service.UserService;
import com.galletec.club.module_base.util.DataHelper;
import com.galletec.club.module_home.data.source.HttpDataSource;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.Utils;

import okhttp3.RequestBody;

public class HttpDataSourceImpl implements HttpDataSource {

    /**
     * Volatile so that a thread seeing a non-null value in the unlocked check also sees the
     * constructed fields.
     */
    private static volatile HttpDataSourceImpl INSTANCE = null;
    /**
     * Set only in the constructor, so it keeps the first getInstance call's service until
     * destroyInstance clears the instance.
     */
    private UserService apiService;
    /**
     * Receives each request's Disposable through doOnSubscribe. RxJava 2 rejects a null consumer,
     * so this must be non-null by the time a request method runs.
     */
    private BaseViewModel baseViewModel = null;

    /**
     * Private, so instances come only from getInstance.
     */
    private HttpDataSourceImpl(UserService project,BaseViewModel baseViewModel) {
        this.apiService = project;
        this.baseViewModel = baseViewModel;
    }

    /**
     * Double-checked locking on the volatile INSTANCE. Only the first call's service is kept; a
     * non-null view model of a later call replaces the bound one.
     */
    public static HttpDataSourceImpl getInstance(UserService apiService,BaseViewModel baseViewModel) {
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(apiService,baseViewModel);
                }
            }
        }
        if (baseViewModel != null) {
            INSTANCE.baseViewModel = baseViewModel;
        }
        return INSTANCE;
    }

    /**
     * 销毁实例
     */
    public static void destroyInstance() {
        // The next getInstance call builds a new instance, which is the only way to bind a
        // different UserService.
        INSTANCE = null;
    }

    @Override
    public Observable<ResultBeanNew> materialContents(RequestBody body, String cacheKey) {
        // A non-null result is saved even when it holds nothing, unlike the two list methods
        // below, which require at least one item.
        return apiService.materialContents(body)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .map(new Function<ResultBean<ResultBeanNew>, ResultBeanNew>() {
                    @Override
                    public ResultBeanNew apply(ResultBean<ResultBeanNew> bean) throws Exception {
                        ResultBeanNew data = bean.getData();
                        // If getData() is null, nothing is saved and map returns null, which
                        // RxJava 2 turns into an error signal instead of an item.
                        if (data != null) DataHelper.saveDeviceData(Utils.getContext(), cacheKey,data);
                        return data;
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    @Override
    public Observable<List<MaterialBean>> materialContentstoOne(RequestBody body, String cacheKey) {
        // Fetched through guideImg2. An empty or null list is not saved, so this call leaves any
        // earlier entry under cacheKey as it was.
        return apiService.guideImg2(body)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .map(new Function<ResultBean<List<MaterialBean>>, List<MaterialBean>>() {
                    @Override
                    public List<MaterialBean> apply(ResultBean<List<MaterialBean>> bean) throws Exception {
                        // The list is returned whether or not it was saved; a null list then ends
                        // the stream with an error, because map may not emit null.
                        List<MaterialBean> data = bean.getData();
                        if (data != null && !data.isEmpty()) {
                            DataHelper.saveDeviceData(Utils.getContext(), cacheKey,data);
                        }
                        return data;
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    @Override
    public Observable<Integer> getMsgUnRead(RequestBody body) {
        // Nothing is cached here. The unread count comes straight from getData(), and a null count
        // errors the stream.
        return apiService.getMsgUnRead(body)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .map(new Function<ResultBean<Integer>, Integer>() {
                         @Override
                         public Integer apply(ResultBean<Integer> bean) throws Exception {
                             return bean.getData();
                         }
                     }
                )
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    @Override
    public Observable<List<WyNotices>> getWyNotices(String cacheKey) {
        // Sends no body and caches under the same non-empty rule as materialContentstoOne.
        return apiService.getWyNotices()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .map(new Function<ResultBean<List<WyNotices>>, List<WyNotices>>() {
                    @Override
                    public List<WyNotices> apply(ResultBean<List<WyNotices>> bean) throws Exception {
                        List<WyNotices> data = bean.getData();
                        if (data != null && !data.isEmpty())
                            DataHelper.saveDeviceData(Utils.getContext(), cacheKey,data);
                        return data;
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    @Override
    public Observable<ResultBean> activityCrowd(RequestBody body) {
        // The only method with no map step, so subscribers receive the whole ResultBean rather
        // than its data.
        return apiService.activityCrowd(body)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }
}

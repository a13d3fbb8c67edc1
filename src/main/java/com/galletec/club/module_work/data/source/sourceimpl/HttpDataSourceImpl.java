/*
 * Performs the work module's material requests through the shared UserService and saves each
 * successful payload to the device cache under the caller's md5key. Each request runs through the
 * shared scheduler and exception transformers, hands its subscription to the current view model
 * and unwraps the ResultBean envelope. The singleton's view model is replaced by every getInstance
 * call that passes a non-null one, so requests made later bind to the newest caller.
 */
package com.galletec.club.module_work.data.source.sourceimpl;

import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.http.bean.ResultBean;
import com.galletec.club.module_base.http.bean.resouse.ResultBeanNew;
import com.galletec.club.module_base.http.service.UserService;
import com.galletec.club.module_base.util.DataHelper;
import com.galletec.club.module_work.data.source.HttpDataSource;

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
    private static volatile HttpDataSourceImpl INSTANCE = null;
    private UserService apiService;
    /**
     * Read when a request method is called, not when the singleton was built, so the view model
     * set at that moment receives the subscription.
     */
    private BaseViewModel baseViewModel = null;

    private HttpDataSourceImpl(UserService apiService, BaseViewModel baseViewModel) {

        this.apiService = apiService;
        this.baseViewModel = baseViewModel;

    }

    public static HttpDataSourceImpl getInstance(UserService apiService, BaseViewModel baseViewModel) {
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                // Checked again inside the lock so racing first callers create only one instance;
                // the apiService of later calls is ignored.
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(apiService, baseViewModel);
                }
            }
        }
        // A null view model keeps the previous one rather than clearing it.
        if (baseViewModel != null) {
            INSTANCE.baseViewModel = baseViewModel;
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }


    @Override
    public Observable<ResultBeanNew> materialContents(RequestBody data, final String md5key) {
        // The view model is passed as the subscribe consumer, so it receives the Disposable and
        // can cancel the request with its own lifecycle.
        return apiService.materialContents(data)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel) //请求与ViewModel周期同步
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .map(new Function<ResultBean<ResultBeanNew>, ResultBeanNew>() {
                    @Override
                    public ResultBeanNew apply(ResultBean<ResultBeanNew> resultBeanNewResultBean) throws Exception {
                        ResultBeanNew resultBeanNew = resultBeanNewResultBean.getData();
                        //存入缓存
                        if (resultBeanNew != null) {
                            DataHelper.saveDeviceData(Utils.getContext(), md5key, resultBeanNew);
                        }
                        return resultBeanNew;
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }


    @Override
    public Observable<List<MaterialBean>> materialContentstoOne(RequestBody data, final String md5key) {
        // Uses the guideImg2 endpoint, and its list payload is unwrapped and cached the same way
        // as materialContents.
        return apiService.guideImg2(data)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(baseViewModel) //请求与ViewModel周期同步
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .map(new Function<ResultBean<List<MaterialBean>>, List<MaterialBean>>() {
                    @Override
                    public List<MaterialBean> apply(ResultBean<List<MaterialBean>> workMaterialResultBean) throws Exception {
                        List<MaterialBean> materialBeans = workMaterialResultBean.getData();
                        //存入缓存
                        if ((materialBeans != null) && (!materialBeans.isEmpty())) {
                            DataHelper.saveDeviceData(Utils.getContext(), md5key, materialBeans);
                        }


                        return materialBeans;
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }


}

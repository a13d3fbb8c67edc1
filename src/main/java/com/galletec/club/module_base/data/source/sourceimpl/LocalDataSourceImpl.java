/*
 * Serves the LocalDataSource calls from one process-wide instance, which keeps the BaseViewModel
 * it was created with. Four calls pass their string and that view model to
 * RxDataUtil.getCacheData. materialContentstoOne and memberInfo instead read
 * DataHelper.getDeviceData on subscription, emit the result once, and apply the RxUtils scheduler
 * and exception transformers. getInstance must run before any call, and destroyInstance lets the
 * next getInstance bind a new view model.
 */
package com.galletec.club.module_base.data.source.sourceimpl;

import com.galletec.club.module_base.data.source.LocalDataSource;
import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.http.bean.resouse.AreaOpenDoorBean;
import com.galletec.club.module_base.http.bean.resouse.MemberInfo;
import com.galletec.club.module_base.http.bean.resouse.OpenDoorKey;
import com.galletec.club.module_base.http.bean.resouse.ProductAddressBean;
import com.galletec.club.module_base.http.bean.resouse.ResultBeanNew;
import com.galletec.club.module_base.util.DataHelper;
import com.galletec.club.module_base.util.RxDataUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.Utils;

public class LocalDataSourceImpl implements LocalDataSource {

    /**
     * volatile makes the instance written inside the lock visible to threads that read it in
     * getInstance's unlocked first check.
     */
    private static volatile LocalDataSourceImpl INSTANCE;
    private BaseViewModel baseModel=null;
    private LocalDataSourceImpl(BaseViewModel model) {
        this.baseModel = model;
    }

    /**
     * The argument is used only when no instance exists. A later call with a different view model
     * still returns the instance holding the first one, until destroyInstance runs.
     */
    public static  LocalDataSourceImpl getInstance(BaseViewModel baseModel) {
        if (INSTANCE == null) {
            synchronized (LocalDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LocalDataSourceImpl(baseModel);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 销毁实例
     */
    public static void destroyInstance(){
        INSTANCE = null;
    }

    @Override
    public Observable<ResultBeanNew> materialContents(String cacheKey) {

        return RxDataUtil.getCacheData(cacheKey,baseModel);
    }

    @Override
    public Observable<List<MaterialBean>> materialContentstoOne(final String cacheKey) {
        // baseModel serves as the doOnSubscribe callback, so the view model receives the
        // Disposable of each subscription.
        return Observable.create(new ObservableOnSubscribe<List<MaterialBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MaterialBean>> emitter) throws Exception {
                // RxJava 2 emitters reject null items, so a null from getDeviceData reaches the
                // subscriber as an error rather than as a value.
                emitter.onNext(DataHelper.getDeviceData(Utils.getContext(),cacheKey));
                emitter.onComplete();
            }
        })
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(baseModel);
    }



    @Override
    public Observable<MemberInfo> memberInfo(final String cacheKey) {
        // The raw cast lets a source typed for List<MaterialBean> be returned as
        // Observable<MemberInfo>. The compiler does not check the emitted item, which is whatever
        // getDeviceData yields for the key.
        return (Observable) Observable.create(new ObservableOnSubscribe<List<MaterialBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MaterialBean>> emitter) throws Exception {
                emitter.onNext(DataHelper.getDeviceData(Utils.getContext(),cacheKey));
                emitter.onComplete();
            }
        })
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(baseModel);
    }

    @Override
    public Observable<List<AreaOpenDoorBean>> area(String url) {
        return RxDataUtil.getCacheData(url,baseModel);
    }

    @Override
    public Observable<OpenDoorKey> openDoorkey(String url) {
        return RxDataUtil.getCacheData(url,baseModel);
    }

    @Override
    public Observable<List<ProductAddressBean>> addressList(String cacheKey) {
        return RxDataUtil.getCacheData(cacheKey,baseModel);
    }

}

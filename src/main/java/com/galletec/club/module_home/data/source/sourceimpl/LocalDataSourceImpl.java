/*
 * Serves the home module's cached data without a network call. The two list methods wrap one
 * DataHelper.getDeviceData read of the given key in an Observable that emits that value once and
 * completes. They then apply the same scheduler and exception transformers as the network source
 * and pass each Disposable to the view model. materialContents instead hands the key to
 * RxDataUtil.getCacheData.
 */
package com.galletec.club.module_home.data.source.sourceimpl;

import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.http.bean.resouse.ResultBeanNew;
import com.galletec.club.module_base.http.bean.resouse.WyNotices;
import com.galletec.club.module_base.util.DataHelper;
import com.galletec.club.module_base.util.RxDataUtil;
import com.galletec.club.module_home.data.source.LocalDataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.Utils;

public class LocalDataSourceImpl implements LocalDataSource {

    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile LocalDataSourceImpl INSTANCE = null;
    /**
     * Fixed by the first getInstance call. Later calls never replace it, so destroyInstance must
     * run before another view model can be bound.
     */
    private BaseViewModel baseModel = null;

    private LocalDataSourceImpl(BaseViewModel baseViewModel) {
        this.baseModel = baseViewModel;
    }

    public static LocalDataSourceImpl getInstance(BaseViewModel baseViewModel) {
        if (INSTANCE == null) {
            synchronized (LocalDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LocalDataSourceImpl(baseViewModel);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 销毁实例
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    @Override
    public Observable<ResultBeanNew> materialContents(String cacheKey) {
        // Passes the stored view model along with the key; how the cached value is read is left to
        // RxDataUtil.
        return RxDataUtil.getCacheData(cacheKey,baseModel);
    }

    @Override
    public Observable<List<MaterialBean>> materialContentstoOne(final String cacheKey) {
        return Observable.create(new ObservableOnSubscribe<List<MaterialBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MaterialBean>> emitter) throws Exception {
                // The read runs on each subscription rather than when the Observable is built, so
                // a save made in between is seen. If the read yields null, RxJava 2 ends the
                // stream with an error instead of an item.
                emitter.onNext(DataHelper.getDeviceData(Utils.getContext(), cacheKey));
                emitter.onComplete();
            }
        })
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(baseModel);
    }

    @Override
    public Observable<List<WyNotices>> getWyNotices(final String cacheKey) {
        return Observable.create(new ObservableOnSubscribe<List<MaterialBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MaterialBean>> emitter) throws Exception {
                // Reads the key that HttpDataSourceImpl.getWyNotices saves non-empty notice lists
                // under, once per subscription.
                emitter.onNext(DataHelper.getDeviceData(Utils.getContext(), cacheKey));
                emitter.onComplete();
            }
        })
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(baseModel);
    }
}

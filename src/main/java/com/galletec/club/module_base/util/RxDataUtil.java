/*
 * Wraps a read of DataHelper's device cache in an Observable that runs on subscribe and is tied to
 * the given view model.
 */
package com.galletec.club.module_base.util;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.Utils;

/**
 * Cached data (DataHelper.saveDeviceData) as an Observable.
 */
public class RxDataUtil {

    /**
     * Emits the object cached under the key, if there is one, then completes.
     */
    public static <T> Observable<T> getCacheData(final String key, BaseViewModel model) {
        // The read happens at each subscription, not when getCacheData is called, and the
        // Disposable is handed to model as the doOnSubscribe consumer.
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                T data = DataHelper.getDeviceData(Utils.getContext(), key);
                // A missing entry only completes, so subscribers that react only to onNext see
                // nothing.
                if (data != null) {
                    emitter.onNext(data);
                }
                emitter.onComplete();
            }
        })
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(model);
    }
}

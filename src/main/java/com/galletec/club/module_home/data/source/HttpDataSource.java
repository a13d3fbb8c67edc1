/*
 * Declares the home module's network requests, each returned as an RxJava Observable. Four take an
 * OkHttp request body, and three take a cache key under which the implementation stores what it
 * receives.
 */
package com.galletec.club.module_home.data.source;

import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.http.bean.ResultBean;
import com.galletec.club.module_base.http.bean.resouse.ResultBeanNew;
import com.galletec.club.module_base.http.bean.resouse.WyNotices;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface HttpDataSource {

    Observable<ResultBeanNew> materialContents(RequestBody body, String cacheKey);
    Observable<List<MaterialBean>> materialContentstoOne(RequestBody body, String cacheKey);

    Observable<Integer> getMsgUnRead(RequestBody body);

    /**
     * Takes no request body, only the key that its result is cached under.
     */
    Observable<List<WyNotices>> getWyNotices(String cacheKey);

    Observable<ResultBean> activityCrowd(RequestBody body);
}

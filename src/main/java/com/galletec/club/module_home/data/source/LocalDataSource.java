/*
 * Declares the home module's cache reads: each method takes the key that the network side saved
 * data under and returns that data as an Observable, without making any request.
 */
package com.galletec.club.module_home.data.source;

import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.http.bean.resouse.ResultBeanNew;
import com.galletec.club.module_base.http.bean.resouse.WyNotices;

import io.reactivex.Observable;

import java.util.List;

public interface LocalDataSource {

    Observable<ResultBeanNew> materialContents(String cacheKey);

    Observable<List<WyNotices>> getWyNotices(String cacheKey);
    Observable<List<MaterialBean>> materialContentstoOne(String cacheKey);
}

/*
 * Offline counterpart of the HTTP source: the same two material lookups, served only by cache key,
 * with no request body.
 */
package com.galletec.club.module_work.data.source;

import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.http.bean.resouse.ResultBeanNew;

import io.reactivex.Observable;

import java.util.List;

public interface LocalDataSource {
    Observable<ResultBeanNew> materialContents(String md5key);

    Observable<List<MaterialBean>> materialContentstoOne(String md5key);

}

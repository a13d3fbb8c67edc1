/*
 * Remote contract for the work module's material requests; each takes a request body plus a cache
 * key and returns an Observable result.
 */
package com.galletec.club.module_work.data.source;

import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.http.bean.resouse.ResultBeanNew;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface HttpDataSource {

    Observable<ResultBeanNew> materialContents(RequestBody data, String md5key);

    Observable<List<MaterialBean>> materialContentstoOne(RequestBody data, String md5key);

}

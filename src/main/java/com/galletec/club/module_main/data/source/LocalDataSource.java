/*
 * Declares the local read of guide image materials, keyed by a URL string.
 */
package com.galletec.club.module_main.data.source;

import com.galletec.club.module_base.http.bean.MaterialBean;

import io.reactivex.Observable;

import java.util.List;

public interface LocalDataSource {
    Observable<List<MaterialBean>> guideImg(String url);
}

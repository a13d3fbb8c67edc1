/*
 * Declares three remote calls, each sending an OkHttp RequestBody and emitting its reply through
 * an RxJava Observable: guide image materials, or a UserBean.
 */
package com.galletec.club.module_main.data.source;

import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.http.bean.UserBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface HttpDataSource {
    Observable<List<MaterialBean>> guideImg(RequestBody body);
    Observable<UserBean> loginByToken(RequestBody body);
    Observable<UserBean>getUserInfoById(RequestBody body);
}

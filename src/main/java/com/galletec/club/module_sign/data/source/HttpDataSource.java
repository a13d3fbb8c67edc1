/*
 * Contract for the sign-in network calls: request bodies go in and RxJava observables of server
 * results come out; both the repository and the HTTP source implement it.
 */
package com.galletec.club.module_sign.data.source;

import com.galletec.club.module_base.http.bean.ResultBean;
import com.galletec.club.module_base.http.bean.UserBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface HttpDataSource {
    /**
     * 用户
     *
     */
    Observable<ResultBean> sendVerifyCode(RequestBody requestBody);

    Observable<UserBean> loginByCode(RequestBody requestBody);

    Observable<UserBean> loginByPwd(RequestBody requestBody);

    Observable<ResultBean> resetPwd(RequestBody requestBody);
}

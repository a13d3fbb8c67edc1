package com.galletec.club.module_base.http.service;

import com.galletec.club.module_base.http.bean.ResultBean;
import com.galletec.club.module_base.http.bean.UserBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 描述： Sign Service api
 */
public interface SignService {

    /**
     * 账号密码登录
     * @param loginPwdBody
     * @return
     */
    @POST("/galletecServer/phone/auth/login")
    Observable<ResultBean<UserBean>> loginByPwd(@Body RequestBody loginPwdBody);

    /**
     * 短信快捷登录
     * @param loginCodeBody
     * @return
     */
    @POST("/galletecServer/phone/auth/login")
    Observable<ResultBean<UserBean>> loginByCode(@Body RequestBody loginCodeBody);

    /**
     * token校验
     * @param mobiles
     * @return
     */
    @POST("/galletecServer/phone/auth/login")
    Observable<ResultBean<UserBean>> flashSdkLoginByToken(@Body RequestBody mobiles);

    /**
     *重置代理商密码
     * @return
     */
    @POST("/galletecServer/phone/agent/reset")
    Observable<ResultBean> resetPwd(@Body  RequestBody body);

    /**
     * 发送短信验证码
     * @return
     */
    @POST("/galletecServer/phone/common/sendVerifyCode")
    Observable<ResultBean> sendVerifyCode(@Body  RequestBody body);

}

/*
 * Adds fixed client headers to every request before it proceeds: the stored token under both token
 * and galletec-token, terminal and platform values, the device IMEI, an empty idfa, and a Bearer
 * Authorization built from the stored mall token.
 */
package com.galletec.club.module_base.http.Interceptor;

import com.galletec.club.module_base.util.AppUtil;

import java.io.IOException;

import me.goldze.mvvmhabit.utils.Utils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor  implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = AppUtil.getToken(Utils.getContext());
        // A missing token becomes an empty string, so both token headers are still sent.
        token = token == null ? "" :token;
        Request oldRequest = chain.request();
        Request newRequest = oldRequest.newBuilder()
                .addHeader("token",token )
                .addHeader("terminal", "APP")
                .addHeader("imei", AppUtil.getIMEI(Utils.getContext()))
                .addHeader("platform", "android")
                .addHeader("idfa", "")
                .addHeader("galletec-token",token )
                .addHeader("Authorization","Bearer "+ AppUtil.getMallToken(Utils.getContext()))
                .build();
        return chain.proceed(newRequest);
    }
}

/*
 * Holds the app's single Retrofit instance, created lazily the first time getInstance is called,
 * and builds service proxies from it. Every call passes through the three application interceptors
 * in the order they are added. Gson then converts bodies and RxJava 2 adapts the call types.
 */
package com.galletec.club.module_base.util;

import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.http.Interceptor.RequestInterceptor;
import com.galletec.club.module_base.http.Interceptor.TokenInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One OkHttpClient and Retrofit for all services: headers (RequestInterceptor), token query and
 * reply checks (TokenInterceptor), Gson bodies and RxJava 2 calls against Api.BASEURL.
 */
public class RetrofitClient {
    private static final int DEFAULT_TIMEOUT = 20;

    private final Retrofit retrofit;

    /**
     * The holder class is loaded, and the client built, only on the first getInstance; class
     * initialization makes this thread-safe without locks.
     */
    private static class SingletonHolder {
        private static final RetrofitClient INSTANCE = new RetrofitClient();
    }

    public static RetrofitClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private RetrofitClient() {
        // LocalServer's interceptor is added last, so RequestInterceptor and TokenInterceptor run
        // first and see the request's original host before it is rewritten.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(LocalServer.interceptor())
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(Api.BASEURL)
                .build();
    }

    public <T> T create(final Class<T> service) {
        // A null class fails fast with a RuntimeException; otherwise each call returns a new proxy
        // over the shared client.
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }
        return retrofit.create(service);
    }
}

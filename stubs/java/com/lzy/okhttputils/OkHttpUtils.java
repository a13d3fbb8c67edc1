// Stand-in for okhttp-utils 1.x: one configured OkHttp client, requests built in chains, callbacks on the main thread.
package com.lzy.okhttputils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galletec.club.module_base.util.LocalServer;
import com.lzy.okhttputils.cookie.store.CookieStore;
import com.lzy.okhttputils.request.PostRequest;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static final long DEFAULT_MILLISECONDS = 60000;
    private static Application context;
    private static OkHttpUtils instance;

    private final Handler delivery = new Handler(Looper.getMainLooper());
    private long connectTimeout = DEFAULT_MILLISECONDS;
    private long readTimeout = DEFAULT_MILLISECONDS;
    private long writeTimeout = DEFAULT_MILLISECONDS;
    private CookieStore cookieStore;
    private OkHttpClient client;

    private OkHttpUtils() {
    }

    public static void init(Application app) {
        context = app;
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("call OkHttpUtils.init(Application) first");
        }
        return context;
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public synchronized OkHttpUtils setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        client = null;
        return this;
    }

    public synchronized OkHttpUtils setReadTimeOut(long readTimeOut) {
        this.readTimeout = readTimeOut;
        client = null;
        return this;
    }

    public synchronized OkHttpUtils setWriteTimeOut(long writeTimeout) {
        this.writeTimeout = writeTimeout;
        client = null;
        return this;
    }

    public synchronized OkHttpUtils setCookieStore(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
        client = null;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
            final CookieStore store = cookieStore;
            if (store != null) {
                builder.cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        store.saveCookies(url, cookies);
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> cookies = store.loadCookies(url);
                        return cookies == null ? Collections.<Cookie>emptyList() : cookies;
                    }
                });
            }
            // Every client built here also gets LocalServer's interceptor, which okhttp-utils
            // itself never adds, so every request passes through it first.
            client = builder.addInterceptor(LocalServer.interceptor()).build();
        }
        return client;
    }

    public Handler getDelivery() {
        return delivery;
    }
}

/*
 * Single entry point for this module's sign-in requests. The first getInstance builds, under a
 * class lock, the Retrofit service, the HTTP and local source singletons and the repository, and
 * caches all of them in static fields. Every call after that only rebinds the HTTP source to the
 * caller's view model. Each request method forwards straight to the HTTP source, which adds
 * threading, error mapping and loading dialogs, so the repository keeps no request state of its
 * own.
 */
package com.galletec.club.module_sign.data;

import com.galletec.club.module_base.base.GlobeBaseViewModel;
import com.galletec.club.module_base.http.bean.ResultBean;
import com.galletec.club.module_base.http.bean.UserBean;
import com.galletec.club.module_base.http.service.SignService;
import com.galletec.club.module_base.util.RetrofitClient;
import com.galletec.club.module_sign.data.source.HttpDataSource;
import com.galletec.club.module_sign.data.source.LocalDataSource;
import com.galletec.club.module_sign.data.source.sourceImpl.HttpDataSourceImpl;
import com.galletec.club.module_sign.data.source.sourceImpl.LocalDataSourceImpl;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.base.BaseModel;

import okhttp3.RequestBody;

public class SignRepository extends BaseModel implements HttpDataSource {
    /**
     * Volatile so the null check outside the lock sees a fully built instance published by another
     * thread.
     */
    private volatile static SignRepository INSTANCE = null;
    //网络数据源
    private final HttpDataSource mHttpDataSource;
    /**
     * Static caches of the sources; they outlive destroyInstance, which clears only INSTANCE.
     */
    private static HttpDataSource httpDataSource = null;
    //本地数据源
    private final LocalDataSource mLocalDataSource;
    private static LocalDataSource localDataSource = null;
    private static SignService apiService = null;

    private SignRepository(HttpDataSource httpDataSource, LocalDataSource localDataSource) {
        this.mHttpDataSource = httpDataSource;
        this.mLocalDataSource = localDataSource;
    }

    /**
     * 保证全局只有一份单例
     **/
    public static SignRepository getInstance(GlobeBaseViewModel globeBaseModel) {
        // The first caller's view model is handed down to the data source singletons; each later
        // call binds the HTTP source's requests and dialogs to the caller's view model.
        if (INSTANCE == null) {
            // Double-checked: the null tests are repeated inside the lock so that two racing first
            // callers build only one repository.
            synchronized (SignRepository.class) {
                //获取retrofit接口实现类
                try {
                    if (apiService == null) {
                        // Created once and reused for every later build.
                        apiService = RetrofitClient.getInstance().create(SignService.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (httpDataSource == null) {
                    httpDataSource = HttpDataSourceImpl.getInstance(apiService, globeBaseModel);
                }

                if (localDataSource == null) {
                    localDataSource = LocalDataSourceImpl.getInstance(globeBaseModel);
                }
                if (INSTANCE == null) {
                    INSTANCE = new SignRepository(httpDataSource, localDataSource);
                }
            }
        }
        HttpDataSourceImpl.getInstance(apiService, globeBaseModel);
        return INSTANCE;
    }

    /**
     * 销毁单例
     */
    public static void destroyInstance() {
        // The cached service and source singletons stay, so the next getInstance wraps the same
        // source objects in a new repository.
        INSTANCE = null;
    }

    @Override
    public Observable<ResultBean> sendVerifyCode(RequestBody requestBody) {
        // Each request method is a direct pass-through; the chain setup lives in the HTTP source.
        return mHttpDataSource.sendVerifyCode(requestBody);
    }

    @Override
    public Observable<UserBean> loginByCode(RequestBody requestBody) {
        return mHttpDataSource.loginByCode(requestBody);
    }

    @Override
    public Observable<UserBean> loginByPwd(RequestBody requestBody) {
        return mHttpDataSource.loginByPwd(requestBody);
    }

    @Override
    public Observable<ResultBean> resetPwd(RequestBody requestBody) {
        return mHttpDataSource.resetPwd(requestBody);
    }
}

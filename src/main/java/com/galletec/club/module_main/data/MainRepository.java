/*
 * Serves main-module data through one process-wide instance, built on the first getInstance call
 * over an HTTP source and a local source. guideImg checks NetworkUtil's state on each call: it
 * uses the network only when that state is NET_CNNT_BAIDU_OK, and otherwise reads the local source
 * under the Api.PHConstant.GUIDE_IMG key. The login and user-info calls always go to the network
 * source.
 */
package com.galletec.club.module_main.data;

import com.galletec.club.module_base.base.GlobeBaseViewModel;
import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.http.bean.UserBean;
import com.galletec.club.module_base.http.service.UserService;
import com.galletec.club.module_base.util.RetrofitClient;
import com.galletec.club.module_main.data.source.HttpDataSource;
import com.galletec.club.module_main.data.source.LocalDataSource;
import com.galletec.club.module_main.data.source.sourceimpl.HttpDataSourceImpl;
import com.galletec.club.module_main.data.source.sourceimpl.LocalDataSourceImpl;

import io.reactivex.Observable;

import java.util.List;

import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.Utils;

import okhttp3.RequestBody;

/**
 * Chooses per call between network and local sources by the current network state.
 */
public class MainRepository implements HttpDataSource {
    private final HttpDataSource mHttpDataSource;
    private final LocalDataSource mLocalDataSource;

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile MainRepository INSTANCE = null;

    private MainRepository(HttpDataSource httpDataSource,
                           LocalDataSource localDataSource) {
        mHttpDataSource = httpDataSource;
        mLocalDataSource = localDataSource;
    }

    public static MainRepository getInstance(GlobeBaseViewModel model) {
        // The first check skips locking once the instance is built; the second, inside the lock,
        // stops two threads from each creating one.
        if (INSTANCE == null) {
            synchronized (MainRepository.class) {
                if (INSTANCE == null) {
                    UserService apiService = RetrofitClient.getInstance().create(UserService.class);
                    INSTANCE = new MainRepository(HttpDataSourceImpl.getInstance(apiService, model),
                            LocalDataSourceImpl.getInstance(model));
                }
            }
        }
        // Runs on every call, including the first, with a null service and the caller's view
        // model. The repository's own source fields are never replaced after the first build.
        HttpDataSourceImpl.getInstance(null, model);
        return INSTANCE;
    }

    @Override
    public Observable<List<MaterialBean>> guideImg(RequestBody body) {
        // Checked per call, so a change in network state between calls switches the source without
        // rebuilding anything.
        if (NetworkUtil.getNetState(Utils.getContext()) == NetworkUtil.NET_CNNT_BAIDU_OK) {
            return mHttpDataSource.guideImg(body);
        } else {
            return mLocalDataSource.guideImg(Api.PHConstant.GUIDE_IMG);
        }
    }

    @Override
    public Observable<UserBean> loginByToken(RequestBody body) {
        return mHttpDataSource.loginByToken(body);
    }

    @Override
    public Observable<UserBean> getUserInfoById(RequestBody body) {
        return mHttpDataSource.getUserInfoById(body);
    }
}

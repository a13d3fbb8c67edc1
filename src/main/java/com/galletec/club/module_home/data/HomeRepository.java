package com.galletec.club.module_home.data;

import com.galletec.club.module_base.base.GlobeBaseViewModel;
import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.http.bean.ResultBean;
import com.galletec.club.module_base.http.bean.resouse.ResultBeanNew;
import com.galletec.club.module_base.http.bean.resouse.WyNotices;
import com.galletec.club.module_base.http.service.UserService;
import com.galletec.club.module_base.util.RetrofitClient;
import com.galletec.club.module_home.data.source.HttpDataSource;
import com.galletec.club.module_home.data.source.LocalDataSource;
import com.galletec.club.module_home.data.source.sourceimpl.HttpDataSourceImpl;
import com.galletec.club.module_home.data.source.sourceimpl.LocalDataSourceImpl;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.Utils;

import okhttp3.RequestBody;

/**
 * Chooses per call between network and local sources by the current network state.
 */
public class HomeRepository implements HttpDataSource {
    private final HttpDataSource mHttpDataSource;
    private final LocalDataSource mLocalDataSource;

    private static UserService apiService;
    private static HttpDataSource httpDataSource;
    private static LocalDataSource localDataSource;

    private HomeRepository(HttpDataSource httpDataSource,
                           LocalDataSource localDataSource) {
        mHttpDataSource = httpDataSource;
        mLocalDataSource = localDataSource;
    }

    private static volatile HomeRepository INSTANCE = null;

    public static HomeRepository getInstance(GlobeBaseViewModel model) {
        if (INSTANCE == null) {
            // Locks on UserLoginRepository.class, the same monitor UserLoginRepository.getInstance
            // uses, so the two creations never run at once.
            synchronized (UserLoginRepository.class) {
                try {
                    if (apiService == null) {
                        apiService = RetrofitClient.getInstance().create(UserService.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The sources are built once per process; after destroyInstance a new instance
                // reuses them. Each call binds the HTTP source to the caller's model (below).
                if (httpDataSource == null) {
                    httpDataSource = HttpDataSourceImpl.getInstance(apiService,model);
                }

                if (localDataSource == null) {
                    localDataSource = LocalDataSourceImpl.getInstance(model);
                }

                if (INSTANCE == null) {
                    INSTANCE = new HomeRepository(httpDataSource, localDataSource);
                }

            }
        }
        HttpDataSourceImpl.getInstance(apiService, model);
        return INSTANCE;
    }

    public static void destroyInstance() {
        // Only drops the repository; the static sources and apiService are kept.
        INSTANCE = null;
    }




    @Override
    public Observable<ResultBeanNew> materialContents(RequestBody mRequestBody, String typeUrl) {
        // Only the NET_CNNT_BAIDU_OK state counts as online; any other state reads from the local
        // source.
        if (NetworkUtil.getNetState(Utils.getContext()) == NetworkUtil.NET_CNNT_BAIDU_OK) {
            return mHttpDataSource.materialContents(mRequestBody, typeUrl);
        } else {
            return mLocalDataSource.materialContents(typeUrl);
        }
    }

    @Override
    public Observable<List<MaterialBean>> materialContentstoOne(RequestBody mRequestBody, String typeUrl) {
        if (NetworkUtil.getNetState(Utils.getContext()) == NetworkUtil.NET_CNNT_BAIDU_OK) {
            return mHttpDataSource.materialContentstoOne(mRequestBody, typeUrl);
        } else {
            return mLocalDataSource.materialContentstoOne(typeUrl);
        }
    }

    @Override
    public Observable<Integer> getMsgUnRead(RequestBody map) {
        if (NetworkUtil.getNetState(Utils.getContext()) == NetworkUtil.NET_CNNT_BAIDU_OK) {
            return mHttpDataSource.getMsgUnRead(map);
        } else {
            // Offline, emits a single 0 unread count and never completes.
            return Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                    e.onNext(0);
                }
            });
        }
    }

    @Override
    public Observable<List<WyNotices>> getWyNotices(String userId) {
        if (NetworkUtil.getNetState(Utils.getContext()) == NetworkUtil.NET_CNNT_BAIDU_OK) {
            return mHttpDataSource.getWyNotices(userId);
        } else {
            return mLocalDataSource.getWyNotices(userId);
        }
    }

    @Override
    public Observable<ResultBean> activityCrowd(RequestBody mRequestBody) {
        // No offline fallback: always goes to the network source.
        return mHttpDataSource.activityCrowd(mRequestBody);
    }
}

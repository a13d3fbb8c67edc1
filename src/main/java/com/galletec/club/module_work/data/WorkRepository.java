/*
 * Single entry point for the work module's material data. It picks a source per call: when the
 * network check reports a connection it forwards to the HTTP source, and otherwise it reads the
 * cached copy that the HTTP source saved under the same md5key. The repository and both sources
 * are lazily built singletons, all made on the first getInstance call with that caller's view
 * model.
 */
package com.galletec.club.module_work.data;

import com.galletec.club.module_base.base.GlobeBaseViewModel;
import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.http.bean.resouse.ResultBeanNew;
import com.galletec.club.module_base.http.service.UserService;
import com.galletec.club.module_base.util.RetrofitClient;
import com.galletec.club.module_work.data.source.HttpDataSource;
import com.galletec.club.module_work.data.source.LocalDataSource;
import com.galletec.club.module_work.data.source.sourceimpl.HttpDataSourceImpl;
import com.galletec.club.module_work.data.source.sourceimpl.LocalDataSourceImpl;

import io.reactivex.Observable;

import java.util.List;

import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.Utils;

import okhttp3.RequestBody;

public class WorkRepository implements HttpDataSource {
    private static volatile WorkRepository INSTANCE = null;
    private final HttpDataSource mHttpDataSource;
    private final LocalDataSource mLocalDataSource;
    /**
     * Static, so they outlive destroyInstance; a rebuilt repository wraps the same source objects.
     */
    private static UserService apiService = null;
    private static HttpDataSource httpDataSource = null;
    private static LocalDataSource localDataSource = null;

    // Prevent direct instantiation.
    private WorkRepository(HttpDataSource httpDataSource, LocalDataSource localDataSource) {
        mHttpDataSource = httpDataSource;
        mLocalDataSource = localDataSource;
    }

    /**
     * The first caller's view model is passed into both data sources; each later call binds the
     * HTTP source's requests to the caller's view model.
     */
    public static WorkRepository getInstance(GlobeBaseViewModel model) {
        if (INSTANCE == null) {
            synchronized (WorkRepository.class) {
                try {
                    // If creating the service throws, the error is printed and apiService stays
                    // null when passed to the HTTP source.
                    if (apiService == null) {
                        apiService = RetrofitClient.getInstance().create(UserService.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (httpDataSource == null) {
                    httpDataSource = HttpDataSourceImpl.getInstance(apiService, model);
                }
                if (localDataSource == null) {
                    localDataSource = LocalDataSourceImpl.getInstance(model);
                }
                // Double check release.
                if (INSTANCE == null) {
                    // Checked again inside the lock so two threads that both saw null still create
                    // only one repository.
                    INSTANCE = new WorkRepository(httpDataSource, localDataSource);
                }

            }
        }
        HttpDataSourceImpl.getInstance(apiService, model);
        return INSTANCE;
    }

    public static void destroyInstance() {


        // Only the repository is cleared; the static service and sources are kept and reused by
        // the next getInstance.
        INSTANCE = null;
    }


    @Override     //物料接口
    public Observable<ResultBeanNew> materialContents(RequestBody data, final String md5key) {
        // The network state is read on every call, so one repository can switch between HTTP and
        // cache as the connection changes.
        if (NetworkUtil.getNetState(Utils.getContext()) == NetworkUtil.NET_CNNT_BAIDU_OK) {
            return mHttpDataSource.materialContents(data, md5key);
        } else {
            // The md5key is the same key HttpDataSourceImpl caches under, so offline reads return
            // the last saved online response.
            return mLocalDataSource.materialContents(md5key);
        }
    }

    @Override     //物料接口
    public Observable<List<MaterialBean>> materialContentstoOne(RequestBody data, final String md5key) {
        if (NetworkUtil.getNetState(Utils.getContext()) == NetworkUtil.NET_CNNT_BAIDU_OK) {
            return mHttpDataSource.materialContentstoOne(data, md5key);
        } else {
            return mLocalDataSource.materialContentstoOne(md5key);
        }
    }
}

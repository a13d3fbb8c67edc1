/*
 * Reads guide image materials from the local cache by handing the URL and the bound BaseViewModel
 * to RxDataUtil.getCacheData. One instance serves the process.
 */
package com.galletec.club.module_main.data.source.sourceimpl;

import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.util.RxDataUtil;
import com.galletec.club.module_main.data.source.LocalDataSource;

import io.reactivex.Observable;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 本地数据获取类
 */
public class LocalDataSourceImpl implements LocalDataSource {
    private BaseViewModel baseModel = null;
    private static volatile LocalDataSourceImpl INSTANCE;

    private LocalDataSourceImpl(BaseViewModel baseModel) {
        this.baseModel = baseModel;
    }

    /**
     * Only the first call's view model is kept; later calls return the existing instance and
     * ignore their argument, unlike HttpDataSourceImpl.
     */
    public static LocalDataSourceImpl getInstance(BaseViewModel model) {
        if (INSTANCE == null) {
            synchronized (LocalDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LocalDataSourceImpl(model);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The next getInstance then binds its own view model.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    @Override
    public Observable<List<MaterialBean>> guideImg(String url) {
        return RxDataUtil.getCacheData(url, baseModel);
    }
}

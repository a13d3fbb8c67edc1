/*
 * Serves the work module's material data from the device cache when the repository finds no
 * connection. Both lookups go through RxDataUtil.getCacheData with the key and the view model kept
 * by the singleton.
 */
package com.galletec.club.module_work.data.source.sourceimpl;

import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.http.bean.resouse.ResultBeanNew;
import com.galletec.club.module_base.util.RxDataUtil;
import com.galletec.club.module_work.data.source.LocalDataSource;

import io.reactivex.Observable;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class LocalDataSourceImpl implements LocalDataSource {
    private static volatile LocalDataSourceImpl INSTANCE = null;
    /**
     * Set once by the first getInstance call; unlike the HTTP source, later calls never replace
     * it.
     */
    private BaseViewModel baseModel = null;

    private LocalDataSourceImpl(BaseViewModel baseModel) {

        this.baseModel = baseModel;
    }

    public static LocalDataSourceImpl getInstance(BaseViewModel baseModel) {
        if (INSTANCE == null) {
            synchronized (LocalDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LocalDataSourceImpl(baseModel);
                }
            }
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }


    @Override
    public Observable<ResultBeanNew> materialContents(String key) {

        // The element type comes from the return type, so the key must hold data saved with the
        // matching type by HttpDataSourceImpl.
        return RxDataUtil.getCacheData(key,baseModel);
    }

    @Override
    public Observable<List<MaterialBean>> materialContentstoOne(String key) {
        return RxDataUtil.getCacheData(key,baseModel);
    }
}

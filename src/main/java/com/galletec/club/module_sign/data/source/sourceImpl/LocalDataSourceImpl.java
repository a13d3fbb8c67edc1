/*
 * Process-wide holder of a view model for local data. Only the argument of the first getInstance
 * is stored, and later arguments are ignored until destroyInstance clears the instance.
 */
package com.galletec.club.module_sign.data.source.sourceImpl;

import com.galletec.club.module_sign.data.source.LocalDataSource;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class LocalDataSourceImpl implements LocalDataSource {
    /**
     * Volatile for the double-checked creation below.
     */
    private static volatile LocalDataSourceImpl INSTANCE = null;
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

    /**
     * 销毁单例
     */
    public static void destroyInstance() {
        // A later getInstance then stores its own argument.
        INSTANCE = null;
    }
}

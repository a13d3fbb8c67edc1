/*
 * Holds one shared repository instance that keeps an HTTP data source and a local data source.
 * getInstance creates it lazily, and destroyInstance drops it so the next call builds a fresh one.
 */
package com.galletec.club.module_home.data;

import com.galletec.club.module_home.data.source.HttpDataSource;
import com.galletec.club.module_home.data.source.LocalDataSource;

import me.goldze.mvvmhabit.base.BaseModel;

public class UserLoginRepository extends BaseModel {

    private final HttpDataSource mHttpDataSource;
    private final LocalDataSource mLocalDataSource;

    private UserLoginRepository(HttpDataSource httpDataSource,
                                LocalDataSource localDataSource) {
        mHttpDataSource = httpDataSource;
        mLocalDataSource = localDataSource;
    }

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile UserLoginRepository INSTANCE = null;

    /**
     * Only the first successful call uses its arguments. Later calls return the existing instance
     * and ignore the sources they pass, until destroyInstance runs.
     */
    public static UserLoginRepository getInstance(HttpDataSource httpDataSource, LocalDataSource localDataSource) {
        if (INSTANCE == null) {
            synchronized (UserLoginRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UserLoginRepository(httpDataSource, localDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Clears the reference only; callers still holding the old instance keep using it.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

}

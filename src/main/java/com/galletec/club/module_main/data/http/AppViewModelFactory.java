/*
 * Keeps one process-wide ViewModel factory that holds the Application and a UserLoginRepository
 * from Injection; its create method throws IllegalArgumentException naming the requested class,
 * whatever class is asked for.
 */
package com.galletec.club.module_main.data.http;

import android.annotation.SuppressLint;
import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.galletec.club.module_home.data.UserLoginRepository;

public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Holds the Application in a static field; the Application object lasts as long as the
     * process.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile AppViewModelFactory INSTANCE;

    private final Application mApplication;
    UserLoginRepository mRepository ;
    /**
     * Double-checked locking on the volatile field builds the factory once; the application passed
     * to any later call is ignored.
     */
    public static AppViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppViewModelFactory(application, Injection.provideUserLoginRepository());
                }
            }
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }
    private AppViewModelFactory(Application application, UserLoginRepository repository) {
        this.mApplication = application;
        this.mRepository = repository;
    }

    @SuppressLint("NewApi")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}

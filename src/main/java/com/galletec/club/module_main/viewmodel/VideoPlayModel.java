/*
 * Adds no behavior of its own; both constructors only forward the application and a repository to
 * GlobeBaseViewModel, the one-argument form passing null.
 */
package com.galletec.club.module_main.viewmodel;

import android.app.Application;

import com.galletec.club.module_base.base.GlobeBaseViewModel;
import com.galletec.club.module_home.data.UserLoginRepository;

public class VideoPlayModel extends GlobeBaseViewModel {

    public VideoPlayModel(Application application) {
        this(application,null);
    }

    public VideoPlayModel(Application application, UserLoginRepository repository) {
        super(application,repository);
    }
}

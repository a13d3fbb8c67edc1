/*
 * Backs a page whose only action is a back command: backClick calls the base class finish()
 * whenever the bound view triggers it.
 */
package com.galletec.club.module_sign.viewModule;

import android.app.Application;

import com.galletec.club.module_base.base.GlobeBaseViewModel;
import com.galletec.club.module_sign.data.SignRepository;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ErrorPageModel extends GlobeBaseViewModel {

    public ErrorPageModel(Application application) {
        // Delegates with a null repository, so the base view model gets no SignRepository from
        // this constructor.
        this(application,null);

    }

    public ErrorPageModel(Application application, SignRepository repository) {
        super(application, repository);
    }

    //返回
    public BindingCommand backClick=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

}

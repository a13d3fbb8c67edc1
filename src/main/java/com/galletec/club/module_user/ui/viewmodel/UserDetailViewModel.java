/*
 * Keeps a name for a detail screen and, when the back command runs, posts that name on the RxBus
 * for an earlier screen to pick up, then closes this screen; setName is the only way the name gets
 * in.
 */
package com.galletec.club.module_user.ui.viewmodel;

import android.app.Application;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.galletec.club.module_base.base.GlobeBaseViewModel;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;

public class UserDetailViewModel extends GlobeBaseViewModel {

    public ObservableField<String> nameObservable = new ObservableField<>();

    public UserDetailViewModel(Application application) {
        super(application);

    }

    //返回点击事件
    public BindingCommand backOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // A null or empty name posts nothing, so listeners get only a real value, while finish
            // still runs either way.
            if (!TextUtils.isEmpty(nameObservable.get())) {   //返回给上页面View
                RxBus.getDefault().post(nameObservable.get());
            }
            finish();
        }
    });


    public void setName(String name) {
        nameObservable.set(name);
    }


}

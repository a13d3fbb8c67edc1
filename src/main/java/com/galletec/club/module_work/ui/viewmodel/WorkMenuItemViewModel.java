/*
 * Wraps one material as a menu entry: it keeps the bean, its name and an image URL, and routes a
 * click through the shared GlobeBaseViewModel with the stored event id.
 */
package com.galletec.club.module_work.ui.viewmodel;

import android.databinding.ObservableField;

import com.galletec.club.module_base.base.GlobeBaseViewModel;
import com.galletec.club.module_base.http.bean.MaterialBean;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class WorkMenuItemViewModel extends ItemViewModel {


    public ObservableField<String> text = new ObservableField<>();
    public ObservableField<String> imgPath = new ObservableField<>();
    public ObservableField<MaterialBean> mmaterialBean = new ObservableField<>();
    /**
     * Event id passed to appRouterConter on click; set by the constructor.
     */
    private String eventId = "";
    /**
     * 点击事件
     */
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The bean and view model are read at click time, so a later mmaterialBean.set(...)
            // changes where the click goes.
            globeBaseViewModel.appRouterConter(
                    eventId, mmaterialBean.get());
        }
    });

    public GlobeBaseViewModel globeBaseViewModel;

    public WorkMenuItemViewModel(GlobeBaseViewModel viewModel, MaterialBean materialBean, String eventId) {
        super(viewModel);
        // The bean must be non-null, since getName and getPicUrl are called on it below.
        mmaterialBean.set(materialBean);
        this.globeBaseViewModel = viewModel;
        text.set(materialBean.getName());
        this.eventId = eventId;
        //获取数据
        imgPath.set("https://app-server.example/eip/global/file/preview/" + materialBean.getPicUrl());

    }

}

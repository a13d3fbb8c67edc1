/*
 * Backs one clickable home menu entry. The constructor copies a MaterialBean's name and picture
 * into bindable fields and keeps the parent GlobeBaseViewModel and the event id. A click passes
 * that event id and the bean back to the parent's appRouterConter.
 */
package com.galletec.club.module_home.ui.viewmodel;

import android.databinding.ObservableField;

import com.galletec.club.module_base.base.GlobeBaseViewModel;
import com.galletec.club.module_base.http.bean.MaterialBean;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class HomeMenuItemViewModel extends ItemViewModel {
    //文字
    public ObservableField<String> text = new ObservableField<>();
    //图标
    public ObservableField<String> imgPath = new ObservableField<>();

    public ObservableField<MaterialBean> mmaterialBean = new ObservableField<>();

    private String eventId = "";

    //点击
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //按素材跳转到对应页面
            globeBaseViewModel.appRouterConter(eventId, mmaterialBean.get());
        }
    });

    public GlobeBaseViewModel globeBaseViewModel;

    public HomeMenuItemViewModel(GlobeBaseViewModel viewModel, MaterialBean materialBean, String eventIds) {
        super(viewModel);
        mmaterialBean.set(materialBean);
        this.globeBaseViewModel = viewModel;
        this.eventId = eventIds;
        // materialBean must be non-null here, or getName() throws a NullPointerException.
        text.set(materialBean.getName());
        // The picture path is appended to the fixed preview prefix unchanged; a null picUrl
        // becomes the text "null".
        imgPath.set("https://files.example/eip/global/file/preview/" + materialBean.getPicUrl());
    }
}

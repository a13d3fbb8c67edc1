/*
 * Backs one home activity card built from a MaterialBean. The constructor fills the name, image
 * URL, start and end dates and a popularity label. A click reports participation to the
 * HomeViewModel before routing to the bean's page.
 */
package com.galletec.club.module_home.ui.viewmodel;

import android.databinding.ObservableField;

import com.galletec.club.module_base.http.bean.MaterialBean;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.StringUtils;

public class HomeSqhdItemViewModel extends ItemViewModel {
    //文字
    public ObservableField<String> text = new ObservableField<>();
    //图标
    public ObservableField<String> imgPath = new ObservableField<>();
    public ObservableField<MaterialBean> mmaterialBean = new ObservableField<>();
    //开始日期
    public ObservableField<String> startTime = new ObservableField<>("--");
    //结束日期
    public ObservableField<String> endTime = new ObservableField<>("--");
    //参与人数
    public ObservableField<String> tjNumber = new ObservableField<>("0人气");

    private String eventId = "";

    //点击
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //记录参与后按素材跳转到对应页面
            homeViewModel.activityCrowd(mmaterialBean.get());
            // Routing runs only after activityCrowd returns, and both calls get the same bean and
            // event id.
            homeViewModel.appRouterConter(eventId, mmaterialBean.get());
        }
    });

    public HomeViewModel homeViewModel;

    public HomeSqhdItemViewModel(HomeViewModel viewModel, MaterialBean materialBean, String eventIds) {
        super(viewModel);
        mmaterialBean.set(materialBean);
        this.homeViewModel = viewModel;
        this.eventId = eventIds;
        text.set(materialBean.getName());
        // The image URL is the fixed preview prefix plus getPicUrl() unchanged.
        imgPath.set("https://files.example/eip/global/file/preview/" + materialBean.getPicUrl());
        //只保留日期部分
        if (!StringUtils.isEmpty(materialBean.getStartTime()) && materialBean.getStartTime().length() > 10) {
            startTime.set(materialBean.getStartTime().substring(0, 10));
        }
        if (!StringUtils.isEmpty(materialBean.getEndTime()) && materialBean.getEndTime().length() > 10) {
            endTime.set(materialBean.getEndTime().substring(0, 10));
        }
        // This always replaces the "0人气" default, so a count of 12 shows as "12人气".
        tjNumber.set(materialBean.getActivityCrowdNum() + "人气");
    }
}

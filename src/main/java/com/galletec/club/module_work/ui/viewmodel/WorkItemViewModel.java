/*
 * Holds one service section: a heading taken from the section's first material, and one
 * WorkMenuItemViewModel per material, laid out with work_middle_menu. Null or empty input leaves
 * the heading unset and the menu empty.
 */
package com.galletec.club.module_work.ui.viewmodel;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.galletec.club.module_base.base.GlobeBaseViewModel;
import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_work.BR;
import com.galletec.club.module_work.R;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 每条Item的ViewModel
 */
public class WorkItemViewModel extends ItemViewModel {


    public ObservableField<String> text = new ObservableField<>();

    public ObservableList<WorkMenuItemViewModel> middleMenuList = new ObservableArrayList<>();

    /**
     * Binds each menu entry to the viewModel variable, which WorkMiddleMenuBindingImpl accepts.
     */
    public ItemBinding<WorkMenuItemViewModel> itemmiddleBinding= ItemBinding.of(BR.viewModel, R.layout.work_middle_menu);

    public WorkItemViewModel(BaseViewModel viewModel, List<MaterialBean> materialBeanList) {
        super(viewModel);
        //获取数据
        if (materialBeanList != null && !materialBeanList.isEmpty()){
            text.set(materialBeanList.get(0).getMaterialName());
        }
        if (materialBeanList != null && !materialBeanList.isEmpty()){
            for (MaterialBean materialBean : materialBeanList) {
                // The parent is cast to GlobeBaseViewModel, so passing any other BaseViewModel
                // throws ClassCastException; every entry gets the "servicePageClick" event id.
                middleMenuList.add(new WorkMenuItemViewModel((GlobeBaseViewModel) viewModel, materialBean,"servicePageClick"));
            }
        }
    }



}

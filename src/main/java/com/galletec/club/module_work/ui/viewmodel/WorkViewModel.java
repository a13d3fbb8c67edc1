/*
 * Loads the service page: on creation it requests five service sections and the banner in one
 * call. Each non-empty section of the response becomes one WorkItemViewModel in observableList,
 * and the banner materials go into bannerMenuList. The fragment then fills the banner when
 * bannerChange fires. The menu entries route clicks back through this object, since it is passed
 * down to each WorkMenuItemViewModel as their GlobeBaseViewModel.
 */
package com.galletec.club.module_work.ui.viewmodel;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.util.Log;

import com.galletec.club.module_base.base.GlobeBaseViewModel;
import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.http.bean.resouse.ResultBeanNew;
import com.galletec.club.module_work.BR;
import com.galletec.club.module_work.data.WorkRepository;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class WorkViewModel extends GlobeBaseViewModel {

    /**
     * Each element is one section, shown with item_work; its order is the order of the checks in
     * initData.
     */
    public ObservableList<WorkItemViewModel> observableList = new ObservableArrayList<>();
    public ItemBinding<WorkItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, com.galletec.club.module_work.R.layout.item_work);
    //Banner数据
    public ObservableList<MaterialBean> bannerMenuList = new ObservableArrayList<>();

    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();

    public WorkViewModel(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The request runs once each time onCreate is called.
        initData();
    }


    /**
     * 初始化列表
     */
    public void initData() {
        // Six keys are each mapped to an empty string; the response getters read one list per key,
        // with "Property-Banner" arriving as getProperty_Banner.
        WorkRepository.getInstance(this)
                .materialContents(
                        new Builder()
                                .createMap()
                                .putTomap("property_services", "")
                                .putTomap("services_my_house", "")
                                .putTomap("new_house_delivery", "")
                                .putTomap("electric_vehicle", "")
                                .putTomap("rent_and_sale_zone", "")
                                .putTomap("Property-Banner", "")
                                .mapFinishToBody(), Api.PHConstant.SERVICE_MATERRACONTENTS)
                .subscribe(new Consumer<ResultBeanNew>() {
                    @Override
                    public void accept(ResultBeanNew resultBeanNew) {
                        // A null result adds nothing and fires no event.
                        if (resultBeanNew != null) {
                            // Sections are added in a fixed order and a null or empty one is
                            // skipped, so later sections move up: if services_my_house is empty,
                            // new_house_delivery takes index 1.
                            if (resultBeanNew.getProperty_services() != null && !resultBeanNew.getProperty_services().isEmpty()) {
                                observableList.add(
                                        new WorkItemViewModel(WorkViewModel.this,
                                                resultBeanNew.getProperty_services()));
                            }
                            if (resultBeanNew.getServices_my_house() != null && !resultBeanNew.getServices_my_house().isEmpty()) {
                                observableList.add(
                                        new WorkItemViewModel(WorkViewModel.this,
                                                resultBeanNew.getServices_my_house()));
                            }
                            if (resultBeanNew.getNew_house_delivery() != null && !resultBeanNew.getNew_house_delivery().isEmpty()) {
                                observableList.add(
                                        new WorkItemViewModel(WorkViewModel.this,
                                                resultBeanNew.getNew_house_delivery()));
                            }
                            if (resultBeanNew.getElectric_vehicle() != null && !resultBeanNew.getElectric_vehicle().isEmpty()) {
                                observableList.add(
                                        new WorkItemViewModel(WorkViewModel.this,
                                                resultBeanNew.getElectric_vehicle()));
                            }
                            if (resultBeanNew.getRent_and_sale_zone() != null && !resultBeanNew.getRent_and_sale_zone().isEmpty()) {
                                observableList.add(
                                        new WorkItemViewModel(WorkViewModel.this,
                                                resultBeanNew.getRent_and_sale_zone()));
                            }
                            if (resultBeanNew.getProperty_Banner() != null && !resultBeanNew.getProperty_Banner().isEmpty()) {
                                // Items are appended and the list is never cleared here, so each
                                // further call of initData adds to what is already there.
                                bannerMenuList.addAll(resultBeanNew.getProperty_Banner());
                            }
                            // Fires for every non-null result, even with no banner items, and the
                            // fragment then fills the banner with whatever the list holds.
                            uc.bannerChange.call();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the error is only logged; both lists stay as they were and no
                        // event fires, and String.valueOf turns a null message into the text
                        // "null".
                        Log.i("*****", String.valueOf(throwable.getMessage()));
                    }
                });
    }


    /**
     * Events the fragment observes for view updates.
     */
    public class UIChangeObservable {
        //请求列表数据完成
        public SingleLiveEvent<Boolean> bannerChange = new SingleLiveEvent();
    }

}

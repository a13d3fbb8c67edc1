/*
 * Backs the home screen by loading server material into observable lists and fields that layouts
 * bind to, and by exposing click commands. onCreate triggers initData, which asks for six material
 * keys in one request. The reply is split into the banner list, three menu sections, the activity
 * list and an optional popup. Each menu section keeps raw MaterialBean entries plus
 * HomeMenuItemViewModel wrappers, whose ItemBinding pairs them with a layout through BR.viewModel.
 * The view learns about banner changes, completed sections, popups and the scan action through the
 * SingleLiveEvent fields of uc.
 */
package com.galletec.club.module_home.ui.viewmodel;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;
import android.util.Log;

import com.galletec.club.module_base.base.GlobeBaseViewModel;
import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.http.bean.ResultBean;
import com.galletec.club.module_base.http.bean.UserBean;
import com.galletec.club.module_base.http.bean.resouse.ResultBeanNew;
import com.galletec.club.module_base.http.bean.resouse.WyNotices;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_home.BR;
import com.galletec.club.module_home.R;
import com.galletec.club.module_home.data.HomeRepository;
import com.galletec.club.module_home.ui.adapter.ViewPagerBindingAdapter;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 首页：素材菜单、未读消息、物业公告、社区活动
 */
public class HomeViewModel extends GlobeBaseViewModel {

    //顶部登录提示
    public ObservableField<String> loginTxt = new ObservableField<>("");
    //未读消息数
    public ObservableField<String> msgUnRead = new ObservableField<>("");
    //物业公告
    public ObservableField<String> wyNotice = new ObservableField<>("");

    //Banner数据
    public ObservableList<MaterialBean> bannerMenuList = new ObservableArrayList<>();
    //常用功能
    public ObservableList<MaterialBean> topList = new ObservableArrayList<>();
    /**
     * Holds the wrappers for topList in the same order. itemTopBinding renders each one with
     * home_top_menu.
     */
    public ObservableList<HomeMenuItemViewModel> topMenuList = new ObservableArrayList<>();
    /**
     * Each item is set as the BR.viewModel variable of a home_top_menu binding, which is the only
     * variable that binding accepts.
     */
    public ItemBinding<HomeMenuItemViewModel> itemTopBinding = ItemBinding.of(BR.viewModel, R.layout.home_top_menu);
    //业务入口
    public ObservableList<MaterialBean> middleList = new ObservableArrayList<>();
    /**
     * Holds the wrappers for middleList, filled by fillMenu from business_function_entrance.
     */
    public ObservableList<HomeMenuItemViewModel> middleMenuList = new ObservableArrayList<>();
    /**
     * Pairs the business-entrance wrappers with the home_middle_menu layout.
     */
    public ItemBinding<HomeMenuItemViewModel> itemmiddleBinding = ItemBinding.of(BR.viewModel, R.layout.home_middle_menu);
    //业主福利
    public ObservableList<MaterialBean> yzflgList = new ObservableArrayList<>();
    /**
     * Holds the wrappers for yzflgList, filled from index-recommended-goods.
     */
    public ObservableList<HomeMenuItemViewModel> yzflgMenuList = new ObservableArrayList<>();
    /**
     * Pairs yzflgMenuList entries with home_yzfl_menu.
     */
    public ItemBinding<HomeMenuItemViewModel> itemYzflgBinding = ItemBinding.of(BR.viewModel, R.layout.home_yzfl_menu);
    //社区活动
    public ObservableList<HomeSqhdItemViewModel> sqhdMenuList = new ObservableArrayList<>();
    /**
     * Renders index_active entries, which initData wraps in HomeSqhdItemViewModel.
     */
    public ItemBinding<HomeSqhdItemViewModel> itemSqhdBinding = ItemBinding.of(BR.viewModel, R.layout.home_sqhd_item);
    //为你推荐
    public ObservableList<HomeMenuItemViewModel> tjMenuList = new ObservableArrayList<>();
    /**
     * tjMenuList is filled only by getTJ, not by initData.
     */
    public ItemBinding<HomeMenuItemViewModel> itemTjBinding = ItemBinding.of(BR.viewModel, R.layout.home_bottom_menu);

    //ViewPager
    public SingleLiveEvent<String> itemClickEvent = new SingleLiveEvent<>();
    /**
     * Page models for the ViewPager. addPage replaces them with a single page.
     */
    public ObservableList<ViewPagerItemViewModel> items = new ObservableArrayList<>();
    /**
     * Each page is bound through BR.viewModel into item_viewpager.
     */
    public ItemBinding<ViewPagerItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_viewpager);
    public ViewPagerBindingAdapter adapter = new ViewPagerBindingAdapter();
    /**
     * Each page's title is its item's text, so the text given to ViewPagerItemViewModel in addPage
     * becomes the page title.
     */
    public final BindingViewPagerAdapter.PageTitles<ViewPagerItemViewModel> pageTitles = new BindingViewPagerAdapter.PageTitles<ViewPagerItemViewModel>() {
        @Override
        public CharSequence getPageTitle(int position, ViewPagerItemViewModel item) {
            return item.text;
        }
    };
    /**
     * Only logs the selected index. No state changes when the page changes.
     */
    public BindingCommand<Integer> onPageSelectedCommand = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer index) {
            Log.i("home--page", "selected " + index);
        }
    });

    /**
     * A single instance shared by every command and loader in this class, so the view observes one
     * set of events.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * The constructor does no loading. Data first arrives through onCreate.
     */
    public HomeViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the material request starts here. getTJ, getMsgUnRead, getWyNotice and addPage are
        // not called by this class.
        initData();
    }

    //登录/注册
    public BindingCommand btnClick_login = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The result of isLogin is not used. This command only runs the isLogin(false) check.
            isLogin(false);
        }
    });

    //扫一扫
    public BindingCommand btnClick_sys = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // uc.btnSys fires only when isLogin returns true, so the view acts on scan only for
            // that case.
            if (isLogin(false)) {
                uc.btnSys.call();
            }
        }
    });

    //搜索
    public BindingCommand btnClick_ss = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Builds the target from Api.h5_for_native and the search path, and passes null for
            // the three trailing arguments.
            openPage(Api.h5_for_native + Api.LocationPath.HOME_SEARCH, "搜索", null, null, null);
        }
    });

    //客服
    public BindingCommand btnClick_service = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // No login check here, unlike the message and notice commands.
            openPage(Api.h5_for_native + Api.LocationPath.HOME_LINKE_SERVIER, "在线客服", null, null, null);
        }
    });

    //消息
    public BindingCommand btnClick_xx = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (isLogin(false)) {
                // Opens the message page only when isLogin returns true.
                openPage(Api.h5_for_native + Api.LocationPath.HOME_MESSAGE, "消息", null, null, null);
            }
        }
    });

    //物业公告
    public BindingCommand btnClick_wygg = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (isLogin(false)) {
                // Gated on isLogin, the same as the message command.
                openPage(Api.h5_for_native + Api.LocationPath.HOME_NOTICE, "物业公告", null, null, null);
            }
        }
    });

    //查看更多活动
    public BindingCommand btnClick_ckgdhd = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The appended "1" separates this list from the "2" used by btnClick_ckgdtj on the
            // same HOME_ACTIVELIST path.
            openPage(Api.h5_for_native + Api.LocationPath.HOME_ACTIVELIST + "1", "社区活动", null, null, null);
        }
    });

    //查看更多推荐
    public BindingCommand btnClick_ckgdtj = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Same path as the activity list, with "2" appended instead of "1".
            openPage(Api.h5_for_native + Api.LocationPath.HOME_ACTIVELIST + "2", "为你推荐", null, null, null);
        }
    });

    /**
     * 首页素材：banner、弹窗、常用功能、业务入口、业主福利、社区活动
     */
    public void initData() {
        // Sends all six keys, each with an empty value, and files the reply under
        // HOME_MATERRACONTENTS. A failed request is only logged, leaving every list as it was.
        HomeRepository.getInstance(this)
                .materialContents(new Builder().createMap()
                        .putTomap("common_popu", "")
                        .putTomap("index-coupons", "")
                        .putTomap("common_functions", "")
                        .putTomap("business_function_entrance", "")
                        .putTomap("index-recommended-goods", "")
                        .putTomap("index_active", "")
                        .mapFinishToBody(), Api.PHConstant.HOME_MATERRACONTENTS)
                .subscribe(new Consumer<ResultBeanNew>() {
                    @Override
                    public void accept(ResultBeanNew resultBeanNew) {
                        // A null reply leaves all lists and events untouched.
                        if (resultBeanNew == null) {
                            return;
                        }
                        // Cleared before refilling, so a reply with no index-coupons empties the
                        // banner rather than keeping stale entries.
                        bannerMenuList.clear();
                        if (resultBeanNew.getIndex_coupons() != null) {
                            bannerMenuList.addAll(resultBeanNew.getIndex_coupons());
                        }
                        // Fires even when the banner ended up empty, so the view can rebuild it on
                        // every reply.
                        uc.bannerChange.call();

                        // Each homeType value is set after its section's lists are filled, and it
                        // equals the key that section was loaded from.
                        fillMenu(resultBeanNew.getCommon_functions(), topList, topMenuList);
                        uc.homeType.setValue("common_functions");
                        fillMenu(resultBeanNew.getBusiness_function_entrance(), middleList, middleMenuList);
                        uc.homeType.setValue("business_function_entrance");
                        fillMenu(resultBeanNew.getIndex_recommended_goods(), yzflgList, yzflgMenuList);
                        uc.homeType.setValue("index-recommended-goods");

                        // Rebuilt from scratch, so a missing index_active leaves the activity list
                        // empty.
                        sqhdMenuList.clear();
                        if (resultBeanNew.getIndex_active() != null) {
                            for (MaterialBean bean : resultBeanNew.getIndex_active()) {
                                sqhdMenuList.add(new HomeSqhdItemViewModel(HomeViewModel.this, bean, "indexPageClick"));
                            }
                        }

                        // Only the first common_popu entry is shown. A null or empty list shows no
                        // popup.
                        if (resultBeanNew.getCommon_popu() != null && !resultBeanNew.getCommon_popu().isEmpty()) {
                            uc.showDialog.setValue(resultBeanNew.getCommon_popu().get(0));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("*****", "" + throwable.getMessage());
                    }
                });
    }

    /**
     * Clears both lists first, so null data leaves the section empty. Otherwise list gets the raw
     * beans and menuList gets one wrapper per bean in the same order: three beans give three
     * entries in each.
     */
    private void fillMenu(List<MaterialBean> data, ObservableList<MaterialBean> list, ObservableList<HomeMenuItemViewModel> menuList) {
        list.clear();
        menuList.clear();
        if (data == null) {
            return;
        }
        list.addAll(data);
        for (MaterialBean bean : data) {
            menuList.add(new HomeMenuItemViewModel(this, bean, "indexPageClick"));
        }
    }

    /**
     * 为你推荐
     */
    public void getTJ() {
        // Uses Api.PHConstant.index_benefits both as the only requested key and as the second
        // argument of materialContents.
        HomeRepository.getInstance(this)
                .materialContents(new Builder().createMap()
                        .putTomap(Api.PHConstant.index_benefits, "")
                        .mapFinishToBody(), Api.PHConstant.index_benefits)
                .subscribe(new Consumer<ResultBeanNew>() {
                    @Override
                    public void accept(ResultBeanNew resultBeanNew) {
                        // A null reply keeps the previous recommendations. A reply without
                        // index_benefits clears them.
                        if (resultBeanNew == null) {
                            return;
                        }
                        tjMenuList.clear();
                        if (resultBeanNew.getIndex_benefits() != null) {
                            for (MaterialBean bean : resultBeanNew.getIndex_benefits()) {
                                tjMenuList.add(new HomeMenuItemViewModel(HomeViewModel.this, bean, "indexPageClick"));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("*****", "" + throwable.getMessage());
                    }
                });
    }

    /**
     * 未读消息数
     */
    public void getMsgUnRead() {
        // With no stored user, or a user with a null id, the request is sent with userId "".
        UserBean user = AppUtil.getUser(Utils.getContext());
        HomeRepository.getInstance(this)
                .getMsgUnRead(new Builder().createMap()
                        .putTomap("userId", user == null || user.getId() == null ? "" : user.getId())
                        .mapFinishToBody())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer count) {
                        // A count of 5 gives "5". A count of 0, a negative count or null gives "",
                        // so msgUnRead shows nothing.
                        msgUnRead.set(count != null && count > 0 ? String.valueOf(count) : "");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("*****", "" + throwable.getMessage());
                    }
                });
    }

    /**
     * 最新一条物业公告
     */
    public void getWyNotice() {
        // Only the first notice's title is kept. A null or empty list leaves wyNotice as it was.
        HomeRepository.getInstance(this)
                .getWyNotices(Api.PHConstant.HOME_NOTICE)
                .subscribe(new Consumer<List<WyNotices>>() {
                    @Override
                    public void accept(List<WyNotices> list) {
                        if (list != null && !list.isEmpty()) {
                            wyNotice.set(list.get(0).getTitle());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("*****", "" + throwable.getMessage());
                    }
                });
    }

    /**
     * 活动报名（人气 +1）
     */
    public void activityCrowd(MaterialBean bean) {
        // A null bean sends no request.
        if (bean == null) {
            return;
        }
        HomeRepository.getInstance(this)
                .activityCrowd(new Builder().createMap()
                        .putTomap("id", bean.getId())
                        .mapFinishToBody())
                .subscribe(new Consumer<ResultBean>() {
                    @Override
                    public void accept(ResultBean resultBean) {
                        // A toast is shown only for a non-null reply that is not isSucceed.
                        // Success and null replies are silent, and errors are only logged.
                        if (resultBean != null && !resultBean.isSucceed()) {
                            ToastUtils.showShort(resultBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("*****", "" + throwable.getMessage());
                    }
                });
    }

    /**
     * 添加 ViewPager 页面
     */
    public void addPage() {
        // Clears first, so repeated calls still leave exactly one page.
        items.clear();
        items.add(new ViewPagerItemViewModel(this, "精选"));
    }

    /**
     * An inner class, so each instance belongs to the HomeViewModel that created it. Its events
     * are set by initData and btnClick_sys and observed by the view.
     */
    public class UIChangeObservable {
        //素材类型加载完成
        public SingleLiveEvent<String> homeType = new SingleLiveEvent<>();
        //Banner数据更改
        public SingleLiveEvent<Boolean> bannerChange = new SingleLiveEvent<>();
        //物业公告弹窗
        public SingleLiveEvent<MaterialBean> showDialog = new SingleLiveEvent<>();
        //扫一扫
        public SingleLiveEvent<Boolean> btnSys = new SingleLiveEvent<>();
    }
}

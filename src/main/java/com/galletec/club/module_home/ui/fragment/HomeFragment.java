package com.galletec.club.module_home.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.collection.GrowingIO;
import com.galletec.club.module_base.base.BaseFragment;
import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.http.bean.UserBean;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_base.util.DateUtil;
import com.galletec.club.module_base.util.PopupWindowUtils;
import com.galletec.club.module_base.util.cusinterface.PopupWindowClickCallBack;
import com.galletec.club.module_base.widget.CustomPopupWindow;
import com.galletec.club.module_base.widget.pullrefresh.PullRefreshLayout;
import com.galletec.club.module_base.widget.pullrefresh.RefreshMode;
import com.galletec.club.module_home.BR;
import com.galletec.club.module_home.R;
import com.galletec.club.module_home.databinding.FragmentHomeBinding;
import com.galletec.club.module_home.ui.viewmodel.HomeViewModel;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页
 */
@Route(path = "/home/Home")
public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeViewModel> {
    Disposable subscribe;

    private boolean isHideShow = true;

    @Override
    public void initImmersionBar() {
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    CustomPopupWindow customPopupWindow;

    @Override
    public void initData() {
        //custom event tracker
        GrowingIO.setViewContent(binding.homeScan, "\u9996\u9875\u626b\u4e00\u626b");
        GrowingIO.setViewContent(binding.homeMessageImg, "\u9996\u9875\u6d88\u606f");
        GrowingIO.setViewContent(binding.homeWyggLayout, "\u9996\u9875\u7269\u4e1a\u516c\u544a");
        GrowingIO.setViewContent(binding.homeSearchImg, "\u9996\u9875\u641c\u7d22");
        GrowingIO.setViewContent(binding.homeServiceImg, "\u9996\u9875\u5ba2\u670d");
        GrowingIO.getInstance().setPageName(getActivity(),"\u9996\u9875-\u7cbe\u9009");

        try {
            viewModel.markImpression(binding.homeScan,"indexPageExposure"
                    ,viewModel.getComJSONObjec().put("entryType_vara","\u9996\u9875\u9876\u680f").put("positonName_var","\u9996\u9875\u626b\u4e00\u626b"),null);
            viewModel.markImpression(binding.homeMessageImg, "indexPageExposure"
                    , viewModel.getComJSONObjec().put("entryType_vara","\u9996\u9875\u9876\u680f").put("positonName_var","\u9996\u9875\u6d88\u606f"), null);
            viewModel.markImpression(binding.homeWyggLayout, "indexPageExposure"
                    , viewModel.getComJSONObjec().put("entryType_vara","\u7269\u4e1a\u516c\u544a").put("positonName_var","\u7269\u4e1a\u516c\u544a"),null);
            viewModel.markImpression(binding.homeSearchImg, "indexPageExposure"
                    , viewModel.getComJSONObjec().put("entryType_vara","\u9996\u9875\u9876\u680f").put("positonName_var","\u9996\u9875\u641c\u7d22"),null);
            viewModel.markImpression(binding.homeServiceImg, "indexPageExposure"
                    , viewModel.getComJSONObjec().put("entryType_vara","\u9996\u9875\u9876\u680f").put("positonName_var","\u9996\u9875\u5ba2\u670d"),null);

            viewModel.track("pageview", viewModel.getComJSONObjec().put("pageType_var", "\u4e00\u7ea7\u9875\u9762").put("pageName_var", "\u7cbe\u9009"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each UserBean posted on RxBus, after a login or logout, refreshes the top bar for the
        // new login state.
        subscribe = RxBus.getDefault().toObservable(UserBean.class)
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .subscribe(new Consumer<UserBean>() {
                    @Override
                    public void accept(UserBean homeBean) throws Exception {
                        // The 100 ms delay lets the login state settle before it is read again
                        // through AppUtil.isLogin.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (AppUtil.isLogin(getActivity())) {
                                    viewModel.loginTxt.set(getString(R.string.home_top_login_tip));
                                    viewModel.getWyNotice();
                                    viewModel.getMsgUnRead();
                                } else {
                                    // When logged out, the unread badge is hidden so a count from
                                    // the last account does not stay on screen.
                                    binding.homeMsgUnReadTxt.setVisibility(View.GONE);
                                    viewModel.loginTxt.set(getString(R.string.home_top_nologin_tip));
                                }
                            }
                        }, 100);
                    }
                });
        //将订阅者加入管理站
        RxSubscriptions.add(subscribe);

        binding.homeLayout.setRefreshMode(RefreshMode.PULL_FROM_START);
        binding.homeLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.initData();
                viewModel.getTJ();
                viewModel.getMsgUnRead();
                // Hides the spinner after 1000 ms whether or not the requests above have finished.
                binding.homeLayout.stopRefreshing(1000);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
//设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.sqhdRecyclerView.setLayoutManager(layoutManager);

        //TabLayout绑定ViewPager
        binding.tabs.setupWithViewPager(binding.viewPager);
        //设置TabLayout事件监听
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabs));

        //添加Page
        viewModel.addPage();
    }

    @Override
    public void initViewObservable() {
        //点击事件
        viewModel.itemClickEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String content) {
                ToastUtils.showShort(content);
            }
        });

        viewModel.uc.homeType.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String type) {
                if ("common_functions".equals(type)) {
                    // Only tracks the banner list when it is non-empty, so an empty name list is
                    // never reported.
                    if (viewModel.topList.size() > 0) {
                        GrowingIO.getInstance().trackBanner(binding.homeTopRecyclerView, AppUtil.getNameList(viewModel.topList));
                    }
                } else if ("business_function_entrance".equals(type)) {
                    if (viewModel.middleList.size() > 0) {
                        GrowingIO.getInstance().trackBanner(binding.homeMiddleRecyclerView, AppUtil.getNameList(viewModel.middleList));
                    }
                } else if ("index-recommended-goods".equals(type)) {
                    if (viewModel.yzflgList.size() > 0) {
                        GrowingIO.getInstance().trackBanner(binding.homeYzflgRecyclerView, AppUtil.getNameList(viewModel.yzflgList));
                    }
                }
            }
        });

        //Banner图片数据更改
        viewModel.uc.bannerChange.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean object) {
               // A null or empty banner list hides the banner instead of leaving an empty slider
               // visible.
               if(viewModel.bannerMenuList!=null&&!viewModel.bannerMenuList.isEmpty()){
                   DateUtil.bannerAddDatas(binding.banner, viewModel.bannerMenuList, "indexPageExposure", "Banner\u6a21\u5757");
               }else{
                   binding.banner.setVisibility(View.GONE);
               }
            }
        });
        //banner点击
        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //应用商场路由跳转
                viewModel.appRouterConter("indexPageClick", viewModel.bannerMenuList.get(position));

                //banner点击统计GrowingIO
                try {
                    GrowingIO.getInstance().track("\u9996\u9875banner", new JSONObject().put("bannerName", viewModel.bannerMenuList.get(position).getName()).put("bannerIndex", position));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        /**
         * 弹窗事件:物业公告
         */
        viewModel.uc.showDialog.observe(this, new Observer<MaterialBean>() {
            @Override
            public void onChanged(@Nullable MaterialBean materialBean) {
                // The notice popup only opens while the fragment is visible to the user, as set in
                // setUserVisibleHint.
                if(isHideShow) {
                    PopupWindowUtils.homePopuWindow(getActivity(), binding.homeWyggLayout, materialBean, new PopupWindowClickCallBack() {
                        @Override
                        public void callBack(MaterialBean mb) {
                            viewModel.appRouterConter("indexPageClick", mb);
                        }
                    });
                }
            }
        });

        // Observes with the activity's lifecycle rather than the fragment's, so this observer
        // lives as long as the host activity.
        viewModel.uc.btnSys.observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                AppUtil.scan();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("**********home--setUserVisibleHint:", "setUserVisibleHint\u88ab\u8c03\u7528" + isVisibleToUser);
        if (isVisibleToUser) {
            // Set before homeShowUi so a notice popup fired by its requests is allowed to show.
            isHideShow = true;
            homeShowUi();
        } else {
            isHideShow = false;
            if (binding != null && binding.banner != null) {
                binding.banner.stopAutoPlay();
            }
        }

    }

    /**
     * 调用查看tab、公告、banner场景
     */
    public void homeShowUi() {
        // Restarts the banner autoplay that onPause or hiding stopped; checks the binding because
        // this can run before the view is created.
        if (binding != null && binding.banner != null) {
            binding.banner.startAutoPlay();
        }
        if (AppUtil.isLogin(getActivity())) {
            if (binding != null && viewModel.loginTxt != null) {
                viewModel.loginTxt.set(getString(R.string.home_top_login_tip));
            }
        } else {
            if (binding != null && viewModel.loginTxt != null) {
                viewModel.loginTxt.set(getString(R.string.home_top_nologin_tip));
                // A logged-out user gets an empty unread count so no old badge text remains.
                viewModel.msgUnRead.set("");
            }
        }
        // The 500 ms delay holds off the network calls until after the UI update above; notice and
        // unread calls need a logged-in user.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewModel.getTJ();
                //判断如果登录调用未读消息接口和物业公告接口
                if (AppUtil.isLogin(getActivity())) {
                    viewModel.getWyNotice();
                    viewModel.getMsgUnRead();
                }
            }
        }, 500);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("**********home--onResume:", "onResume\u88ab\u8c03\u7528");
        if (binding != null && binding.banner != null) {
            binding.banner.startAutoPlay();
        }
        if (AppUtil.isLogin(getActivity())) {
            if (binding != null && viewModel.loginTxt != null) {
                viewModel.loginTxt.set(getString(R.string.home_top_login_tip));
            }
        } else {
            if (binding != null && viewModel.loginTxt != null) {
                viewModel.loginTxt.set(getString(R.string.home_top_nologin_tip));
            }
        }
        // homeShowUi sets loginTxt again and starts autoplay again, so the block above repeats its
        // work; it also schedules the delayed fetches.
        homeShowUi();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops autoplay while paused so the banner does not keep cycling off screen.
        if (binding != null && binding.banner != null) {
            binding.banner.stopAutoPlay();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the RxSubscriptions.add in initData; without it the bus callback keeps
        // running after destruction.
        RxSubscriptions.remove(subscribe);
    }

}

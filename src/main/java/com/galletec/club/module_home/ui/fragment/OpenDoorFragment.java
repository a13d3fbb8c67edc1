/*
 * Shows the door-opening screen: a QR code for the selected residential area's key, a drop-down
 * list of areas and a promotional banner. initData builds the header and drop-down views, asks the
 * view model for area data and starts a timed key refresh. The view model answers through the
 * LiveData in viewModel.uc, which initViewObservable turns into list rows, header text and a QR
 * bitmap. viewModel.openDoorDatas and viewModel.selectIndex are the shared state that every key
 * request and display step reads. The BLE client, RxBus subscription and timer are opened during
 * setup and released in onDestroy.
 */
package com.galletec.club.module_home.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.dropdownview.DropDownView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BarcodeFormat;
import com.growingio.android.sdk.collection.GrowingIO;
import com.galletec.club.module_base.base.BaseFragment;
import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.http.bean.UserBean;
import com.galletec.club.module_base.http.bean.resouse.AreaOpenDoorBean;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_base.util.CheckUtils;
import com.galletec.club.module_base.util.DataHelper;
import com.galletec.club.module_base.util.DateUtil;
import com.galletec.club.module_base.util.cusinterface.PermissionsCallBack;
import com.galletec.club.module_base.widget.pullrefresh.PullRefreshLayout;
import com.galletec.club.module_base.widget.pullrefresh.RefreshMode;
import com.galletec.club.module_home.BR;
import com.galletec.club.module_home.R;
import com.galletec.club.module_home.databinding.ActivityOpendoorBinding;
import com.galletec.club.module_home.ui.adapter.OpenDoorExpendedAdapter;
import com.galletec.club.module_home.ui.viewmodel.OpenDoorViewModel;
import com.king.zxing.util.CodeUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import js.ble.service.client.JsBleClient;

import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the fragment with ARouter under this path, so other modules can open it by the path
 * string instead of referencing the class.
 */
@Route(path = "/home/openDoor")
public class OpenDoorFragment extends BaseFragment<ActivityOpendoorBinding, OpenDoorViewModel> {

    /**
     * Created in initData with no data. Filled only by the refershArea observer, so it is null
     * before initData runs.
     */
    private OpenDoorExpendedAdapter adapter = null;
    /**
     * Header label showing the selected area's name, or the "please choose an area" prompt when
     * there is no list or the user is logged out.
     */
    private TextView openDoor_head_areaName;
    /**
     * Handle of the periodic key-refresh stream, captured in onSubscribe so onDestroy can dispose
     * it.
     */
    private Disposable mDisposable;
    /**
     * Request code for the coarse-location request; onRequestPermissionsResult reacts only to this
     * value.
     */
    private static final int MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 100;


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout resource for the fragment's content, bound through ActivityOpendoorBinding.
        return R.layout.activity_opendoor;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Paired with JsBleClient.close() in onDestroy.
        JsBleClient.init(getActivity());

    }

    @Override
    public int initVariableId() {
        // Data-binding variable id under which the view model is exposed to the layout.
        return BR.viewModel;
    }


    /**
     * RxBus subscription for UserBean events, registered with RxSubscriptions and removed again in
     * onDestroy.
     */
    Disposable subscribe;

    /**
     * Arrow icon in the header. dropDownListener rotates it and setUserVisibleHint resyncs it. It
     * stays null until initData, which is why setUserVisibleHint checks it.
     */
    ImageView downImage;

    @Override
    public void initData() {
        super.initData();

        // Gives analytics readable names for the tap target, the pull-to-refresh layout and the
        // face-entry view.
        GrowingIO.setViewContent(binding.homeOpendoorClickImg, "开门界面-点击开门");//设置控件名称
        GrowingIO.setViewContent(binding.homeLayout, "开门界面-下拉刷新");//设置控件名称
        GrowingIO.setViewContent(binding.homeOpendoorFaceAccessControl, "开门界面-人脸信息录入");//设置控件名称

        GrowingIO.getInstance().setPageName(getActivity(), "开门页面");
        try {
            // Page-view event. put returns the same JSONObject, so the properties chain, and a
            // JSONException is only logged.
            viewModel.track("openDoorPV", viewModel.getComJSONObjec().put("pageType_var", "一级页面").put("pageName_var", "开门页面"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both views are inflated without a parent because dropDownView attaches them as its
        // header and expanded content below.
        View topView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_opendoor_headview, null, false);
        View bottomContentView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_opendoor_expanded, null, false);

        LinearLayout main_top_root = topView.findViewById(R.id.main_top_root);
        main_top_root.setVisibility(View.GONE);

        downImage = topView.findViewById(R.id.openDoor_head_down_icon);

        openDoor_head_areaName = topView.findViewById(R.id.openDoor_head_areaName);


        ImageView question_img = topView.findViewById(R.id.question_img);//弹出页面点击事件
        TextView fankui_img = topView.findViewById(R.id.fankui_img);//弹出页面点击事件
        GrowingIO.setViewContent(question_img, "开门界面-问题反馈");//设置控件名称

        question_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens an in-app page whose route is built from the fixed prefix plus an
                // Api.LocationPath constant; the other arguments are analytics labels.
                viewModel.openPage("https://app.example/nativePages/#" + Api.LocationPath.ME_WENTI, "", "openDoorClick", "开门页顶部", "开门界面-常见问题");
            }
        });
        fankui_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.openPage("https://app.example/nativePages/#" + Api.LocationPath.ME_QUESTION, "", "openDoorClick", "开门页顶部", "开门界面-问题反馈");
            }
        });

//        头部设置
        binding.dropDownView.setHeaderView(topView);
        binding.dropDownView.setExpandedView(bottomContentView);
//        尾部展开设置
        final RecyclerView expandedRecyclerView = bottomContentView.findViewById(R.id.openDoor_layout_RecyclerView);
        expandedRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with null data. The list arrives later through uc.refershArea.
        adapter = new OpenDoorExpendedAdapter(null, getActivity());
        expandedRecyclerView.setAdapter(adapter);

        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the user is not logged in the tap returns without expanding or collapsing
                // the area list.
                if (!viewModel.isLogin(false)) {
                    return;
                }
                if (binding.dropDownView.isExpanded()) {
                    binding.dropDownView.collapseDropDown();
                } else {
                    binding.dropDownView.expandDropDown();
                }
            }
        });

        binding.dropDownView.setDropDownListener(dropDownListener);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // Ignores taps while either the view model's list or the adapter's data is empty,
                // so position is never used against an empty list.
                if (viewModel.openDoorDatas == null || viewModel.openDoorDatas.isEmpty() || OpenDoorFragment.this.adapter.getData() == null || OpenDoorFragment.this.adapter.getData().isEmpty()) {
                    return;
                }

                OpenDoorFragment.this.adapter.setDefaultSelectIndex(position);
                // Saves the tapped area's code as the default under a per-phone key of the form
                // "<phone>_OldAreaCode", so each account keeps its own default area.
                DataHelper.setStringSF(getActivity(), AppUtil.getPhone(getActivity()) + "_OldAreaCode", viewModel.openDoorDatas.get(position).getAreaCode());//设为默认小区

                // Asks for the new area's key. The result comes back through uc.refershScan, which
                // redraws the QR code.
                viewModel.getOpenDoorKey(viewModel.openDoorDatas, position);//跟换钥匙
                binding.dropDownView.collapseDropDown();

                // Redraws the rows so the highlight moves to the newly selected index.
                OpenDoorFragment.this.adapter.refershData();

            }
        });
        binding.scanImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the QR image asks again for the key of the currently selected area.
                viewModel.getOpenDoorKey(viewModel.openDoorDatas, viewModel.selectIndex.get());//获取钥匙显示二维码
            }
        });

        binding.homeLayout.setRefreshMode(RefreshMode.PULL_FROM_START);
        //下拉刷新
        binding.homeLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads area data with the same code used at startup.
                viewModel.initDatas(1003);
                // Ends the spinner right after the reload is requested, not when the data arrives.
                binding.homeLayout.stopRefreshing(1000);
            }
        });
        // Each UserBean event (delivered on the schedulers from RxUtils) reloads area data. If the
        // user is logged out, the header first falls back to the selection prompt.
        subscribe = RxBus.getDefault().toObservable(UserBean.class).compose(RxUtils.schedulersTransformer()).subscribe
                (new Consumer<UserBean>() {
                    @Override
                    public void accept(UserBean quartBean) throws Exception {
                        if (!AppUtil.isLogin(Utils.getContext())) {
                            openDoor_head_areaName.setText("请选择小区");
                        }
                        viewModel.initDatas(1003);
                    }
                });
        // Registered so onDestroy can remove it through the same handle.
        RxSubscriptions.add(subscribe);
        viewModel.initDatas(1003);

        // Starts the timer only after the first data request has been issued.
        refershScan();
    }


    /**
     * interval emits its first tick after 400 seconds and then every 400 seconds, on the main
     * thread. Each tick requests the key for the selected index, using 0 when no index is set.
     * getOpenDoorMark runs once right away, without waiting for a tick.
     */
    public void refershScan(){
        Observable.interval(400L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept so onDestroy can stop the ticks.
                        mDisposable = disposable;
                    }
                    @Override
                    public void onNext(Long aLong) {
                        //循环任务
                        viewModel.getOpenDoorKey(viewModel.openDoorDatas, viewModel.selectIndex.get() == null ? 0 : viewModel.selectIndex.get());//获取钥匙显示二维码
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });

        viewModel.getOpenDoorMark();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        Log.i("*****openDoor", "调用");
        // A non-empty material list shows the banner and loads it with exposure-tracking labels. A
        // null or empty list hides the banner.
        viewModel.uc.materialBanners.observe(this, new android.arch.lifecycle.Observer<List<MaterialBean>>() {
            @Override
            public void onChanged(@Nullable List<MaterialBean> materialBeans) {
                if (materialBeans != null && !materialBeans.isEmpty()) {
                    Banner banner = binding.banner;
                    banner.setVisibility(View.VISIBLE);
                    DateUtil.bannerAddDatas(binding.banner, materialBeans, "indexPageExposure", "Banner模块");
                } else {
                    Banner banner = binding.banner;
                    banner.setVisibility(View.GONE);
                }
            }
        });

        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The clicked position indexes viewModel.bannerMenuList, so that list must keep
                // the same order and length as the banner items.
                viewModel.appRouterConter("indexPageClick", viewModel.bannerMenuList.get().get(position));

                try {
                    // Click event carrying the item's name and its zero-based position.
                    GrowingIO.getInstance().track("首页banner", new JSONObject()
                            .put("bannerName", viewModel.bannerMenuList.get().get(position).getName())
                            .put("bannerIndex", position));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

//       小区列表回调观察
        viewModel.uc.refershArea.observe(this, new android.arch.lifecycle.Observer<List<AreaOpenDoorBean>>() {
            @Override
            public void onChanged(@Nullable List<AreaOpenDoorBean> openingKeyBeans) {


                if (openingKeyBeans != null && !openingKeyBeans.isEmpty()) {
                    // The selection is set before setNewData, so the rebinding triggered by the
                    // new data already highlights the right row.
                    adapter.setDefaultSelectIndex(viewModel.selectIndex.get());
                    adapter.setNewData(openingKeyBeans);
                    if (!openingKeyBeans.isEmpty()) {
                        // The header shows the entry at selectIndex. For example, with three areas
                        // and selectIndex 2, the third area's name appears.
                        openDoor_head_areaName.setText(openingKeyBeans.get(viewModel.selectIndex.get()).getAreaName());
                    }

                } else {
                    // A null or empty list clears the rows and puts the header back to the prompt.
                    adapter.setNewData(null);
                    openDoor_head_areaName.setText("请选择小区");
                }
            }
        });

        //        开门二维码钥匙观察回调
        viewModel.uc.refershScan.observe(this, new android.arch.lifecycle.Observer<AreaOpenDoorBean>() {

            @Override
            public void onChanged(@Nullable AreaOpenDoorBean openingKeyBeans) {

                Log.i("***", "" + viewModel.openDoorDatas);
//                更新本地数据钥匙
                if (viewModel.openDoorDatas != null && !viewModel.openDoorDatas.isEmpty() && openingKeyBeans != null && openingKeyBeans.getOpenDoorKey() != null) {

//                更新钥匙数据,
                    viewModel.openDoorDatas.get(viewModel.selectIndex.get()).setOpenDoorKey(openingKeyBeans.getOpenDoorKey());
                }

                // The QR code is drawn only when a key is present and the network state equals
                // NET_CNNT_BAIDU_OK. Otherwise, including a null value, the default network image
                // is shown.
                if (openingKeyBeans != null && openingKeyBeans.getOpenDoorKey() != null && NetworkUtil.getNetState(Utils.getContext()) == NetworkUtil.NET_CNNT_BAIDU_OK) {
                    // Encodes the key's passPopedom string as a 260 by 260 pixel QR bitmap.
                    Bitmap qrcodeBitmap = CodeUtils.createBarCode(openingKeyBeans.getOpenDoorKey().getPassPopedom(), BarcodeFormat.QR_CODE, 260, 260);
                    binding.scanImg.setImageBitmap(qrcodeBitmap);
                } else {
                    binding.scanImg.setImageResource(R.drawable.network_img_deafult);
                }

            }
        });


    }


    public void initPermissions() {
        // Requests the Api.permissions_openDoor set. The per-permission callback only logs denials
        // and permissions that need a rationale, and the all-result callback does nothing.
        CheckUtils.requestCusPermissions(getActivity(), Api.permissions_openDoor, new PermissionsCallBack() {
            @Override
            public void callBack(String permissions, Boolean isAllow, Boolean isShouldShowRequest) {
                if (!isAllow) {//拒绝的权限
                    Log.i("###@@@@@拒绝的权限：", permissions);
                }
                if (isShouldShowRequest) {//需要申请的理由的权限
                    Log.i("###@@@@@需要申请的理由的权限：", permissions);
                }
            }

            @Override
            public void callBack(Boolean isAllowAll) {

            }
        });
    }

    /**
     * This can be called before the view exists, so viewModel, binding and downImage may not be
     * ready yet. Both branches check them before use; the visible branch returns before the
     * permission requests, which need the activity.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The super call runs first, before any of the checks below.
        super.setUserVisibleHint(isVisibleToUser);

        Log.i("*****openDoor", isVisibleToUser + "");
        if (isVisibleToUser) {

            // Before initData these are still null, so a visibility change that early skips all
            // the work below.
            if (viewModel == null || binding == null || downImage == null) return;

            // Set to true while the page is visible and back to false in the hidden branch.
            if (viewModel.authorizationExpired != null) {
                viewModel.authorizationExpired.set(true);
            }
            // Both permission checks repeat every time the page becomes visible.
            checkBluetoothPermission();
            initPermissions();

            // Resyncs the arrow with the drop-down: 180 degrees when expanded, 0 when collapsed,
            // matching where the listener animations end.
            downImage.setRotation(binding.dropDownView.isExpanded() ? 180f : 0f);

//            密钥为空的时候重新获取
            if (viewModel.openDoorDatas == null || viewModel.openDoorDatas.isEmpty() || viewModel.selectIndex == null || viewModel.selectIndex.get() == null) {
                // Reloads with code 1002 when there is no cached list or no selection.
                viewModel.initDatas(1002);
            }

            // A cached list with a selection whose entry has no key yet gets just that key
            // fetched, without reloading the list.
            if (viewModel.openDoorDatas != null && !viewModel.openDoorDatas.isEmpty() && viewModel.selectIndex.get() != null && viewModel.openDoorDatas.get(viewModel.selectIndex.get()).getOpenDoorKey() == null) {

                viewModel.getOpenDoorKey(viewModel.openDoorDatas, viewModel.selectIndex.get() == null ? 0 : viewModel.selectIndex.get());
            }

//            需要进行授权操作
            if (viewModel.openDoorDatas != null && !viewModel.openDoorDatas.isEmpty() && AppUtil.isLogin(getActivity())
                    && viewModel.openDoorKeyNow != null && viewModel.openDoorKeyNow.get() != null && viewModel.openDoorKeyNow.get().getSubCode() == -100) {

                viewModel.showAuthriDialog(3003);
            }

            // Banner auto-play runs only while the page is visible; the hidden branch stops it.
            if (binding == null || binding.banner == null) return;

            ((ActivityOpendoorBinding) binding).banner.startAutoPlay();//开启自动轮播
        }

        else {

            // The null check on viewModel is needed here because this branch can run before the
            // view exists.
            if (viewModel != null && viewModel.authorizationExpired != null) {
                viewModel.authorizationExpired.set(false);
            }


            if (binding == null || binding.banner == null) return;
            ((ActivityOpendoorBinding) binding).banner.stopAutoPlay();//暂停自动轮播

        }
    }

//    下拉监听开始

    private final DropDownView.DropDownListener dropDownListener = new DropDownView.DropDownListener() {
        @Override
        public void onExpandDropDown() {
            // With one value, ofFloat animates from the current rotation, so expanding turns the
            // arrow 0 to 180. Collapsing runs -180 to 0, which keeps the arrow turning in the same
            // direction rather than reversing.
            ObjectAnimator.ofFloat(downImage, View.ROTATION.getName(), 180f).start();
        }

        @Override
        public void onCollapseDropDown() {
            ObjectAnimator.ofFloat(downImage, View.ROTATION.getName(), -180f, 0f).start();
        }
    };

    private void checkBluetoothPermission() {

        // 1、Android 6.0 Add The ACCESS_COARSE_LOCATION Permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity() != null) {
            int hasPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION);
            }
        } else {
            lacksPermission(permissions);
        }

    }

    /**
     * Location permissions checked by lacksPermission in checkBluetoothPermission's else branch.
     */
    private String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS};

    // 检查是否缺少定位权限
    public boolean lacksPermission(String[] permission) {
        // Returns true at the first permission that is not granted. An empty array returns false.
        for (String str : permission) {
            if (ContextCompat.checkSelfPermission(getActivity(), str) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    // 申请定位权限的回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION) {
            // A toast appears only when the first permission is denied. An empty result array, as
            // on a cancelled request, shows nothing.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort("必须同意对应权限才能正常使用该功能");
            }
        }
    }

    /**
     * 启动当前应用设置页面
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI makes the settings screen open on this app's details page.
        // getActivity() must be non-null here.
        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
        startActivity(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the BLE client, removes the RxBus subscription and stops the timer, so no
        // callback touches the view model after destruction.
        JsBleClient.close();

        RxSubscriptions.remove(subscribe);

        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

    }
}

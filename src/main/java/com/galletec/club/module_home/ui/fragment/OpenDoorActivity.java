/*
 * Runs a door-opening screen with four parts: a drop-down header that lists the user's areas, a QR
 * image built from the selected area's door key, a tap target that starts the door opening, and a
 * pull-to-refresh layout. initData wires the listeners and calls viewModel.initDatas(1003).
 * initViewObservable observes refershArea, which fills the list and the header name, and
 * refershScan, which stores the key on the selected area and draws the QR. The selection is shared
 * through viewModel.selectIndex, and the list adapter mirrors it. A 400-second timer re-requests
 * the key, and onDestroy releases that timer, the RxBus subscription and the BLE client set up in
 * initParam.
 */
package com.galletec.club.module_home.ui.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.dropdownview.DropDownView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BarcodeFormat;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.gyf.immersionbar.ImmersionBar;
import com.galletec.club.module_base.base.BaseActivity;
import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.http.bean.UserBean;
import com.galletec.club.module_base.http.bean.resouse.AreaOpenDoorBean;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_base.util.CheckUtils;
import com.galletec.club.module_base.util.DataHelper;
import com.galletec.club.module_base.util.cusinterface.PermissionsCallBack;
import com.galletec.club.module_base.widget.pullrefresh.PullRefreshLayout;
import com.galletec.club.module_base.widget.pullrefresh.RefreshMode;
import com.galletec.club.module_home.BR;
import com.galletec.club.module_home.R;
import com.galletec.club.module_home.databinding.ActivityOpenDoorNewBinding;
import com.galletec.club.module_home.ui.adapter.OpenDoorExpendedAdapter;
import com.galletec.club.module_home.ui.viewmodel.OpenDoorViewNewModel;
import com.king.zxing.util.CodeUtils;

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

public class OpenDoorActivity extends BaseActivity<ActivityOpenDoorNewBinding, OpenDoorViewNewModel> {
    /**
     * Created in initData with no data; the refershArea observer fills it or clears it with
     * setNewData.
     */
    private OpenDoorExpendedAdapter adapter = null;
    /**
     * Handle to the interval timer from refershScan, captured in onSubscribe and disposed in
     * onDestroy.
     */
    private Disposable mDisposable;
    /**
     * Assigned in initData from the inflated header view; the RxBus consumer and the refershArea
     * observer write the area name or the placeholder into it.
     */
    private  TextView openDoor_head_areaName;
    /**
     * Arrow in the header, rotated by dropDownListener and reset to match the drop-down state in
     * onResume.
     */
    ImageView  downImage;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_open_door_new;
    }


    @Override
    public void initParam() {
        super.initParam();
        // Paired with JsBleClient.close() in onDestroy, so the client lives exactly as long as
        // this activity.
        JsBleClient.init(this);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initData() {
        super.initData();

        // Labels these views for GrowingIO so their clicks and refreshes are reported under
        // readable names.
        GrowingIO.setViewContent(binding.homeOpendoorClickImg, "开门界面-点击开门");
        GrowingIO.setViewContent(binding.homeLayout, "开门界面-下拉刷新");
        GrowingIO.setViewContent(binding.homeOpendoorFaceAccessControl, "开门界面-人脸信息录入");
        GrowingIO.getInstance().setPageName(this,"开门页面");

        // put can throw JSONException; it is caught here so a failed page-view event does not stop
        // the rest of the setup.
        try {
            viewModel.track("openDoorPV",viewModel.getComJSONObjec().
                    put("pageType_var","一级页面").
                    put("pageName_var", "开门页面"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //开门 头部
        View headView = LayoutInflater.from(this).inflate(R.layout.activity_opendoor_headview, null, false);
        //开门 展开 布局
        View expandedView = LayoutInflater.from(this).inflate(R.layout.activity_opendoor_expanded, null, false);
        //开门 头部向下图标
        downImage = headView.findViewById(R.id.openDoor_head_down_icon);
        //开门 头部小区域名称
        openDoor_head_areaName = headView.findViewById(R.id.openDoor_head_areaName);
         //头部问题
        ImageView questionImg = headView.findViewById(R.id.question_img);
        //头部返回
        LinearLayout topRoot   = headView.findViewById(R.id.main_top_root);
        //头部反馈问题
        TextView feedbackImg = headView.findViewById(R.id.fankui_img);
        GrowingIO.setViewContent(questionImg,"开门界面-问题反馈");

        questionImg.setOnClickListener( new View.OnClickListener(){
            @Override public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opens an H5 page whose URL is the fixed base plus a route fragment from
                // Api.LocationPath; the remaining arguments are tracking labels.
                viewModel.openPage("https://club-h5.example/forNative/#"+Api.LocationPath.ME_WENTI,"","openDoorClick","开门页顶部","开门界面-常见问题");
            }
        });
        feedbackImg.setOnClickListener( new View.OnClickListener(){
            @Override public void onClick(View v) {
                VdsAgent.onClick(this, v);
                viewModel.openPage("https://club-h5.example/forNative/#"+Api.LocationPath.ME_QUESTION,"","openDoorClick","开门页顶部","开门界面-问题反馈");
              }
        });

        //添加下拉的头部
        binding.dropDownView.setHeaderView(headView);
        //添加下拉展开后的布局
        binding.dropDownView.setExpandedView(expandedView);

        //展开下拉的RecyclerView
        RecyclerView expandedRecyclerView = expandedView.findViewById(R.id.openDoor_layout_RecyclerView);
        // The adapter starts with null data, so the expanded list is empty until refershArea
        // delivers areas.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        expandedRecyclerView.setLayoutManager(layoutManager);
        adapter =  new OpenDoorExpendedAdapter(null,this);
        expandedRecyclerView.setAdapter(adapter);

        //点击头部修改展开，关闭的状态
        headView.setOnClickListener( new View.OnClickListener(){
            @Override public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Header taps do nothing unless viewModel.isLogin(false) returns true, so a
                // logged-out user cannot open the area list.
                if(!viewModel.isLogin(false)){
                    return ;
                }


                // Toggles the drop-down; the arrow rotation follows through dropDownListener.
                if(binding.dropDownView.isExpanded()){
                    binding.dropDownView.collapseDropDown();
                }else{
                    binding.dropDownView.expandDropDown();
                }
            }
        });
        binding.dropDownView.setDropDownListener(dropDownListener);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early when either the view model's list or the adapter's data is null or
                // empty, so the get(position) calls below never run on an empty list.
                if(viewModel.openDoorDatas==null||viewModel.openDoorDatas.isEmpty()||OpenDoorActivity.this.adapter.getData() == null||OpenDoorActivity.this.adapter.getData().isEmpty()){
                    return;
                }
                OpenDoorActivity.this.adapter.setDefaultSelectIndex(position);
                // Remembers the chosen area code in shared preferences under a key made of the
                // user's phone plus "_OldAreaCode", so each account keeps its own last area.
                DataHelper.setStringSF(OpenDoorActivity.this, AppUtil.getPhone(OpenDoorActivity.this) + "_OldAreaCode", viewModel.openDoorDatas.get(position).getAreaCode());
                // Requests a door key for the tapped area; the result comes back through
                // refershScan, which redraws the QR.
                viewModel.getOpenDoorKey(viewModel.openDoorDatas, position);
                binding.dropDownView.collapseDropDown();

                // Called after setDefaultSelectIndex so the rows redraw with the new selection
                // highlighted.
                OpenDoorActivity.this.adapter.refershData();
            }
        });


       //点击开门
        binding.homeOpendoorClickImg.setOnClickListener(new View.OnClickListener(){
            @Override public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Log.i("********************onClick开始开门","点击事件");
                viewModel.startOpenDoor();
            }
        });


        //重置扫码
        binding.scanImg.setOnClickListener( new View.OnClickListener(){
            @Override public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Re-requests the key for the current selection, giving the user a manual QR
                // refresh on top of the timer.
                viewModel.getOpenDoorKey(viewModel.openDoorDatas, viewModel.selectIndex.get());
            }
        });

        //下啦刷新设置
        binding.homeLayout.setRefreshMode(RefreshMode.PULL_FROM_START);

        // stopRefreshing(1000) is called as soon as initDatas returns, without waiting for
        // refershArea to deliver data.
        binding.homeLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                Log.i("*****openDoor", "initDatas 调用44");

                viewModel.initDatas(1003);
                binding.homeLayout.stopRefreshing(1000);
            }
        });

        //接收用户信息事件，刷新小区数据
        subscribe = RxBus.getDefault().toObservable(UserBean.class)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<UserBean>() {
                    @Override
                    public void accept(UserBean data) throws Exception {
                        // A logged-out user gets the placeholder header text at once; the area
                        // list is reloaded in either case.
                        if (!AppUtil.isLogin(Utils.getContext())) {

                            openDoor_head_areaName.setText("请选择小区");
                        }
                        Log.i("*****openDoor", "initDatas 调用11");

                        viewModel.initDatas(1003);
                    }
                });
        // Registered so the subscription can be removed in onDestroy.
        RxSubscriptions.add(subscribe);


        //初始加载数据

            Log.i("*****openDoor", "initDatas 调用22");
            // First load of the area list; later reloads come from pull-to-refresh and UserBean
            // events.
            viewModel.initDatas(1003);

        //启动二维码刷新定时器
        refershScan();

        topRoot.setOnClickListener( new View.OnClickListener(){
            @Override public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The header's back area simply finishes the activity.
                OpenDoorActivity.this.finish();
            }
        });



    }

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private final  static  int MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 100;
    //页面可见期间只申请一次权限
    private boolean permissionsRequested = false;
    //蓝牙权限
    //申请蓝牙的权限
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
            , Manifest.permission.ACCESS_COARSE_LOCATION
            , Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS};


    /**
     * Starts the periodic key refresh. Observable.interval emits its first tick after one full
     * 400-second period, not at once, and it never completes on its own. Each tick runs on the
     * main thread and requests a key for selectIndex, or for index 0 when selectIndex is null.
     * onError and onComplete are left empty.
     */
    public void refershScan() {

        Observable.interval(400L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {//循环执行

                viewModel.getOpenDoorKey(viewModel.openDoorDatas, viewModel.selectIndex.get() == null ? 0 : viewModel.selectIndex.get());
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

        //获取开门后获取口令频率位
        viewModel.getOpenDoorMark();
    }


    /**
     * 下拉展开、收起时旋转箭头图标
     */
    private final DropDownView.DropDownListener dropDownListener = new DropDownView.DropDownListener() {
        // Rotates the arrow from its current angle to 180 degrees when the list opens.
        public void onExpandDropDown() {
            ObjectAnimator animator = ObjectAnimator.ofFloat(downImage,
                    View.ROTATION.getName(), 180f);
            animator.start();
        }

        public void onCollapseDropDown() {
            // Starts at -180, which looks the same as 180, so the arrow keeps turning the same way
            // back to 0 instead of reversing.
            ObjectAnimator animator = ObjectAnimator.ofFloat(downImage,
                    View.ROTATION.getName(), -180f, 0f);
            animator.start();
        }
    };

    //RxBus用户事件订阅
    Disposable subscribe;

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        Log.i("*****openDoor", "调用");

        //下拉小区列表消息
        viewModel.uc.refershArea.observe(this, new android.arch.lifecycle.Observer<List<AreaOpenDoorBean>>() {
            @Override
            public void onChanged(List<AreaOpenDoorBean> area) {
                // For a non-empty list, the selection index is handed to the adapter before the
                // data, so the first draw already shows the right row. The header line reads the
                // entry at selectIndex, which must be non-null and within the list's range.
                if(area!=null&&!area.isEmpty()){
                    adapter.setDefaultSelectIndex(viewModel.selectIndex.get());
                    adapter.setNewData(area);

                    if (!area.isEmpty()) {
                        openDoor_head_areaName.setText(area.get(viewModel.selectIndex.get()).getAreaName());
                    }
                }else{
                    // A null or empty list clears the adapter and shows the placeholder "请选择小区" in
                    // the header.
                    adapter.setNewData(null);
                    openDoor_head_areaName.setText("请选择小区");
                }
            }
        });


        //二维码消息
        viewModel.uc.refershScan.observe(this, new android.arch.lifecycle.Observer<AreaOpenDoorBean>() {
            @Override
            public void onChanged(AreaOpenDoorBean bean) {

                Log.i("***",""+viewModel.openDoorDatas);

                // Copies the new key onto the selected area entry so later reads of openDoorDatas
                // see the current key.
                if (viewModel.openDoorDatas!=null&&!viewModel.openDoorDatas.isEmpty()&&bean!=null&&bean.getOpenDoorKey()!=null) {
                    viewModel.openDoorDatas.get(viewModel.selectIndex.get()).setOpenDoorKey(bean.getOpenDoorKey());
                }

                // A QR is drawn only when a key exists and NetworkUtil reports NET_CNNT_BAIDU_OK;
                // any other case, a null bean included, shows the default network image.
                if ( bean!=null&&bean.getOpenDoorKey()!=null&&NetworkUtil.getNetState(Utils.getContext())==NetworkUtil.NET_CNNT_BAIDU_OK) {
                    // Encodes the key's getPassPopedom() value as a 260 by 260 pixel QR bitmap.
                    Bitmap Bitmap = CodeUtils.createBarCode(bean.getOpenDoorKey().getPassPopedom(), BarcodeFormat.QR_CODE, 260, 260);//生成二维码图片
                    binding.scanImg.setImageBitmap(Bitmap);
                } else {
                    binding.scanImg.setImageResource(R.drawable.network_img_deafult);
                }
            }
        });
    }


    //权限要求
    public void initPermissions() {
        // Asks for the permissions in Api.permissions_openDoor; both callbacks only log or do
        // nothing, so a denial does not block the screen.
        CheckUtils.requestCusPermissions(OpenDoorActivity.this, Api.permissions_openDoor, new PermissionsCallBack() {
            @Override
            public void callBack(String permissionsName, Boolean isAllow, Boolean isForbidNoTint) {

                if(!isAllow){
                    Log.i("###@@@@@拒绝的权限：",permissionsName);
                }
                if(isForbidNoTint){
                    Log.i("###@@@@@需要申请的理由的权限：",permissionsName);
                }
            }

            @Override
            public void callBack(Boolean isAllow) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The permission dialog only pauses the page; coming back from another screen asks again.
        permissionsRequested = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the flag only when the view model has created the field.
        if(viewModel.authorizationExpired!=null ){
            viewModel.authorizationExpired.set(true);
        }
        // Permissions are requested once per visible period: the flag is set here and cleared in
        // onStop. A permission dialog only pauses the activity, so closing the dialog does not ask
        // again.
        if (!permissionsRequested) {
            permissionsRequested = true;
            checkBluetoothPermission();
            initPermissions();
        }

         //箭头根据展开状态修改显示方向
        float startDegree = binding.dropDownView.isExpanded()?180f:0f;
        downImage.setRotation(startDegree);
    }

    private void checkBluetoothPermission() {
        // Below API 23 there are no runtime permissions; lacksPermission is called, but its result
        // is not used.
        if (Build.VERSION.SDK_INT < 23) {
           lacksPermission(permissions);
        } else {
            //校验是否已具有模糊定位权限
            if (ContextCompat.checkSelfPermission(OpenDoorActivity.this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(OpenDoorActivity.this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION);
            }
        }

    }


    /**
     * Returns true at the first permission that is not granted. It returns false when all are
     * granted, and also for an empty array.
     */
    public boolean lacksPermission(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(OpenDoorActivity.this, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }

        return false;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0]
                        != PackageManager.PERMISSION_GRANTED) {
                    //如果用户选择禁止，定位无法正常使用
                    ToastUtils.showShort("必须同意对应权限才能正常使用该功能");
                }
                return;
            }
        }
    }

    private void startAppSettings() {
        // Opens the system settings page for this app, found through a "package:" URI built from
        // the app's own package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the BLE client, then removes the RxBus subscription and disposes the key timer,
        // so no callback touches this activity after it is destroyed.
        JsBleClient.close();
        //解除rxbus注册事件
        RxSubscriptions.remove(subscribe);
        if (null != mDisposable&&!mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    protected void initImmersionbar() {
        // White status bar and navigation bar with dark icons, with the layout fitted to the
        // system windows.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }
}

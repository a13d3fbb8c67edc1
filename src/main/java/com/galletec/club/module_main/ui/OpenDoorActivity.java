/*
 * Runs a door-opening screen: a drop-down header lists the user's areas, the selected area's key
 * is drawn as a QR code, and a button starts opening the door through OpenDoorViewNewModel. The
 * activity passes taps to the view model and redraws views from its LiveData (banners, area list,
 * scan key). The view model's openDoorDatas and selectIndex are shared state, read by the item
 * click, the scan tap, the timer and the observers. initData requests location permissions,
 * inflates the header and expanded views into the DropDownView, loads data with initDatas(1003)
 * and starts a repeating key refresh. onDestroy closes the BLE client and releases the RxBus
 * subscription and the timer.
 */
package com.galletec.club.module_main.ui;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.dropdownview.DropDownView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BarcodeFormat;
import com.growingio.android.sdk.collection.GrowingIO;
import com.gyf.immersionbar.ImmersionBar;
import com.galletec.club.module_base.base.BaseActivity;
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
import com.galletec.club.module_main.BR;
import com.galletec.club.module_main.R;
import com.galletec.club.module_home.ui.adapter.OpenDoorExpendedAdapter;
import com.galletec.club.module_main.databinding.ActivityOpenDoorMainNewBinding;
import com.galletec.club.module_main.viewmodel.OpenDoorViewNewModel;
import com.king.zxing.util.CodeUtils;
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
 * Registered under this ARouter path, so other modules can open the screen by path instead of by
 * class.
 */
@Route(path = "/main/openDoorNew")
public class OpenDoorActivity extends BaseActivity<ActivityOpenDoorMainNewBinding, OpenDoorViewNewModel> {

  /**
   * Created in initData and filled only by the refershArea observer; it stays null until initData
   * runs.
   */
  private OpenDoorExpendedAdapter adapter = null;
  /**
   * Header label for the current area; set by the refershArea observer and reset to the prompt
   * text when the list is empty or the user is logged out.
   */
  private TextView openDoor_head_areaName;
  /**
   * Arrow in the header, rotated by dropDownListener and set to match the drop-down state again in
   * onResume.
   */
  ImageView downImage;
  /**
   * Request code that onRequestPermissionsResult matches; only the coarse-location request from
   * checkBluetoothPermission uses it.
   */
  private static final int MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 100;
  /**
   * Read only by lacksPermission on devices below Android M.
   */
  private String[] permissions = {
      Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION,
      Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
  };
  @Override
  public int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_open_door_main_new;
  }
  @Override
  public void initParam() {
    super.initParam();
    // The BLE client is set up here and closed in onDestroy, so it lives as long as the activity.
    JsBleClient.init(this);
  }
  @Override
  public int initVariableId() {
    return BR.viewModel;
  }
  @Override
  public void initData() {
    super.initData();
    // Two permission paths run back to back: the system coarse-location request and the CheckUtils
    // request for Api.permissions_openDoor.
    checkBluetoothPermission();
    initPermissions();
    Log.i("***********************222","请求权限");
    GrowingIO.setViewContent(binding.homeOpendoorClickImg,"开门界面-点击开门");
    GrowingIO.setViewContent(binding.homeLayout,"开门界面-下拉刷新");
    GrowingIO.setViewContent(binding.homeOpendoorFaceAccessControl,"开门界面-人脸信息录入");
    GrowingIO.getInstance().setPageName(this,"开门页面");
    // A JSONException from building the page-view event is only logged, so the screen still loads.
    try {
      viewModel.track("openDoorPV", viewModel.getComJSONObjec().
          put("pageType_var", "一级页面")
          .put("pageName_var", "开门页面"));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // Inflated without a parent; DropDownView lays them out once they are passed to setHeaderView
    // and setExpandedView.
    View headView = LayoutInflater.from(this)
        .inflate(R.layout.activity_opendoor_headview,null,false);
    //展开内容
    View expandedView = LayoutInflater.from(this)
        .inflate(R.layout.activity_opendoor_expanded,null,false);
    downImage = headView.findViewById(R.id.openDoor_head_down_icon);
    openDoor_head_areaName = headView.findViewById(R.id.openDoor_head_areaName);
    ImageView question_img = headView.findViewById(R.id.question_img);
    LinearLayout main_top_root = headView.findViewById(R.id.main_top_root);
    TextView fankui_img = headView.findViewById(R.id.fankui_img);
    GrowingIO.setViewContent(question_img,"开门界面-问题反馈");
    // Both header links open a web page through viewModel.openPage with the same "openDoorClick"
    // event and differ only in path and label.
    question_img.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        viewModel.openPage(

            "https://portal.example/nativeWeb/#"+Api.LocationPath.ME_WENTI,
            "",
            "openDoorClick",
            "开门页顶部",
            "开门界面-常见问题");

      }
    });
    fankui_img.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        viewModel.openPage(

            "https://portal.example/nativeWeb/#"+Api.LocationPath.ME_QUESTION,
            "",
            "openDoorClick",
            "开门页顶部",
            "开门界面-问题反馈");


      }
    });

    binding.dropDownView.setHeaderView(headView);
    binding.dropDownView.setExpandedView(expandedView);

    RecyclerView openDoor_layout_recyclerView= expandedView.findViewById(R.id.openDoor_layout_RecyclerView);
    openDoor_layout_recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // The adapter starts with no data until the refershArea observer calls setNewData.
    adapter = new OpenDoorExpendedAdapter(null,this);
    openDoor_layout_recyclerView.setAdapter(adapter);


    headView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // When isLogin(false) returns false the tap is ignored, so the area list cannot be opened.
        if (!viewModel.isLogin(false)){
          return;
        }
        if (binding.dropDownView.isExpanded()){
          binding.dropDownView.collapseDropDown();
        }else {
          binding.dropDownView.expandDropDown();
        }
      }
    });
    binding.dropDownView.setDropDownListener(dropDownListener);

    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          // Ignores taps that come before data is loaded; both the view model list and the adapter
          // data must be non-empty.
          if (viewModel.openDoorDatas==null || viewModel.openDoorDatas.isEmpty() || OpenDoorActivity.this.adapter.getData()==null || OpenDoorActivity.this.adapter.getData().isEmpty())return;
        OpenDoorActivity.this.adapter.setDefaultSelectIndex(position);
        // The chosen area code is saved under a key made of the phone number plus "_OldAreaCode",
        // so each phone number keeps its own choice.
        DataHelper.setStringSF(OpenDoorActivity.this,AppUtil.getPhone(OpenDoorActivity.this)+"_OldAreaCode",viewModel.openDoorDatas.get(position).getAreaCode());
        // Fetches the key for the newly chosen area; the result comes back through uc.refershScan.
        viewModel.getOpenDoorKey(viewModel.openDoorDatas,position);
        binding.dropDownView.collapseDropDown();
        // Redraws the list so the new selection shows.
        OpenDoorActivity.this.adapter.refershData();
      }
    });
    binding.homeOpendoorClickImg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Log.i("********************onClick开始开门","点击事件");
        viewModel.startOpenDoor();


      }
    });
    binding.scanImg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // A tap on the QR image asks for a fresh key for the area at selectIndex.
        viewModel.getOpenDoorKey(viewModel.openDoorDatas,viewModel.selectIndex.get());
      }
    });

    // Pull-to-refresh works only from the top of the list.
    binding.homeLayout.setRefreshMode(RefreshMode.PULL_FROM_START);

    binding.homeLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        Log.i("*****openDoor",  "initDatas 调用44");
        viewModel.initDatas(1003);
        // The spinner stops after a fixed delay argument of 1000, without waiting for initDatas to
        // finish.
        binding.homeLayout.stopRefreshing(1000);
      }
    });
    // Any UserBean posted on RxBus reloads the screen; schedulersTransformer decides which thread
    // accept runs on.
    subscribe = RxBus.getDefault().toObservable(UserBean.class)
        .compose(RxUtils.schedulersTransformer())
        .subscribe(new Consumer<UserBean>() {
          @Override
          public void accept(UserBean userBean) throws Exception {
            // When logged out, the header falls back to the prompt text before the reload.
            if (!AppUtil.isLogin(Utils.getContext())){
              openDoor_head_areaName.setText("请选择小区");
            }
            Log.i("*****openDoor",  "initDatas 调用11");
            viewModel.initDatas(1003);
          }
        });
    //将订阅者加入管理站
    RxSubscriptions.add(subscribe);
    Log.i("*****openDoor",  "initDatas 调用22");
    // First load, with the same code 1003 that the refresh and RxBus paths use.
    viewModel.initDatas(1003);
    refershScan();

    //点击关闭页面
    main_top_root.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }
  public void refershScan(){

    // interval fires first after 400 seconds, then every 400 seconds, on the main thread; the
    // Disposable is kept in mDisposable so onDestroy can stop it.
    Observable.interval(400, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Long>() {
          @Override
          public void onSubscribe(Disposable d) {
            mDisposable = d;
          }

          @Override
          public void onNext(Long aLong) {
            // A null selectIndex falls back to the first area, index 0.
            viewModel.getOpenDoorKey(viewModel.openDoorDatas,viewModel.selectIndex.get()==null ? 0 : viewModel.selectIndex.get());
          }

          // Errors and completion are ignored, so a failing stream just stops refreshing.
          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {

          }
        });
    // Runs once each time refershScan is called, not on each timer tick.
    viewModel.getOpenDoorMark();
  }

  @Override
  public void initViewObservable() {
    super.initViewObservable();
    Log.i("*****openDoor",  "调用");
    //banner列表
    viewModel.uc.materialBanners.observe(this, new android.arch.lifecycle.Observer<List<MaterialBean>>() {
      @Override
      public void onChanged(@Nullable List<MaterialBean> materialBeans) {
        // A null or empty list hides the banner instead of showing an empty one.
        if (materialBeans==null || materialBeans.isEmpty()){
          binding.banner.setVisibility(View.GONE);
        }else {
          binding.banner.setVisibility(View.VISIBLE);
          DateUtil.bannerAddDatas(binding.banner,materialBeans,"indexPageExposure","Banner模块");
        }

      }
    });
    binding.banner.setOnBannerListener(new OnBannerListener() {
      @Override
      public void OnBannerClick(int position) {
        // The click position indexes bannerMenuList, not the list given to the banner, so both
        // lists must have the same order.
        viewModel.appRouterConter("indexPageClick",viewModel.bannerMenuList.get().get(position));
        try {
          GrowingIO.getInstance().track("首页banner",
              new JSONObject().put("bannerName",viewModel.bannerMenuList.get().get(position).getName())
                  .put("bannerIndex",position));
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    });
    //刷新区域
    viewModel.uc.refershArea.observe(this, new android.arch.lifecycle.Observer<List<AreaOpenDoorBean>>() {
      @Override
      public void onChanged(@Nullable List<AreaOpenDoorBean> areaOpenDoorBeans) {
        // An empty area list clears the adapter and resets the header, then returns before
        // selectIndex is read.
        if (areaOpenDoorBeans==null || areaOpenDoorBeans.isEmpty()){
            adapter.setNewData(null);
            openDoor_head_areaName.setText("请选择小区");
            return;
        }
        // The selection index is set before setNewData, so the first bind already marks the right
        // row.
        adapter.setDefaultSelectIndex(viewModel.selectIndex.get());
        adapter.setNewData(areaOpenDoorBeans);
          if (!areaOpenDoorBeans.isEmpty()){
              // selectIndex must lie inside the list; for example, with two areas and selectIndex
              // 1 the header shows the second area's name.
              openDoor_head_areaName.setText(areaOpenDoorBeans.get(viewModel.selectIndex.get()).getAreaName());

          }
      }
    });
    viewModel.uc.refershScan.observe(this, new android.arch.lifecycle.Observer<AreaOpenDoorBean>() {
      @Override
      public void onChanged(@Nullable AreaOpenDoorBean areaOpenDoorBean) {
        Log.i("***",""+viewModel.openDoorDatas);
        // Stores the new key on the selected area in openDoorDatas, so later reads of that list
        // see it.
        if (!(viewModel.openDoorDatas==null || viewModel.openDoorDatas.isEmpty())){
          if (!(areaOpenDoorBean==null || areaOpenDoorBean.getOpenDoorKey()==null)){
            viewModel.openDoorDatas.get(viewModel.selectIndex.get()).setOpenDoorKey(areaOpenDoorBean.getOpenDoorKey());
          }
        }

        // The default image shows when there is no key or when the network state is not
        // NET_CNNT_BAIDU_OK.
        if (areaOpenDoorBean==null || areaOpenDoorBean.getOpenDoorKey()==null || NetworkUtil.getNetState(Utils.getContext())!= NetworkUtil.NET_CNNT_BAIDU_OK){
          binding.scanImg.setImageResource(R.drawable.network_img_deafult);

        }else {
          // Encodes getPassPopedom() as a 260×260 QR bitmap.
          Bitmap bitmap = CodeUtils.createBarCode
              (areaOpenDoorBean.getOpenDoorKey().getPassPopedom(), BarcodeFormat.QR_CODE, 260, 260);

          binding.scanImg.setImageBitmap(bitmap);
        }
      }
    });
  }
  public void initPermissions(){
    Log.i("***********************","请求权限");
    // Both callbacks only log: refused permissions and those that need a rationale are written to
    // the log, and the all-permissions result is ignored.
    CheckUtils.requestCusPermissions(this, Api.permissions_openDoor, new PermissionsCallBack() {
      @Override
      public void callBack(String permissionName, Boolean permission, Boolean shall) {
        if (permission == false){
          Log.i("###@@@@@拒绝的权限：",permissionName);
        }
        if (shall == true){
          Log.i("###@@@@@需要申请的理由的权限：",permissionName);
        }
      }

      @Override
      public void callBack(Boolean allPermission) {

      }
    });
  }
  @Override
  protected void onPause() {
    super.onPause();
    // Banner autoplay stops while paused and starts again in onResume.
    if (binding!=null && binding.banner!=null){
      binding.banner.stopAutoPlay();
    }

  }

  @Override
  public void onResume() {
    super.onResume();
    Log.i("***********************11","请求权限");
    // authorizationExpired is set to true on every resume, provided the field exists.
    if (viewModel.authorizationExpired!=null){
      viewModel.authorizationExpired.set(true);
    }
    if (binding !=null && binding.banner!=null){
      binding.banner.startAutoPlay();
    }
    // The arrow is set to match the drop-down state when returning: 180 when expanded, 0 when
    // collapsed.
    downImage.setRotation(binding.dropDownView.isExpanded() ? 180 : 0);
  } //下拉布局监听

  private final DropDownView.DropDownListener dropDownListener = new DropDownView.DropDownListener(){

    @Override
    public void onExpandDropDown() {
      // Expand turns the arrow from its current angle to 180; collapse animates from -180 to 0, so
      // it ends pointing down again.
      ObjectAnimator.ofFloat(downImage,View.ROTATION.getName(),180f).start();
    }

    @Override
    public void onCollapseDropDown() {
      ObjectAnimator.ofFloat(downImage,View.ROTATION.getName(), -180f, 0).start();
    }
  };

  private void checkBluetoothPermission() {
    // From Android M on, coarse location is asked for at runtime only if it is not already
    // granted; below M only lacksPermission runs.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      //校验是否已具有模糊定位权限
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
          != PackageManager.PERMISSION_GRANTED) {
        //申请权限
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
            MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION);
      }
    } else {
      lacksPermission(permissions);
    }
  }

  /**
   * Returns true at the first permission not yet granted, and false when all are granted or the
   * array is empty.
   */
  public boolean lacksPermission(String[] permissions) {
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(this, permission) !=
          PackageManager.PERMISSION_GRANTED) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION) {
      // The toast shows only when a result exists and the first one is refused; an empty result
      // array shows nothing.
      if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
        ToastUtils.showShort("必须同意对应权限才能正常使用该功能");
      }
    }
  }

  private void startAppSettings() {
    // Opens the system app-details settings page for this package.
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    intent.setData(Uri.parse("package:" + getPackageName()));
    startActivity(intent);
  }
  /**
   * Set in refershScan's onSubscribe and disposed in onDestroy.
   */
  private Disposable mDisposable;

  /**
   * RxBus subscription from initData, removed in onDestroy.
   */
  Disposable subscribe;
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Closes the BLE client opened in initParam.
    JsBleClient.close();

    /**
     *  RxBus
     */
    RxSubscriptions.remove(subscribe);

    /**
     *  refershScan 定时任务
     */
    if (mDisposable!=null && !mDisposable.isDisposed()){
      // Stops the timer so no getOpenDoorKey calls arrive after the activity is destroyed.
      mDisposable.dispose();
    }
  }

  @Override
  protected void initImmersionbar() {
    // White status and navigation bars with dark icons; fitsSystemWindows keeps content out from
    // under the bars.
    ImmersionBar.with(this) .keyboardEnable(false)
        .statusBarDarkFont(true)
        .navigationBarColor(R.color.white)
        .statusBarColor(R.color.white) .navigationBarDarkIcon(true)
        .fitsSystemWindows(true)
        .init();
  }

}

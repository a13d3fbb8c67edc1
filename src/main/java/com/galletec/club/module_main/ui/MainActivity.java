/*
 * Runs the main screen: five routed fragments sit in a ViewPager kept in step with a bottom
 * navigation bar, and the status bar style follows the visible page. initData builds the pages,
 * wires the listeners, starts one-key login, follows deep links and launch extras, subscribes to
 * MaterialBean events on the RxBus to switch tabs, and removes launcher shortcuts.
 * onActivityResult sends scan results to mini-programs or web pages and compresses a picked image
 * before the view model uploads it. The bus subscription lives until onDestroy, and leaving the
 * app takes two back presses within 2000 ms.
 */
package com.galletec.club.module_main.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.galletec.club.module_base.base.BaseActivity;
import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.util.ARouterUtil;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_base.util.CheckUtils;
import com.galletec.club.module_base.util.DataHelper;
import com.galletec.club.module_base.util.UriUtils;
import com.galletec.club.module_base.util.cusinterface.PermissionsCallBack;
import com.galletec.club.module_base.widget.CustomPopupWindow;
import com.galletec.club.module_main.BR;
import com.galletec.club.module_main.R;
import com.galletec.club.module_main.databinding.ActivityMainBinding;
import com.galletec.club.module_main.viewmodel.MainViewModel;
import com.king.zxing.util.CodeUtils;
import com.zhihu.matisse.Matisse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@Route(path = "/main/Main")
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {
    /**
     * Checked first in onActivityResult, because this result is stored whatever resultCode or data
     * come back.
     */
    private static final int REQUEST_CODE_WRITE_SETTINGS = 1000;
    /**
     * Starts at 0, so the first back press always shows the toast: the current time minus 0 is far
     * above 2000.
     */
    private long exitTime = 0;

    /**
     * List order sets the page indexes 0 to 4 that the nav listener, page listener, fab and
     * open-door extra all rely on.
     */
    private List<Fragment> mFragments;
    private VpAdapter adapter;
    CustomPopupWindow customPopupWindow;

    /**
     * Kept so onDestroy can remove the same subscription it added.
     */
    private Disposable subscribeNew;

    /**
     * Package-private so the generated injector can write the "path" extra; initData may overwrite
     * it from the intent's data URI.
     */
    String path;
    private String pointsStr = "";

    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return com.galletec.club.module_main.BR.viewModel;
    }

    @Override
    public void initData() {
        Log.i("*************main:", "initData");

        initFragment();
        initView();
        initEvent();
        // The init result is only logged; nothing waits on it.
        OneKeyLoginManager.getInstance().init(getApplicationContext(), "YOUR_SHANYAN_APP_ID", new InitListener() {
            @Override
            public void getInitStatus(int code, String result) {
                Log.i("********闪验：", code + result);
            }
        });

        // Each MaterialBean posted on the bus selects item 1 when its name equals the fixed title,
        // and item 3 otherwise.
        subscribeNew = RxBus.getDefault().toObservable(MaterialBean.class)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<MaterialBean>() {
                    @Override
                    public void accept(MaterialBean checkVerSionBean) throws Exception {
                        if (checkVerSionBean.getName().equals("我的房子")) {
                            binding.bnve.setCurrentItem(1);
                        } else {
                            binding.bnve.setCurrentItem(3);
                        }
                    }
                });
        RxSubscriptions.add(subscribeNew);


        Uri uri = getIntent().getData();
        if (uri != null) {
            String url = uri.toString();
            if (url.contains("path=")) {
                path = url.split("path=")[1];
            }
            Log.e("#####", "url: " + uri);
        }
        // Runs whether path came from the injected extra or from the URI, and opens the web route
        // with it.
        if (!StringUtils.isEmpty(path)) {
            Map<String, Object> parms = new HashMap<>();
            parms.put("path", path);
            ARouterUtil.getInstance().nationToByParmas("/main/web", parms);
        }

        if (getIntent().hasExtra("materialBean")) {
            MaterialBean materialBean = (MaterialBean) getIntent().getSerializableExtra("materialBean");
            viewModel.appRouterConter("webViewOpenUrl", materialBean);
        }

        // hasExtra is checked first so equals is never called on a missing extra; the 1000 ms
        // delay selects the open-door page after startup.
        if (getIntent().hasExtra("shortcus") && getIntent().getStringExtra("shortcus").equals("openDoor")) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Log.i("#####", "开始跳转");
                    binding.bnve.setCurrentItem(2);
                }
            }, 1000);
        }
        getNewShortcutInfo();

        // Posted on the nav bar's queue, so the view model's one-key login data loads about 1000
        // ms after initData.
        binding.bnve.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewModel.initShanYanData();
            }
        },1000);

        Log.i("*******cid:",JPushInterface.getRegistrationID(this));

    }

    public void initPermissions() {
        // In the per-permission callback, b false marks a denied permission and b1 true one that
        // needs a rationale; both are only logged, and the all-permissions callback is empty.
        CheckUtils.requestCusPermissions(this, Api.permissions, new PermissionsCallBack() {
            @Override
            public void callBack(String per, Boolean b, Boolean b1) {
                if (!b) {
                    Log.i("###@@@@@拒绝的权限：", per);
                }
                if (b1) {
                    Log.i("###@@@@@需要申请理由的权限：", per);
                }
            }

            @Override
            public void callBack(Boolean b) {
            }
        });
    }

    private void initFragment() {
        // Each route must resolve to a support Fragment, or the cast throws.
        Fragment homeFragment = (Fragment) ARouter.getInstance().build("/home/Home").navigation();
        Fragment workFragment = (Fragment) ARouter.getInstance().build("/work/Work").navigation();
        Fragment openDoorFragment = (Fragment) ARouter.getInstance().build("/home/openDoor").navigation();
        Fragment msgFragment = (Fragment) ARouter.getInstance().build("/msg/msg/Msg").navigation();
        Fragment meFragment = (Fragment) ARouter.getInstance().build("/user/Me").navigation();

        mFragments = new ArrayList<>();
        mFragments.add(homeFragment);
        mFragments.add(workFragment);
        mFragments.add(openDoorFragment);
        mFragments.add(msgFragment);
        mFragments.add(meFragment);
    }

    private void initView() {
        binding.bnve.enableItemShiftingMode(false);
        binding.bnve.enableShiftingMode(false);
        binding.bnve.enableAnimation(false);
        adapter=new VpAdapter(getSupportFragmentManager(),mFragments);
        binding.vp.setAdapter(adapter);
        // A limit of 5 with five pages keeps every page attached, so switching tabs never rebuilds
        // a fragment.
        binding.vp.setOffscreenPageLimit(5);
    }

    private void initEvent() {
        binding.bnve.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            // Starts at -1 so the first selection always moves the pager; picking the current item
            // again leaves it alone.
            private int previousPosition=-1;
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // unknown titles fall back to page 3
                int position=3;
                String title = item.getTitle().toString();
                switch (title){
                    case "精选":
                        position=0;
                        break;
                    case "服务":
                        position=1;
                        break;
                    case "一键开门":
                        position=2;
                        break;
                    case "严选":
                        position=3;
                        break;
                    case "我的":
                        position=4;
                        break;
                }
                if(previousPosition!=position){
                    // Jumps without smooth scrolling, so pages in between are not scrolled
                    // through.
                    binding.vp.setCurrentItem(position,false);
                    previousPosition=position;
                }
                return true;
            }
        });

        binding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // i is the leftmost page in view, so the style follows a drag and
                // ImmersionBar.init runs again on every scroll callback; pages 1 to 3 share one
                // white style, page 0 matches initImmersionbar, and page 4 uses a transparent
                // status bar with the keyboard enabled.
                switch (i) {
                    case 0:
                        ImmersionBar.with(MainActivity.this)
                                .keyboardEnable(false)
                                .statusBarDarkFont(false)
                                .navigationBarColor(R.color.white)
                                .statusBarColor(R.color.color_C71D1D)
                                .navigationBarDarkIcon(true)
                                .fitsSystemWindows(true)
                                .init();
                        break;
                    case 1:
                        ImmersionBar.with(MainActivity.this)
                                .keyboardEnable(false)
                                .statusBarDarkFont(true, 0.2f)
                                .navigationBarColor(R.color.white)
                                .statusBarColor(R.color.white)
                                .fitsSystemWindows(true)
                                .init();
                        break;
                    case 2:
                        ImmersionBar.with(MainActivity.this)
                                .keyboardEnable(false)
                                .statusBarDarkFont(true, 0.2f)
                                .navigationBarColor(R.color.white)
                                .statusBarColor(R.color.white)
                                .fitsSystemWindows(true)
                                .init();
                        break;
                    case 3:
                        ImmersionBar.with(MainActivity.this)
                                .keyboardEnable(false)
                                .statusBarDarkFont(true, 0.2f)
                                .navigationBarColor(R.color.white)
                                .statusBarColor(R.color.white)
                                .fitsSystemWindows(true)
                                .init();
                        break;
                    case 4:
                        ImmersionBar.with(MainActivity.this)
                                .keyboardEnable(true)
                                .statusBarDarkFont(false)
                                .navigationBarColor(R.color.white)
                                .fitsSystemWindows(true)
                                .transparentStatusBar()
                                .statusBarAlpha(0)
                                .statusBarDarkFont(true, 0.2f)
                                .init();
                        break;
                }
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the nav bar in step after swipes; brightness is set to 255 only on the
                // open-door page and reset on any other.
                binding.bnve.setCurrentItem(i);
                if(i==2){
                    AppUtil.setWindowBrightness(255);
                }else{
                    AppUtil.resetScreenMode();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Tapping the fab selects the same page as the open-door item.
                binding.bnve.setCurrentItem(2);
            }
        });
    }

    @Override
    protected void initImmersionbar() {
        // Same style as page 0 in onPageScrolled, since the pager opens on page 0.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.color_C71D1D)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_WRITE_SETTINGS) {
            if (Settings.System.canWrite(getApplicationContext())) {
                DataHelper.setBooleanSF(Utils.getContext(), Api.PHConstant.Scren_setting_primiss, true);
            } else {
                DataHelper.setBooleanSF(Utils.getContext(), Api.PHConstant.Scren_setting_primiss, false);
            }
            return;
        }
        // The write-settings case has already returned, so everything below needs RESULT_OK and
        // non-null data.
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == Api.ACTIVE_REQUEST.REQUEST_CODE_SCAN) {
            // isLogin(false) gates every scan result; when it is false the result is dropped.
            if (!viewModel.isLogin(false)){
                return;
            }
            String result = "";
            if (requestCode == Api.ACTIVE_REQUEST.REQUEST_CODE_SCAN) {
                // An image picked in the scanner is decoded from its file path; otherwise the
                // scanner's text result is used.
                if (data.hasExtra("SCAN_CAMERA_ID")) {
                    String path = UriUtils.getImagePath(MainActivity.this, data);
                    Log.d("Scanner", "path:" + path);
                    //识别图片中的二维码
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    result = CodeUtils.parseCode(path);
                } else if (data.hasExtra("SCAN_RESULT")) {
                    result = data.getStringExtra("SCAN_RESULT");
                }
            }

            if (result == null || TextUtils.isEmpty(result)) {
                ToastUtils.showShort("未获取到扫码信息");
                return;
            }
            if (result.contains("api.parking.example/wymini/park")) {
                // Puts the second query parameter first as the path, then the first parameter,
                // then path=app: "…/park?a=1&path=/p/x" gives "/p/x?a=1&path=app"; at least two
                // parameters are needed, or split1[1] throws.
                String[] split = result.split("\\?");
                String appid = "YOUR_PARKING_MINI_PROGRAM_ID";
                String[] split1 = split[1].split("&");
                String s = (split1[1].replace("path=", "") + "?" + split1[0] + "&path=app");
                AppUtil.gotoTher(Utils.getContext(), s, appid);
            } else if (result.contains("board/vehicle/chargePort")) {
                //跳转到电动车充电
                String appid = "YOUR_CHARGING_MINI_PROGRAM_ID";
                // The scanned deviceNum value and the stored phone number are added to the
                // charging mini-program path.
                String s = "/pages/index/index?source=partner&phone=" + AppUtil.getPhone(Utils.getContext()) + "&deviceNum=" + result.split("deviceNum=")[1];
                AppUtil.gotoTher(Utils.getContext(), s, appid);
            } else if (result.contains("vehicle/parking")) {
                //跳转到电动车充电
                String s = "http://charging.example/index.php/mobile/index.html?mobile=" + AppUtil.getPhone(Utils.getContext());
                viewModel.openPage(s, "电动车充电", "webViewOpenUrl", "webView 打开h5", "电动车充电");
            } else if (result.contains("path=")) {
                //扫一扫 路由分享
                String url = result.split("path=")[1];
                // Adds type=app with the right separator: "x?path=/p?id=3" gives
                // "/p?id=3&type=app", and "x?path=/p" gives "/p?type=app".
                if (url.contains("?")) {
                    url += "&type=app";
                } else {
                    url += "?type=app";
                }
                viewModel.openPage(url, "扫码打开网页", "webViewOpenUrl", "webView 打开h5", "扫描嗨购节二维码，直接跳转到领劵页面");
            } else {
                //跳转领卷
                if ((result.contains("appShare") && result.contains("index")) || (result.contains("highBuyCoupon") && result.contains("scanCode"))) {
                    viewModel.openPage(result, "活动", "webViewOpenUrl", "webView 打开h5", "活动");
                } else if(result.contains("merchant_id=")){
                    ToastUtils.showShort("请到积分消费模块扫码");
                } else{
                    viewModel.openPage(result, "扫码打开网页", "webViewOpenUrl", "webView 打开h5", "打开网页");
                }
            }
        } else if (requestCode == Api.PHConstant.REQUEST_CODE_CHOOSE) {
            // Only the first selected image is compressed and uploaded.
            List<Uri> mSelected = Matisse.obtainResult(data);
            if (mSelected == null || mSelected.isEmpty()) {
                return;
            }
            YsImg(mSelected.get(0));
        }
    }

    public void YsImg(Uri imageUri) {
        if (imageUri == null) {
            return;
        }
        AppUtil.getBitmapFromUri(Utils.getContext(), imageUri);
        String filePath = AppUtil.getFromMediaUri(Utils.getContext(), getContentResolver(), imageUri);
        // Stops when the URI resolves to no file path or to a missing file, so Luban always gets
        // an existing file.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
         Luban.with(Utils.getContext())
                .load(file)
                .ignoreBy(50)                                  //忽略不压缩图片的大小
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are excluded from compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                }).setCompressListener(new OnCompressListener() { //设置回调
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // Each compressed file goes to the view model for upload; onStart and onError do
                // nothing, so a failed compression ends with no upload and no message.
                viewModel.upLoadImg(file);
            }

            @Override
            public void onError(Throwable e) {

            }
        }).launch();

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("###****", "main onResume--" + AppManager.getActivityStack().size());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the subscription added in initData.
        RxSubscriptions.remove(subscribeNew);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Every back press goes through exit, so the activity never finishes by default back
            // handling.
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Holds the same list as mFragments; FragmentPagerAdapter calls getItem only for a page whose
     * fragment is not already in the manager.
     */
    private static class VpAdapter extends FragmentPagerAdapter {

        private List<Fragment> data;

        public VpAdapter(FragmentManager fm, List<Fragment> data) {
            super(fm);
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Fragment getItem(int position) {
            return data.get(position);
        }
    }

    private void exit() {
        // With exitTime 10000, a press at 11500 (1500 ms later) exits, while one at 12500 (2500 ms
        // later) shows the toast again and resets the timer.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast toast = Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            exitTime = System.currentTimeMillis();
        } else {
            // Finishes every tracked activity, then this one, then ends the process.
            AppManager.getAppManager().AppExit();
            finish();
            System.exit(0);
        }
    }


    public void delete() {
        String id1 = "charge";
        String id2 = "opendoor";
        // ShortcutManager needs API 25; the only caller in this class returns below API 26.
        ShortcutManager manager = getSystemService(ShortcutManager.class);
        // 禁用并移除动态快捷方式
        List<ShortcutInfo> shortcutInfoList = manager.getDynamicShortcuts();
        List<String> ids1 = new ArrayList<>();
        // Only the ids "charge" and "opendoor" are collected; an empty list still passes through
        // the calls below.
        for (ShortcutInfo shortcut1 : shortcutInfoList) {
            if (shortcut1.getId().equals(id1) || shortcut1.getId().equals(id2)) ids1.add(shortcut1.getId());
        }
        manager.disableShortcuts(ids1, "已禁用");
        manager.removeDynamicShortcuts(ids1);
        // 禁用固定快捷方式
        List<ShortcutInfo> shortcutInfoList2 = manager.getPinnedShortcuts();
        List<String> ids2 = new ArrayList<>();
        for (ShortcutInfo shortcut2 : shortcutInfoList2) {
            if (shortcut2.getId().equals(id1) || shortcut2.getId().equals(id2)) ids2.add(shortcut2.getId());
        }
        manager.disableShortcuts(ids2, "已禁用");
        manager.removeDynamicShortcuts(ids2);
    }

    private void getNewShortcutInfo() {
        try {
            // Below API 26 this returns before any shortcut call.
            if (Build.VERSION.SDK_INT < 26) {
                return;
            }
            String isAdd = DataHelper.getStringSF(this, Api.PHConstant.Shortcut_IS_ADD);
            // Removal runs when the launcher query finds a match or the stored flag equals "1";
            // any exception is printed and swallowed so initData carries on.
            if (hasShortcut() || "1".equals(isAdd)) {
                delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean hasShortcut() {
        // Queries the launcher favorites provider by title; a null cursor, when no such provider
        // answers, counts as no shortcut.
        Cursor c = getContentResolver().query(Uri.parse("content://com.android.launcher.settings/favorites?notify=true"),
                new String[]{"title", "iconResource"}, "title=?",
                new String[]{"电动车", "一键开门"}, null);
        if (c != null && c.getCount() > 0) {
            return true;
        }
        return false;
    }

}

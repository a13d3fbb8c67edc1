/*
 * Runs the launch screen. On resume it shows the Ysxy popup from PopupWindowUtils while the
 * isLookYsxy preference is false, and only asks the view model for launch material once that popup
 * is not needed or has been closed. The material arrives through materialBeanSingleLiveEvent: its
 * picture is loaded into splashImg, and its click parameters decide how many seconds timer counts
 * down. The countdown ending, a tap on the countdown label and a tap on the picture all lead to
 * /main/Main and finish. While the popup is up, isShowYsxyDialog blocks each of these, and every
 * exit first cancels the countdown held in mDisposable.
 */
package com.galletec.club.module_main.ui;

import android.arch.lifecycle.Observer;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.galletec.club.module_base.base.BaseActivity;
import com.galletec.club.module_base.http.bean.MaterialBean;
import com.galletec.club.module_base.util.ARouterUtil;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_base.util.DataHelper;
import com.galletec.club.module_base.util.DateUtil;
import com.galletec.club.module_base.util.PopupWindowUtils;
import com.galletec.club.module_base.util.URLEncodeing;
import com.galletec.club.module_base.util.cusinterface.CommonCallBack;
import com.galletec.club.module_base.widget.CustomPopupWindow;
import com.galletec.club.module_main.BR;
import com.galletec.club.module_main.R;
import com.galletec.club.module_main.databinding.MainActivitySplashBinding;
import com.galletec.club.module_main.viewmodel.SplashViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开机页面 包括部分信息投放
 */
public class SplashActivity extends BaseActivity<MainActivitySplashBinding, SplashViewModel> {
    /**
     * Subscription of the running countdown. Every exit path and onDestroy dispose and null it, so
     * a pending completion cannot call inMain after the screen has already been left.
     */
    private Disposable mDisposable;
    /**
     * Last material delivered by the view model. A picture tap forwards it as the materialBean
     * extra; it is still null if no material has arrived.
     */
    private MaterialBean mMaterialBean;
    /**
     * Seconds to count down. It is overwritten by timingTime from the material, or set to 0 when
     * that key or the parsed JSON is missing, which skips the countdown.
     */
    private int defautTime = 3;//默认倒计时时间
    private CustomPopupWindow customPopupWindow;//隐私政策弹窗
    /**
     * Text after the first path= in the launch Uri, empty when there is none. When it is
     * non-empty, inMain passes it on as a path parameter.
     */
    private String scanPath = "";//扫码打开时的path
    /**
     * Set to true as soon as the popup is scheduled to show, and cleared when the popup reports
     * being closed. While it is true, inMain and the picture tap return without navigating.
     */
    private boolean isShowYsxyDialog = false;//是否显示了隐私协议弹窗

    @Override
    public int initContentView(@Nullable Bundle savedInstanceState) {
        return R.layout.main_activity_splash;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        //数据统计埋点
        try {
            viewModel.track("pageview", viewModel.getComJSONObjec()
                    .put("pageType_var", "一级页面")
                    .put("pageName_var", "欢迎页面"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 页面曝光埋点
        try {
            viewModel.markImpression(binding.splashImg, "openpageExposure", viewModel.getComJSONObjec()
                    .put("activityName_var", "开机画面load页面"), null);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 设置当前Activity的名字
        GrowingIO.getInstance().setPageName(this, "欢迎Loading页面");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("****", "****onResume打开");
        // 隐私政策
        if (customPopupWindow == null) {
            // The popup is created only on the first resume. Its callback acts on the result
            // string the popup reports.
            customPopupWindow = PopupWindowUtils.showYsxyDialog(this, new CommonCallBack() {
                @Override
                public void callBack(String object) {
                    // The close result clears the flag and starts the data load that was held
                    // back. A result containing privacyProtocol opens an in-app page; any other
                    // result, null included, goes to openUrlForSystem.
                    if (null != object && object.equals("关闭弹框")) {//如果没有点击查看隐私协议，直接点同意
                        isShowYsxyDialog = false;
                        viewModel.initData();
                    } else if (null != object && object.contains("privacyProtocol")) {//隐私策略路由
                        viewModel.openPage(object, "用户协议", "webViewOpenUrl", "loading欢迎页面", "用户协议");
                    } else {//隐私策略url
                        viewModel.openUrlForSystem(object);
                    }
                }

            });
            // The popup is scheduled only while the isLookYsxy preference is false; otherwise data
            // loads at once.
            boolean isLookYsxy = (boolean) DataHelper.getBooleanSF(Utils.getContext(), "isLookYsxy");
            if (!isLookYsxy && customPopupWindow != null && !customPopupWindow.isShowing()) {
                // The popup is shown after a 300 ms delay, but the flag is set immediately, so
                // taps are already blocked during that delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        customPopupWindow.show();
                    }
                }, 300);
                Log.i("*****openDoor", "显示弹框");
                isShowYsxyDialog = true;
            } else {
                isShowYsxyDialog = false;
                viewModel.initData();
            }
        } else {
            // On later resumes the popup is shown again if it is still needed and not on screen.
            // viewModel.initData is not called from this branch.
            boolean isLookYsxy = (boolean) DataHelper.getBooleanSF(Utils.getContext(), "isLookYsxy");
            if (!isLookYsxy && customPopupWindow != null && !customPopupWindow.isShowing()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        customPopupWindow.show();
                    }
                }, 300);
                isShowYsxyDialog = true;
                Log.i("*****openDoor", "显示弹框");
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Deep-link data. For a Uri ending in ?path=a%2Fb, the split with limit 2 keeps everything
        // after the first path=, here a%2Fb, and inMain decodes it later.
        Uri url = getIntent().getData();
        if (url != null) {
            String path = url.toString();
            if (path.contains("path=")) {
                scanPath = path.split("path=", 2)[1];
            }

            Log.e("#####", "url: " + url);
        }

        AppUtil.getScreenBrightness();//获取屏幕亮度
        AppUtil.getScreenMode();// 获取屏幕模式  0手动，1自动
        // A null material calls timer(0), which goes straight to inMain.
        viewModel.materialBeanSingleLiveEvent.observe(this, new Observer<MaterialBean>() {
            @Override
            public void onChanged(@Nullable MaterialBean materialBean) {
                if (materialBean == null) {
                    timer(0);
                } else {
                    mMaterialBean = materialBean;
                    if (materialBean == null) {
                        timer(defautTime);
                    } else {
                        //图片加载
                        loadingImg("https://files.example/eip/global/file/preview/" + materialBean.getPicUrl());
                        try {
                            // clickParmarm is parsed for timingTime. For example, {"timingTime":5}
                            // gives a five-second countdown, while a missing key or a null parse
                            // gives 0 and an immediate exit.
                            JSONObject jsonObject = DateUtil.strToJSON(materialBean.getClickParmarm());
                            if (jsonObject != null) {
                                if (jsonObject.has("timingTime")) {
                                    defautTime = jsonObject.getInt("timingTime");
                                } else {
                                    defautTime = 0;
                                }
                            } else {
                                defautTime = 0;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            // This also runs after a JSONException; defautTime then keeps its
                            // earlier value, which is 3 on the first delivery.
                            timer(defautTime);

                        }
                    }
                }
            }
        });
        if (binding.timeTv != null) {
            // Tapping the countdown label skips the seconds that remain.
            binding.timeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    inMain();
                }
            });
        }

        if (binding.splashImg != null) {
            binding.splashImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    //  取消并结束启动页倒计时
                    if (mDisposable != null) {
                        mDisposable.dispose();
                        mDisposable = null;
                    }
                    //如果正在拉起隐私政策，就不执行倒计时
                    if (isShowYsxyDialog) {
                        return;
                    }
                    // Opens /main/Main with the current material as a serializable extra, tracks
                    // the click, then finishes. This path does not pass scanPath.
                    Map<String, Object> map = new HashMap<>();
                    map.put("materialBean", mMaterialBean);
                    Postcard postcard = ARouter.getInstance().build("/main/Main");
                    postcard.withSerializable("materialBean", mMaterialBean);
                    postcard.navigation();
                    try {
                        viewModel.track("openpageCick", viewModel.getComJSONObjec().put("activityName_var", "点击开机画面"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    finish();
                }
            });
        }
    }

    /**
     * 图片加载
     */
    public void loadingImg(String url) {
        // Nothing is loaded when the binding has no picture view.
        if (binding.splashImg == null) {
            return;
        }

        DrawableCrossFadeFactory drawableCrossFadeFactory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        // Cross-fades into the new picture. The 0.6 thumbnail request first draws a copy at 60%
        // size.
        Glide.with(this).load(url).apply(createCusRequestOptions(binding.splashImg))
                .transition(DrawableTransitionOptions.withCrossFade(drawableCrossFadeFactory))
                .thumbnail(0.6f).into(binding.splashImg);
    }

    //创建自定义的RequestOptions
    public static RequestOptions createCusRequestOptions(ImageView imageView) {
        // The view's current drawable is used as the placeholder, so the old picture stays until
        // the new one is ready. A failed load shows network_error, a null model shows plain gray,
        // and both the source and the transformed result go to the disk cache.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(imageView.getDrawable())
                .error(R.drawable.network_error)
                .fallback(new ColorDrawable(Color.GRAY))
                .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();

        return requestOptions;
    }


    /**
     * 入主页
     */
    private void inMain() {
        //  取消并结束启动页倒计时
        if (mDisposable != null) {
            // Disposing first means a later countdown completion cannot navigate a second time.
            mDisposable.dispose();
            mDisposable = null;
        }

        //如果正在拉起隐私政策，就不执行倒计时
        if (isShowYsxyDialog) {
            // While the popup is up, the screen stays open and nothing here restarts the
            // countdown.
            return;
        }

        //如果path不为空，则带上path跳转
        if (StringUtils.isEmpty(scanPath)) {
            // Without a scan path the main screen opens plainly. Otherwise the saved text goes
            // through URLEncodeing.toURLDecoder and is sent as the path parameter.
            ARouterUtil.getInstance().nationTo("/main/Main");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("path", URLEncodeing.toURLDecoder(scanPath));
            ARouterUtil.getInstance().nationToByParmas("/main/Main", map);
        }
        finish();
    }

    /**
     * 启动倒计时
     */
    public void timer(final int num) {
        // A count below 1, negative timingTime values included, skips the countdown and goes
        // straight to inMain.
        if (num < 1) {
            inMain();
            return;
        } else {
            if (binding.timeTv != null) {
                if (num > 0) {
                    binding.timeTv.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(binding.timeTv, View.VISIBLE);
                }
            }
        }
        // Emits 0 to num-1, the first at once and then one per second, observed on the main thread
        // so the label can be set. With num 3 the label reads 3, 2, 1, and completion right after
        // the last tick calls inMain about two seconds in.
        mDisposable = Observable.intervalRange(0, num, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (binding.timeTv != null) {
                            binding.timeTv.setText(String.format(getString(R.string.sign_login_cxfs), num - aLong));
                        }
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        inMain();
                    }
                }).subscribe();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so its completion cannot call inMain after destruction.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    @Override
    protected void initImmersionbar() {
        Log.i("****", "diaoyongle ");
        // Makes the system bars transparent and hides them behind the full-screen launch picture.
        ImmersionBar.with(this)
                .transparentBar()
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }
}

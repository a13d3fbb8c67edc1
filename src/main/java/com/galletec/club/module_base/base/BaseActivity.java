/*
 * Base activity built on mvvmhabit's BaseActivity. On creation it injects router fields, applies a
 * transparent immersive bar style and a slide-in transition, and subscribes to ResultBean events
 * from RxBus to show their messages as toasts. The subscription lives in subscribe1, is registered
 * with RxSubscriptions and is removed in onDestroy. getResources keeps the font scale at 1.0.
 * showDialog keeps one loading dialog in the inherited dialog field, builds it lazily through
 * builder and reuses it.
 */
package com.galletec.club.module_base.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.galletec.club.module_base.R;
import com.galletec.club.module_base.http.bean.ResultBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends GlobeBaseViewModel> extends me.goldze.mvvmhabit.base.BaseActivity<V, VM> {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields are already set for any code
        // the parent's onCreate runs.
        ARouter.getInstance().inject(this);//注入
        super.onCreate(savedInstanceState);
        initImmersionbar();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        //用来打印TOST
        subscribe1 = RxBus.getDefault().toObservable(ResultBean.class)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<ResultBean>() {
                    @Override
                    public void accept(final ResultBean resultBean) throws Exception {

                        // The toast is shown 100 ms after the event arrives.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.i("****", "打印tost提示");
                                // A null message is skipped, as is a message equal to "token错误" or
                                // containing "系统", "异常" or "素材配置不存在"; for example "系统繁忙" shows no
                                // toast.
                                if (resultBean.getMsg() != null && !resultBean.getMsg().equals("token错误") && !resultBean.getMsg().contains("系统") && !resultBean.getMsg().contains("异常")&& !resultBean.getMsg().contains("素材配置不存在") ) {
                                    ToastUtils.showShort(resultBean.getMsg());
                                }
                            }

                        }, 100);


                    }
                });
        RxSubscriptions.add(subscribe1);//将订阅者加入管理站
    }


    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if(resources != null) {
            Configuration configuration = resources.getConfiguration();
            // This runs on every call, but the configuration is only rewritten when the scale
            // differs; a user scale of 1.3 is reset to 1.0, so system font size never enlarges
            // text.
            if(configuration != null && configuration.fontScale != 1.0f) {
                configuration.fontScale = 1.0f;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return resources;
    }

    /**
     * Called from onCreate after super.onCreate, and protected so a subclass can override the bar
     * style.
     */
    protected void initImmersionbar() {
        Log.i("****", "diaoyongle ");
        ImmersionBar.with(this)
                .transparentStatusBar()
                .transparentNavigationBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .flymeOSStatusBarFontColor(R.color.content_red_color)
                .fitsSystemWindows(true)
                .init();
    }

    Disposable subscribe1;

    MaterialDialog.Builder builder;

    @Override
    public void showDialog(String msg) {
        // While the dialog is showing, the call returns and the new msg is ignored.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // An existing hidden dialog is shown again with its earlier text; msg is not applied on
        // this path.
        if (dialog != null) {
            // The dialog is shown only while the activity window has focus; otherwise the call
            // shows nothing.
            if (((Activity) builder.getContext()).hasWindowFocus()) {
                dialog.show();
            }
        } else {
            builder = new MaterialDialog.Builder(BaseActivity.this)
                    .customView(R.layout.loading_dialog, true)
                    .progressIndeterminateStyle(false)
                    .canceledOnTouchOutside(false)
                    //更改背景色
                    .backgroundColorRes(R.color.hf_transparent);

            dialog = builder.build();

            // An empty or null msg leaves the layout's default text in place.
            if (!StringUtils.isEmpty(msg)) {
                TextView tv = (TextView) dialog.getCustomView().findViewById(R.id.d_content);
                tv.setText(msg);
            }
            //获取对话框所在的窗体
            Window dialogWindow = dialog.getWindow();
            WindowManager m = getWindowManager();
            Display d = m.getDefaultDisplay();
            WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
            // At a density of 2.0, 120 dp becomes 240 px high and 150 dp becomes 300 px wide.
            p.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, getResources().getDisplayMetrics()); //高度设置为120dp
            p.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics()); //宽度设置为150dp
            dialogWindow.setAttributes(p);
            dialog.getWindow().setBackgroundDrawableResource(R.color.hf_transparent);
            if (((Activity) builder.getContext()).hasWindowFocus()) {
                dialog.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed after super.onDestroy so events stop reaching this destroyed activity.
        RxSubscriptions.remove(subscribe1);//必须要移除
    }
}

/*
 * Base fragment built on mvvmhabit's BaseFragment that also acts as an ImmersionOwner. Each
 * lifecycle and visibility callback first calls super, then forwards the same event to an
 * ImmersionProxy, so the immersion bar library sees every state change. The lazy and visibility
 * hooks are left empty for subclasses. showDialog follows the activity version: it builds one
 * loading dialog from the host activity and reuses it.
 */
package com.galletec.club.module_base.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionOwner;
import com.gyf.immersionbar.components.ImmersionProxy;
import com.galletec.club.module_base.R;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.StringUtils;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends me.goldze.mvvmhabit.base.BaseFragment<V, VM> implements ImmersionOwner {
    /**
     * Created as a field initializer so it already exists when setUserVisibleHint is called, which
     * can happen before onCreate.
     */
    private ImmersionProxy mImmersionProxy = new ImmersionProxy(this);

    /**
     * The four empty hooks are ImmersionOwner callbacks that subclasses can override.
     */
    @Override
    public void onInvisible() {
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onLazyBeforeView() {

    }

    @Override
    public void onLazyAfterView() {

    }

    @Override
    public boolean immersionBarEnabled() {
        // Always true, so the immersion bar is applied to every fragment built on this class.
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionProxy.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mImmersionProxy.onActivityCreated(savedInstanceState);
        // The bar is set up after the proxy has been told the activity exists, once per
        // onActivityCreated.
        initImmersionBar();
    }

    MaterialDialog.Builder builder;

    @Override
    public void showDialog(String msg) {
        // Same rules as the activity version: a showing dialog ignores msg, and a hidden one is
        // reshown with its old text.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        if (dialog != null) {
            if (((Activity) builder.getContext()).hasWindowFocus()) {
                dialog.show();
            }
        } else {
            // getActivity must return the host here, so this must only be called while the
            // fragment is attached.
            builder = new MaterialDialog.Builder(getActivity())
                    .customView(R.layout.loading_dialog, true)
                    .progressIndeterminateStyle(false)
                    .canceledOnTouchOutside(false)
                    //更改背景色
                    .backgroundColorRes(R.color.hf_transparent);

            dialog = builder.build();

            if (!StringUtils.isEmpty(msg)) {
                TextView tv = (TextView) dialog.getCustomView().findViewById(R.id.d_content);
                tv.setText(msg);
            }
            //获取对话框所在的窗体
            Window dialogWindow = dialog.getWindow();
            WindowManager m = getActivity().getWindowManager();
            android.view.Display d = m.getDefaultDisplay();
            WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
            // At a density of 3.0 this gives 360 px high and 450 px wide.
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
    public void onResume() {
        super.onResume();
        mImmersionProxy.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mImmersionProxy.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mImmersionProxy.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mImmersionProxy.onConfigurationChanged(newConfig);
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    @Override
    public void initImmersionBar() {
        // Unlike the activity style, the navigation bar is not made transparent and the bars are
        // colored white.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .flymeOSStatusBarFontColor(R.color.content_red_color)
                .fitsSystemWindows(true)
                .barColor(R.color.white)
                .init();
    }

}

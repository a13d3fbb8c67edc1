/*
 * A settings screen, built as an activity, that records a page view and keeps the view model's
 * login state current. userIsLogin runs on every resume and 100 ms after each UserBean posted on
 * RxBus. The subscription is added in initData and removed in onDestroy.
 */
package com.galletec.club.module_user.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.os.Handler;

import com.growingio.android.sdk.collection.GrowingIO;
import com.galletec.club.module_base.base.BaseActivity;
import com.galletec.club.module_base.http.bean.UserBean;
import com.galletec.club.module_user.BR;
import com.galletec.club.module_user.R;
import com.galletec.club.module_user.databinding.MeSettingBinding;
import com.galletec.club.module_user.ui.viewmodel.MeSettingModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;

import org.json.JSONException;

@Route(path = "/user/Setting")
public class MeSettingFragment extends BaseActivity<MeSettingBinding, MeSettingModel> {

    /**
     * Kept so onDestroy can remove the RxBus subscription made in initData.
     */
    Disposable subscribe;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.me_setting;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // setPageName is outside the try because only the JSONObject puts declare JSONException.
        GrowingIO.getInstance().setPageName(this,"设置页面");
        try {
            viewModel.track("pageview",viewModel.getComJSONObjec().put("pageType_var","二级页面").put("pageName_var","设置页面"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        subscribe = RxBus.getDefault().toObservable(UserBean.class)
                .subscribe(new Consumer<UserBean>() {
                    @Override
                    public void accept(UserBean userBean) throws Exception {
                        //用户信息变化后延时刷新登录状态
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The posted bean's content is ignored; only the arrival of the
                                // event triggers the check.
                                viewModel.userIsLogin();
                            }
                        },100);

                    }
                });
        RxSubscriptions.add(subscribe);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks login each time the screen returns, e.g. after the user logs in on another
        // screen.
        viewModel.userIsLogin();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with RxSubscriptions.add in initData.
        RxSubscriptions.remove(subscribe);
    }
}

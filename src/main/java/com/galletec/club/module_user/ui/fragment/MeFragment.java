/*
 * Drives the "me" tab: it binds the fragment_me layout to MeViewModel and switches the header
 * between a logged-in and a logged-out look. The switch is driven by the LiveData in viewModel.uc
 * and by UserBean events posted on RxBus. The user is refreshed on pull-to-refresh, on every
 * resume and whenever the page becomes visible; the view model's dialog is dismissed on pause or
 * when the page is hidden. The RxBus subscription is created in initViewObservable and removed in
 * onDestroy, so those two calls pair up. A head-image update request goes through a photo
 * permission check before the photo flow opens.
 */
package com.galletec.club.module_user.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.collection.GrowingIO;
import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.http.bean.UserBean;
import com.galletec.club.module_base.http.bean.resouse.MemberInfo;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_base.util.CheckUtils;
import com.galletec.club.module_base.util.cusinterface.PermissionsCallBack;
import com.galletec.club.module_base.widget.pullrefresh.PullRefreshLayout;
import com.galletec.club.module_base.widget.pullrefresh.RefreshMode;
import com.galletec.club.module_user.BR;
import com.galletec.club.module_user.R;
import com.galletec.club.module_user.databinding.FragmentMeBinding;
import com.galletec.club.module_user.ui.viewmodel.MeViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.Utils;

import org.json.JSONException;

@Route(path = "/user/Me")
public class MeFragment extends BaseFragment<FragmentMeBinding, MeViewModel> {
    /**
     * Holds the RxBus UserBean subscription so onDestroy can remove it; it stays null until
     * initViewObservable runs.
     */
    Disposable subscribe;
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_me;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // JSONObject.put declares JSONException, so page-view tracking is wrapped; a failure is
        // only printed and setup continues.
        try {
            GrowingIO.getInstance().setPageName(getActivity(),"首页-我的页面");
            viewModel.track("pageview",viewModel.getComJSONObjec().put("pageType_var","一级页面").put("pageName_var","我的页面"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only a pull from the top of the list starts a refresh.
        binding.homeLayout.setRefreshMode(RefreshMode.PULL_FROM_START);
        binding.homeLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Passes true here, while onResume passes false.
                viewModel.refershUser(true);
                // Stopping the spinner is not tied to refershUser finishing; it is scheduled with
                // the fixed argument 1000.
                binding.homeLayout.stopRefreshing(1000);
            }
        });
        GrowingIO.trackBanner(binding.meLinkUsRecyclerView, Arrays.asList("示例集团客户服务热线","\u0020示例严选商城客户服务热线"));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // This observer sets visibility and the avatar only; the nickname and type text are filled
        // by the userLogin observer below. A null user resets the header to the underlined
        // login/register prompt and the default head icon.
        viewModel.uc.user.observe(this, new Observer<UserBean>() {
            @Override
            public void onChanged(UserBean userBean) {
                if (userBean!=null){
                    binding.meUserType.setVisibility(View.VISIBLE);
                    binding.meNameDes.setVisibility(View.GONE);
                    binding.meNameUserId.setVisibility(View.VISIBLE);
                    binding.meUserNameLogin.setVisibility(View.VISIBLE);
                    binding.meUserName.setVisibility(View.GONE);
                    // The avatar value is appended to a fixed preview address, and
                    // default_head_icon is passed as the drawable argument.
                    AppUtil.showImg(binding.meHeadImg,"https://files.example/eip/global/file/preview/"+userBean.getAvatar(), R.drawable.default_head_icon);
                }else{
                    binding.meHeadImg.setImageResource(R.drawable.default_head_icon);
                    // Hides the member badge on logout so a previous user's level does not stay on
                    // screen.
                    binding.meMemberLevel.setVisibility(View.GONE);
                    binding.meUserNameLogin.setVisibility(View.GONE);
                    binding.meUserName.setVisibility(View.VISIBLE);
                    binding.meUserName.setText(Html.fromHtml("<u>登录/注册</u>"));
                    binding.meNameDes.setVisibility(View.VISIBLE);
                    binding.meUserType.setVisibility(View.GONE);
                    binding.meNameUserId.setVisibility(View.GONE);
                }
            }
        });

        // Any emitted value, true or false, starts the permission check; the value itself is
        // ignored.
        viewModel.uc.updateHead.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                initPermissions();
            }
        });

        viewModel.uc.userLogin.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The true branch reads nickname and type through a chain of getters on
                // viewModel.userBean, so it needs a bean with full detail set; the RxBus handler
                // below only stores beans whose chain is non-null.
                if (aBoolean){
                    binding.meNameDes.setVisibility(View.GONE);
                    binding.meUserNameLogin.setVisibility(View.VISIBLE);
                    binding.meUserName.setVisibility(View.GONE);
                    binding.meUserNameLogin.setText(viewModel.userBean.get().getAdditionalProperties().getUserInfo().getDetail().getNickName());
                    binding.meUserType.setText(viewModel.userBean.get().getAdditionalProperties().getUserInfo().getDetail().getTypeName());
                    //显示用户身份
                    binding.meUserType.setVisibility(View.VISIBLE);
                    binding.meNameUserId.setVisibility(View.VISIBLE);
                }else {
                    binding.meMemberLevel.setVisibility(View.GONE);
                    binding.meUserNameLogin.setVisibility(View.GONE);
                    binding.meUserName.setVisibility(View.VISIBLE);
                    binding.meUserName.setText(Html.fromHtml("<u>登录/注册</u>"));
                    binding.meNameDes.setVisibility(View.VISIBLE);
                    binding.meUserType.setVisibility(View.GONE);
                    binding.meNameUserId.setVisibility(View.GONE);
                }
            }
        });
        viewModel.uc.memberInfo.observe(this, new Observer<MemberInfo>() {
            @Override
            public void onChanged(MemberInfo memberInfo) {
                // A null value leaves the badge exactly as it was.
                if(memberInfo==null)return;
                // A null or empty level hides the badge.
                if (memberInfo.getMemberLeave()==null||memberInfo.getMemberLeave().length()<=0){
                    binding.meMemberLevel.setVisibility(View.GONE);
                }else {
                    binding.meMemberLevel.setVisibility(View.VISIBLE);
                    //根据等级显示会员等级
                    if (memberInfo.getMemberLeave().contains("预备")){
                        binding.meMemberLevel.setBackgroundResource(R.drawable.start_yb);
                        binding.meMemberLevel.setText("");
                    }else {
                        // Other levels are shown as text. A numeric level gets "星" appended, e.g.
                        // "3" becomes "3星". A non-numeric level such as "A" throws
                        // NumberFormatException and is shown unchanged.
                        binding.meMemberLevel.setBackgroundResource(R.drawable.me_star_level_bg);
                        binding.meMemberLevel.setText(memberInfo.getMemberLeave());
                        try {
                            binding.meMemberLevel.setText(Integer.parseInt(memberInfo.getMemberLeave())+"星");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            binding.meMemberLevel.setText(memberInfo.getMemberLeave());
                        }

                    }
                }
            }
        });
        // Every UserBean posted on RxBus schedules work 1000 ms later on a new Handler. That work
        // re-checks login through AppUtil.isLogin, then stores the bean and loads its avatar only
        // when additionalProperties, userInfo, detail and a non-empty id are all present;
        // otherwise the default head icon is shown.
        subscribe = RxBus.getDefault().toObservable(UserBean.class)
                .subscribe(new Consumer<UserBean>() {
                    @Override
                    public void accept(UserBean userBean) throws Exception {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                viewModel.userIsLogin(AppUtil.isLogin(Utils.getContext()),null);
                                if (userBean.getAdditionalProperties()!=null
                                        &&userBean.getAdditionalProperties().getUserInfo()!=null
                                        &&userBean.getAdditionalProperties().getUserInfo().getDetail()!=null
                                        &&userBean.getId()!=null&&!StringUtils.isEmpty(userBean.getId())){
                                    viewModel.userBean.set(userBean);
                                    if (userBean!=null){
                                        AppUtil.showImg(binding.meHeadImg,"https://files.example/eip/global/file/preview/"+userBean.getAvatar(), R.drawable.default_head_icon);
                                    }else{
                                        binding.meHeadImg.setImageResource(R.drawable.default_head_icon);
                                    }
                                }else{
                                    binding.meHeadImg.setImageResource(R.drawable.default_head_icon);
                                }
                            }
                        },1000);

                    }
                });
        // Registered with RxSubscriptions so onDestroy can remove the same Disposable.
        RxSubscriptions.add(subscribe);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any dialog the view model opened while the page leaves the foreground.
        viewModel.dismissDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.refershUser(false);

    }

    /**
     * 页面可见时刷新用户信息，不可见时关闭弹窗
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can run before viewModel is set, hence both null checks. The page is
        // refreshed only when it is visible and the view model exists; every other case dismisses
        // the dialog if it can.
        if (isVisibleToUser && viewModel!=null){
            viewModel.refershUser(true);
        }else {
            if (viewModel!=null){
                viewModel.dismissDialog();
            }
        }
    }

    /**
     * Requests Api.photo_permission, and both callbacks can open the photo flow.
     */
    public void initPermissions() {
        CheckUtils.requestCusPermissions(getActivity(), Api.photo_permission,new PermissionsCallBack(){
            @Override
            public void callBack(Boolean allCheck) {
                // Boolean.TRUE.equals treats a null result as not granted.
                if (Boolean.TRUE.equals(allCheck)) {
                    viewModel.gotoPhoto(getActivity());
                }
                //权限检测完成之后。
            }

            @Override
            public void callBack(String permission, Boolean check, Boolean ask) {
                // Opens the photo flow when the permission just granted is the camera one.
                if (check&&permission== Manifest.permission.CAMERA) {
                    viewModel.gotoPhoto(getActivity());
                }
                // Permissions that need an explanation are only logged.
                if (ask){
                    Log.i("###@@@@@需要申请的理由的权限：", permission);
                }
            }

        });

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the subscription added in initViewObservable.
        RxSubscriptions.remove(subscribe);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}

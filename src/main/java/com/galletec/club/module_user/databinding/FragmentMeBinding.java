/*
 * Abstract binding for the fragment_me layout that exposes twenty of its views as public final
 * fields and stores a MeViewModel. FragmentMeBindingImpl, which the module mapper builds for a
 * root tagged "layout/fragment_me_0", finds these views and passes them through the protected
 * constructor. Static inflate and bind methods create instances; the ones without a component
 * forward to deprecated overloads with DataBindingUtil's default component.
 */
package com.galletec.club.module_user.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galletec.club.module_base.widget.pullrefresh.PullRefreshLayout;
import com.galletec.club.module_user.R;
import com.galletec.club.module_user.ui.viewmodel.MeViewModel;

import me.goldze.mvvmhabit.widget.CircleImageView;

public abstract class FragmentMeBinding extends ViewDataBinding {
  /**
   * View fields are assigned once, in the constructor below, and never change for the life of the
   * binding.
   */
  @NonNull
  public final PullRefreshLayout homeLayout;

  @NonNull
  public final ImageView mIv;

  @NonNull
  public final LinearLayout meBannerLay;

  @NonNull
  public final CircleImageView meHeadImg;

  @NonNull
  public final LinearLayout meLinkUsLay;

  @NonNull
  public final RecyclerView meLinkUsRecyclerView;

  @NonNull
  public final TextView meMemberLevel;

  @NonNull
  public final TextView meNameDes;

  @NonNull
  public final TextView meNameUserId;

  @NonNull
  public final LinearLayout meToolLay;

  @NonNull
  public final LinearLayout meTopFwglLay;

  @NonNull
  public final LinearLayout meTopUserLay;

  @NonNull
  public final LinearLayout meTopWdqbLay;

  @NonNull
  public final LinearLayout meTopYxscLay;

  @NonNull
  public final TextView meUserName;

  @NonNull
  public final TextView meUserNameLogin;

  @NonNull
  public final TextView meUserType;

  @NonNull
  public final ImageView showPwd;

  @NonNull
  public final ImageView showPwd1;

  @NonNull
  public final View userTopView;

  /**
   * Null until setViewModel runs; getViewModel returns it as is.
   */
  @Bindable
  protected MeViewModel mViewModel;

  /**
   * Arguments arrive in the same order as the fields, after the local field count that
   * ViewDataBinding uses to size its observable registrations.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullRefreshLayout homeLayout, ImageView mIv, LinearLayout meBannerLay,
      CircleImageView meHeadImg, LinearLayout meLinkUsLay, RecyclerView meLinkUsRecyclerView,
      TextView meMemberLevel, TextView meNameDes, TextView meNameUserId, LinearLayout meToolLay,
      LinearLayout meTopFwglLay, LinearLayout meTopUserLay, LinearLayout meTopWdqbLay,
      LinearLayout meTopYxscLay, TextView meUserName, TextView meUserNameLogin, TextView meUserType,
      ImageView showPwd, ImageView showPwd1, View userTopView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeLayout = homeLayout;
    this.mIv = mIv;
    this.meBannerLay = meBannerLay;
    this.meHeadImg = meHeadImg;
    this.meLinkUsLay = meLinkUsLay;
    this.meLinkUsRecyclerView = meLinkUsRecyclerView;
    this.meMemberLevel = meMemberLevel;
    this.meNameDes = meNameDes;
    this.meNameUserId = meNameUserId;
    this.meToolLay = meToolLay;
    this.meTopFwglLay = meTopFwglLay;
    this.meTopUserLay = meTopUserLay;
    this.meTopWdqbLay = meTopWdqbLay;
    this.meTopYxscLay = meTopYxscLay;
    this.meUserName = meUserName;
    this.meUserNameLogin = meUserNameLogin;
    this.meUserType = meUserType;
    this.showPwd = showPwd;
    this.showPwd1 = showPwd1;
    this.userTopView = userTopView;
  }

  /**
   * Abstract; the concrete binding decides how a new model updates the views.
   */
  public abstract void setViewModel(@Nullable MeViewModel viewModel);

  @Nullable
  public MeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters, as
    // with LayoutInflater.inflate.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  /**
   * For a view already inflated from fragment_me, for example one inflated without data binding.
   */
  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with an exception unless the view carries the tag "layout/fragment_me_0", because the
    // mapper checks it before creating the binding.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}

/*
 * Declares the view references and view-model slot for the login layout, plus static factories
 * that inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the component-taking versions, which call
 * inflateInternal or bind with R.layout.user_login. setViewModel is left to a concrete subclass,
 * which is expected to store into mViewModel.
 */
package com.galletec.club.module_sign.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galletec.club.module_sign.R;
import com.galletec.club.module_sign.viewModule.UserLoginModel;

public abstract class UserLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeTypeTv;

  @NonNull
  public final TextView signLoginBtn;

  @NonNull
  public final LinearLayout signPwdLay;

  @NonNull
  public final TextView signVerificationCodeBtn;

  @NonNull
  public final LinearLayout signVerificationCodeLay;

  @Bindable
  protected UserLoginModel mViewModel;

  /**
   * _localFieldCount is passed through to the base class, which sizes the observed-field slots
   * that the subclass registers.
   */
  protected UserLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changeTypeTv, TextView signLoginBtn, LinearLayout signPwdLay,
      TextView signVerificationCodeBtn, LinearLayout signVerificationCodeLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeTypeTv = changeTypeTv;
    this.signLoginBtn = signLoginBtn;
    this.signPwdLay = signPwdLay;
    this.signVerificationCodeBtn = signVerificationCodeBtn;
    this.signVerificationCodeLay = signVerificationCodeLay;
  }

  public abstract void setViewModel(@Nullable UserLoginModel viewModel);

  @Nullable
  public UserLoginModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserLoginBinding>inflateInternal(inflater, R.layout.user_login, root, attachToRoot, component);
  }

  @NonNull
  public static UserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned binding's root is detached from any
    // parent.
    return ViewDataBinding.<UserLoginBinding>inflateInternal(inflater, R.layout.user_login, null, false, component);
  }

  public static UserLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from user_login.
    return (UserLoginBinding)bind(component, view, R.layout.user_login);
  }
}

/*
 * Declares the binding for the user_forgot_pwd layout: six public view references for the back
 * area, title, right-hand text, main button, verification-code button and its container, plus a
 * bindable ForgotPwdModel slot. A subclass locates the views and passes them to the constructor.
 * The static inflate and bind methods resolve R.layout.user_forgot_pwd, and the overloads without
 * a component forward with DataBindingUtil's default component.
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
import com.galletec.club.module_sign.viewModule.ForgotPwdModel;

public abstract class UserForgotPwdBinding extends ViewDataBinding {
  /**
   * The public view fields are final and set once in the constructor. Callers reach views through
   * them instead of searching by ID.
   */
  @NonNull
  public final LinearLayout signBackLeft;

  @NonNull
  public final TextView signBaseContent;

  @NonNull
  public final TextView signBaseTvRight;

  @NonNull
  public final TextView signLoginBtn;

  @NonNull
  public final TextView signVerificationCodeBtn;

  @NonNull
  public final LinearLayout signVerificationCodeLay;

  /**
   * Held for the subclass's setViewModel. It reads as null until that method runs.
   */
  @Bindable
  protected ForgotPwdModel mViewModel;

  /**
   * The argument order must match the field order the subclass passes its views in. Two
   * LinearLayouts and four TextViews are easy to swap without a type error.
   */
  protected UserForgotPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout signBackLeft,
      TextView signBaseContent,
      TextView signBaseTvRight,
      TextView signLoginBtn,
      TextView signVerificationCodeBtn,
      LinearLayout signVerificationCodeLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signBackLeft = signBackLeft;
    this.signBaseContent = signBaseContent;
    this.signBaseTvRight = signBaseTvRight;
    this.signLoginBtn = signLoginBtn;
    this.signVerificationCodeBtn = signVerificationCodeBtn;
    this.signVerificationCodeLay = signVerificationCodeLay;
  }

  public abstract void setViewModel(@Nullable ForgotPwdModel viewModel);

  @Nullable
  public ForgotPwdModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This inflates R.layout.user_forgot_pwd under root. attachToRoot decides whether the result
    // is added to root.
    return ViewDataBinding.<UserForgotPwdBinding>inflateInternal(inflater, R.layout.user_forgot_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static UserForgotPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated layout stays detached.
    return ViewDataBinding.<UserForgotPwdBinding>inflateInternal(inflater, R.layout.user_forgot_pwd, null, false, component);
  }

  public static UserForgotPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserForgotPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // bind casts the looked-up binding, so the view must come from user_forgot_pwd.
    return (UserForgotPwdBinding)bind(component, view, R.layout.user_forgot_pwd);
  }
}

/*
 * Declares the binding for the fragment_msg layout: public references to the pull-to-refresh
 * container and the bridge web view, a bindable MsgViewModel slot, and static factories. The
 * inflate overloads without a component fetch DataBindingUtil's default component and delegate to
 * the overloads that take one. Those overloads inflate R.layout.fragment_msg through
 * ViewDataBinding. bind wraps a view that was already inflated from this layout.
 */
package com.galletec.club.module_msg.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galletec.club.module_base.widget.MyBridgeWebView;
import com.galletec.club.module_base.widget.pullrefresh.PullRefreshLayout;
import com.galletec.club.module_msg.R;
import com.galletec.club.module_msg.ui.viewmodel.MsgViewModel;

/**
 * Binding for fragment_msg: the store web page inside a pull-to-refresh layout.
 */
public abstract class FragmentMsgBinding extends ViewDataBinding {
  @NonNull
  public final PullRefreshLayout homeLayout;

  @NonNull
  public final MyBridgeWebView storeWebview;

  /**
   * Subclasses write this in setViewModel. getViewModel returns the last value set, or null before
   * any is set.
   */
  @Bindable
  protected MsgViewModel mViewModel;

  /**
   * The subclass finds both views in the inflated tree before calling this. They are final, so
   * they stay fixed for the life of the binding.
   */
  protected FragmentMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullRefreshLayout homeLayout, MyBridgeWebView storeWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeLayout = homeLayout;
    this.storeWebview = storeWebview;
  }

  public abstract void setViewModel(@Nullable MsgViewModel viewModel);

  @Nullable
  public MsgViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the layout is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMsgBinding>inflateInternal(inflater, R.layout.fragment_msg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentMsgBinding>inflateInternal(inflater, R.layout.fragment_msg, null, false, component);
  }

  public static FragmentMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_msg layout, so bind looks up that
    // layout's binding.
    return (FragmentMsgBinding)bind(component, view, R.layout.fragment_msg);
  }
}

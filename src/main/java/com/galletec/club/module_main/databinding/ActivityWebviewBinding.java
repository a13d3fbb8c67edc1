/*
 * Base binding for the activity_webview layout. It exposes a left LinearLayout, a content TextView
 * and a jsbridge BridgeWebView as final fields, and holds a CusWebViewModel variable. Each static
 * inflate or bind ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_webview. For the tag "layout/activity_webview_0" the module's mapper supplies
 * ActivityWebviewBindingImpl.
 */
package com.galletec.club.module_main.databinding;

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

import com.galletec.club.module_main.R;
import com.galletec.club.module_main.viewmodel.CusWebViewModel;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView signBaseContent;

  @NonNull
  public final LinearLayout signBaseLayLeft;

  /**
   * The field is typed as BridgeWebView, so callers can reach the bridge methods without a cast.
   */
  @NonNull
  public final BridgeWebView webview;

  /**
   * The variable is protected so that only the generated subclass assigns it, in setViewModel.
   */
  @Bindable
  protected CusWebViewModel mViewModel;

  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView signBaseContent,
      LinearLayout signBaseLayLeft,
      BridgeWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signBaseContent = signBaseContent;
    this.signBaseLayLeft = signBaseLayLeft;
    this.webview = webview;
  }

  /**
   * Each concrete binding decides whether a new model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable CusWebViewModel viewModel);

  @Nullable
  public CusWebViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root as a child.
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated tree unattached.
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }

  public static ActivityWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // This module's mapper either builds ActivityWebviewBindingImpl or throws on a tag mismatch,
    // so the cast only sees that type from it.
    return (ActivityWebviewBinding)bind(component, view, R.layout.activity_webview);
  }
}

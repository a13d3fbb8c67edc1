/*
 * Abstract data-binding class for the sign_base_layout_top layout. It exposes three child views as
 * final fields and holds one bindable GlobeBaseViewModel in mBase. The static inflate overloads
 * build the view tree through inflateInternal with that layout id. The bind overloads wrap a view
 * that is already inflated. Overloads without a component pass DataBindingUtil's default
 * component, and the subclass supplies setBase.
 */
package com.galletec.club.databinding;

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

import com.galletec.club.R;
import com.galletec.club.module_base.base.GlobeBaseViewModel;

public abstract class SignBaseLayoutTopBinding extends ViewDataBinding {
  @NonNull
  public final TextView signBaseContent;

  @NonNull
  public final LinearLayout signBaseLayLeft;

  @NonNull
  public final TextView signBaseTvRight;

  /**
   * Written only by the subclass's setBase; getBase returns it unchanged, so it is null until a
   * model is set.
   */
  @Bindable
  protected GlobeBaseViewModel mBase;

  /**
   * The view arguments arrive already looked up by the subclass, and _localFieldCount is how many
   * observable fields the base class tracks for change callbacks.
   */
  protected SignBaseLayoutTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView signBaseContent, LinearLayout signBaseLayLeft, TextView signBaseTvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signBaseContent = signBaseContent;
    this.signBaseLayLeft = signBaseLayLeft;
    this.signBaseTvRight = signBaseTvRight;
  }

  public abstract void setBase(@Nullable GlobeBaseViewModel base);

  @Nullable
  public GlobeBaseViewModel getBase() {
    return mBase;
  }

  @NonNull
  public static SignBaseLayoutTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; the binding returned is the same
    // in both cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignBaseLayoutTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignBaseLayoutTopBinding>inflateInternal(inflater, R.layout.sign_base_layout_top, root, attachToRoot, component);
  }

  @NonNull
  public static SignBaseLayoutTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignBaseLayoutTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the root view gets no layout params from a parent.
    return ViewDataBinding.<SignBaseLayoutTopBinding>inflateInternal(inflater, R.layout.sign_base_layout_top, null, false, component);
  }

  public static SignBaseLayoutTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignBaseLayoutTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view was inflated from sign_base_layout_top.
    return (SignBaseLayoutTopBinding)bind(component, view, R.layout.sign_base_layout_top);
  }
}

/*
 * Abstract binding for the me_house_menu layout that holds a MeHouseManageViewModel and creates
 * bindings by inflating the layout or by binding an inflated root. It declares no view fields of
 * its own.
 */
package com.galletec.club.module_user.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galletec.club.module_user.R;
import com.galletec.club.module_user.ui.viewmodel.MeHouseManageViewModel;

public abstract class MeHouseMenuBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setViewModel and read back unchanged by getViewModel.
   */
  @Bindable
  protected MeHouseManageViewModel mViewModel;

  protected MeHouseMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MeHouseManageViewModel viewModel);

  @Nullable
  public MeHouseManageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MeHouseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeHouseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This four-argument form lets a caller supply its own binding component instead of the
    // default one.
    return ViewDataBinding.<MeHouseMenuBinding>inflateInternal(inflater, R.layout.me_house_menu, root, attachToRoot, component);
  }

  @NonNull
  public static MeHouseMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeHouseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<MeHouseMenuBinding>inflateInternal(inflater, R.layout.me_house_menu, null, false, component);
  }

  public static MeHouseMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeHouseMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The root tag must be "layout/me_house_menu_0"; the module mapper throws otherwise.
    return (MeHouseMenuBinding)bind(component, view, R.layout.me_house_menu);
  }
}

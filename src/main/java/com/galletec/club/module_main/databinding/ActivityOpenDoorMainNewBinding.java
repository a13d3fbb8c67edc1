/*
 * Binds the activity_open_door_main_new layout. It exposes the Banner, the DropDownView, the
 * PullRefreshLayout, the open-door button, the face access image and the scan image as final
 * fields, and holds an OpenDoorViewNewModel that the subclass sets. Each static inflate or bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_open_door_main_new. Overloads missing a component use
 * DataBindingUtil.getDefaultComponent, and those missing a parent inflate with a null root and no
 * attachment.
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
import android.widget.Button;
import android.widget.ImageView;

import com.seltalio.dropdownview.DropDownView;
import com.galletec.club.module_base.widget.pullrefresh.PullRefreshLayout;
import com.galletec.club.module_main.R;
import com.galletec.club.module_main.viewmodel.OpenDoorViewNewModel;
import com.youth.banner.Banner;

public abstract class ActivityOpenDoorMainNewBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final DropDownView dropDownView;

  @NonNull
  public final PullRefreshLayout homeLayout;

  @NonNull
  public final Button homeOpendoorClickImg;

  @NonNull
  public final ImageView homeOpendoorFaceAccessControl;

  @NonNull
  public final ImageView scanImg;

  /**
   * Null until setViewModel runs; getViewModel returns it without checks.
   */
  @Bindable
  protected OpenDoorViewNewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, handed straight to
   * ViewDataBinding; the six views stay fixed for the binding's life.
   */
  protected ActivityOpenDoorMainNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, DropDownView dropDownView, PullRefreshLayout homeLayout,
      Button homeOpendoorClickImg, ImageView homeOpendoorFaceAccessControl, ImageView scanImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.dropDownView = dropDownView;
    this.homeLayout = homeLayout;
    this.homeOpendoorClickImg = homeOpendoorClickImg;
    this.homeOpendoorFaceAccessControl = homeOpendoorFaceAccessControl;
    this.scanImg = scanImg;
  }

  /**
   * The subclass stores the model and schedules a rebind so the open-door commands, visibility and
   * image are reapplied.
   */
  public abstract void setViewModel(@Nullable OpenDoorViewNewModel viewModel);

  @Nullable
  public OpenDoorViewNewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOpenDoorMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, the caller adds the returned root view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_open_door_main_new, root, attachToRoot, component)
   *     instead.
   */
  @NonNull
  @Deprecated
  public static ActivityOpenDoorMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenDoorMainNewBinding>inflateInternal(inflater, R.layout.activity_open_door_main_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpenDoorMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params that a parent would supply are not applied to the
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_open_door_main_new, null, false, component)
   *     instead.
   */
  @NonNull
  @Deprecated
  public static ActivityOpenDoorMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenDoorMainNewBinding>inflateInternal(inflater, R.layout.activity_open_door_main_new, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout, using the default component.
   */
  public static ActivityOpenDoorMainNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   *     instead.
   */
  @Deprecated
  public static ActivityOpenDoorMainNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityOpenDoorMainNewBinding)bind(component, view, R.layout.activity_open_door_main_new);
  }
}

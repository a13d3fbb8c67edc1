/*
 * Exposes the views of the activity_open_door_new layout as final fields, alongside an
 * OpenDoorViewNewModel variable. Every static inflate and bind method resolves that layout through
 * ViewDataBinding, using DataBindingUtil's default component unless one is passed in. setViewModel
 * is left to the subclass, which stores the model in mViewModel and schedules a rebind.
 */
package com.galletec.club.module_home.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.seltalio.dropdownview.DropDownView;
import com.galletec.club.module_base.widget.pullrefresh.PullRefreshLayout;
import com.galletec.club.module_home.R;
import com.galletec.club.module_home.ui.viewmodel.OpenDoorViewNewModel;

public abstract class ActivityOpenDoorNewBinding extends ViewDataBinding {
  public final DropDownView dropDownView;

  public final PullRefreshLayout homeLayout;

  public final Button homeOpendoorClickImg;

  public final ImageView homeOpendoorFaceAccessControl;

  public final ImageView scanImg;

  @Bindable
  protected OpenDoorViewNewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; each view argument is
   * stored as given.
   */
  protected ActivityOpenDoorNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DropDownView dropDownView, PullRefreshLayout homeLayout, Button homeOpendoorClickImg,
      ImageView homeOpendoorFaceAccessControl, ImageView scanImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropDownView = dropDownView;
    this.homeLayout = homeLayout;
    this.homeOpendoorClickImg = homeOpendoorClickImg;
    this.homeOpendoorFaceAccessControl = homeOpendoorFaceAccessControl;
    this.scanImg = scanImg;
  }

  public abstract void setViewModel(OpenDoorViewNewModel viewModel);

  public OpenDoorViewNewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the root only supplies layout parameters and the caller must add the
   * returned view itself.
   */
  public static ActivityOpenDoorNewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the binding component explicitly; the three-argument inflate
   * forwards here with the default component.
   */
  @Deprecated
  public static ActivityOpenDoorNewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityOpenDoorNewBinding)ViewDataBinding.<ActivityOpenDoorNewBinding>inflateInternal(inflater, R.layout.activity_open_door_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is attached nowhere.
   */
  public static ActivityOpenDoorNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenDoorNewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null root and false for attachToRoot; that is the only difference from the overload
    // with a root.
    return (ActivityOpenDoorNewBinding)ViewDataBinding.<ActivityOpenDoorNewBinding>inflateInternal(inflater, R.layout.activity_open_door_new, null, false, component);
  }

  /**
   * Binds an already inflated view, looking the binding up by this layout's id with the default
   * component.
   */
  public static ActivityOpenDoorNewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenDoorNewBinding bind(View view, Object component) {
    return (ActivityOpenDoorNewBinding)bind(component, view, R.layout.activity_open_door_new);
  }
}

/*
 * Exposes the views of the activity_opendoor layout, including a banner, as final fields together
 * with an OpenDoorViewModel variable. Every static inflate and bind method goes through
 * ViewDataBinding with that layout's id, using DataBindingUtil's default component unless one is
 * passed in. getViewModel returns whatever the subclass's setViewModel stored in mViewModel.
 */
package com.galletec.club.module_home.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.seltalio.dropdownview.DropDownView;
import com.galletec.club.module_base.widget.pullrefresh.PullRefreshLayout;
import com.galletec.club.module_home.R;
import com.galletec.club.module_home.ui.viewmodel.OpenDoorViewModel;
import com.youth.banner.Banner;

public abstract class ActivityOpendoorBinding extends ViewDataBinding {
  public final Banner banner;

  public final DropDownView dropDownView;

  public final PullRefreshLayout homeLayout;

  /**
   * Here the open-door click target is an ImageView.
   */
  public final ImageView homeOpendoorClickImg;

  public final ImageView homeOpendoorFaceAccessControl;

  public final ImageView scanImg;

  @Bindable
  protected OpenDoorViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields to track; each view is stored
   * as given.
   */
  protected ActivityOpendoorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, DropDownView dropDownView, PullRefreshLayout homeLayout,
      ImageView homeOpendoorClickImg, ImageView homeOpendoorFaceAccessControl, ImageView scanImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.dropDownView = dropDownView;
    this.homeLayout = homeLayout;
    this.homeOpendoorClickImg = homeOpendoorClickImg;
    this.homeOpendoorFaceAccessControl = homeOpendoorFaceAccessControl;
    this.scanImg = scanImg;
  }

  public abstract void setViewModel(OpenDoorViewModel viewModel);

  public OpenDoorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the root only supplies layout parameters and the caller must add the
   * returned view.
   */
  public static ActivityOpendoorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the binding component explicitly; the three-argument inflate
   * forwards here with the default component.
   */
  @Deprecated
  public static ActivityOpendoorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityOpendoorBinding)ViewDataBinding.<ActivityOpendoorBinding>inflateInternal(inflater, R.layout.activity_opendoor, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is attached nowhere.
   */
  public static ActivityOpendoorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpendoorBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null root and false for attachToRoot; that is the only difference from the overload
    // with a root.
    return (ActivityOpendoorBinding)ViewDataBinding.<ActivityOpendoorBinding>inflateInternal(inflater, R.layout.activity_opendoor, null, false, component);
  }

  /**
   * Binds an already inflated view, looking the binding up by the activity_opendoor layout id with
   * the default component.
   */
  public static ActivityOpendoorBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpendoorBinding bind(View view, Object component) {
    return (ActivityOpendoorBinding)bind(component, view, R.layout.activity_opendoor);
  }
}

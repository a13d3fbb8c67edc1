/*
 * Base binding for the activity_video_play layout. It exposes the layout's two id'd views, a left
 * LinearLayout and a content TextView, as final fields, and holds a VideoPlayModel variable. Every
 * static inflate and bind method ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_video_play. The mapper chooses the concrete subclass returned.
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
import com.galletec.club.module_main.viewmodel.VideoPlayModel;

public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView signBaseContent;

  @NonNull
  public final LinearLayout signBaseLayLeft;

  /**
   * The variable is protected so that only the generated subclass writes it, through setViewModel.
   */
  @Bindable
  protected VideoPlayModel mViewModel;

  protected ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView signBaseContent,
      LinearLayout signBaseLayLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signBaseContent = signBaseContent;
    this.signBaseLayLeft = signBaseLayLeft;
  }

  /**
   * The subclass decides whether setting the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable VideoPlayModel viewModel);

  @Nullable
  public VideoPlayModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree is inflated but attached to nothing.
    return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, null, false, component);
  }

  public static ActivityVideoPlayBinding bind(@NonNull View view) {
    // Like the inflate overloads, this passes the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this module's mapper returns ActivityVideoPlayBindingImpl for this
    // layout when the tag matches; on a mismatched tag the mapper throws before any cast.
    return (ActivityVideoPlayBinding)bind(component, view, R.layout.activity_video_play);
  }
}

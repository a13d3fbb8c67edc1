/*
 * Base binding for the main_activity_splash layout. It exposes a splash ImageView and a time
 * TextView as final fields, and holds a SplashViewModel variable. Each static inflate and bind
 * ends in ViewDataBinding's inflateInternal or bind with R.layout.main_activity_splash. For a
 * matching tag the module's mapper returns MainActivitySplashBindingImpl.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.galletec.club.module_main.R;
import com.galletec.club.module_main.viewmodel.SplashViewModel;

public abstract class MainActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView splashImg;

  @NonNull
  public final TextView timeTv;

  /**
   * Only the generated subclass writes this variable, through setViewModel.
   */
  @Bindable
  protected SplashViewModel mViewModel;

  protected MainActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView splashImg,
      TextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashImg = splashImg;
    this.timeTv = timeTv;
  }

  /**
   * The subclass decides whether a new model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  @Nullable
  public SplashViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<MainActivitySplashBinding>inflateInternal(inflater, R.layout.main_activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated tree unattached.
    return ViewDataBinding.<MainActivitySplashBinding>inflateInternal(inflater, R.layout.main_activity_splash, null, false, component);
  }

  public static MainActivitySplashBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws on a tag other than "layout/main_activity_splash_0", so a wrong view fails
    // there rather than at this cast.
    return (MainActivitySplashBinding)bind(component, view, R.layout.main_activity_splash);
  }
}

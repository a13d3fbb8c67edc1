/*
 * Declares the binding type for the home_bottom_menu layout, which holds one HomeMenuItemViewModel
 * variable. Subclasses implement setViewModel, and the static inflate and bind methods create or
 * attach an instance, using the default binding component unless one is passed.
 */
package com.galletec.club.module_home.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galletec.club.module_home.R;
import com.galletec.club.module_home.ui.viewmodel.HomeMenuItemViewModel;

public abstract class HomeBottomMenuBinding extends ViewDataBinding {
    @Bindable
    protected HomeMenuItemViewModel mViewModel;
    protected HomeBottomMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable HomeMenuItemViewModel viewModel);

    @Nullable
    public HomeMenuItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HomeBottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeBottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload ends up in inflateInternal with R.layout.home_bottom_menu, and
        // the cast assumes that layout maps to this type.
        return (HomeBottomMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_bottom_menu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeBottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent, the root view is created unattached, and its layout params come from
        // no parent.
        return (HomeBottomMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_bottom_menu, null, false, bindingComponent);
    }
    public static HomeBottomMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeBottomMenuBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already-inflated view of home_bottom_menu instead of inflating a new one.
        return (HomeBottomMenuBinding)bind(bindingComponent, view, R.layout.home_bottom_menu);
    }
}

/*
 * Declares the binding type for the home_top_menu layout, which shows one HomeMenuItemViewModel.
 * Callers create it through the static inflate or bind methods, then hand it a view model with
 * setViewModel. The concrete subclass stores that model and refreshes the views from it.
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

public abstract class HomeTopMenuBinding extends ViewDataBinding {
    /**
     * Holds the item last passed to setViewModel, or null before any call. getViewModel returns
     * this field without doing any work.
     */
    @Bindable
    protected HomeMenuItemViewModel mViewModel;

    protected HomeTopMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implemented by the concrete binding, which also schedules a view refresh. Passing null is
     * allowed: the views are then rebound with null values.
     */
    public abstract void setViewModel(@Nullable HomeMenuItemViewModel viewModel);

    @Nullable
    public HomeMenuItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HomeTopMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so callers never need to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeTopMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Always inflates R.layout.home_top_menu. Whether the new view is added to root depends on
        // attachToRoot.
        return ViewDataBinding.<HomeTopMenuBinding>inflateInternal(inflater, R.layout.home_top_menu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeTopMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the inflated view is attached to nothing.
        return ViewDataBinding.<HomeTopMenuBinding>inflateInternal(inflater, R.layout.home_top_menu, null, false, bindingComponent);
    }

    /**
     * Wraps a view that has already been inflated from home_top_menu, rather than inflating a new
     * one.
     */
    public static HomeTopMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeTopMenuBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Hands R.layout.home_top_menu to the base bind, then casts the result to this type.
        return (HomeTopMenuBinding)bind(bindingComponent, view, R.layout.home_top_menu);
    }
}

/*
 * Gives typed access to the grid_work layout when it is bound to a WorkMenuItemViewModel. Every
 * inflate and bind overload ends in a ViewDataBinding helper called with R.layout.grid_work. The
 * caller then passes a view model through setViewModel, and the concrete subclass decides how that
 * model reaches the views. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.galletec.club.module_work.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galletec.club.module_work.R;
import com.galletec.club.module_work.ui.viewmodel.WorkMenuItemViewModel;

/**
 * Abstract, so the per-view update logic lives in a subclass such as GridWorkBindingImpl, while
 * callers work with this type; mViewModel is the state the two share.
 */
public abstract class GridWorkBinding extends ViewDataBinding {
    @Bindable
    protected WorkMenuItemViewModel mViewModel;

    protected GridWorkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must store the argument in mViewModel so that getViewModel returns it.
     */
    public abstract void setViewModel(@Nullable WorkMenuItemViewModel viewModel);

    @Nullable
    public WorkMenuItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static GridWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GridWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates grid_work with root as parent; attachToRoot decides whether the new view is
        // added to root or only given root's layout params.
        return ViewDataBinding.<GridWorkBinding>inflateInternal(inflater, R.layout.grid_work, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GridWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GridWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the view is created detached and its
        // root element's layout_ attributes are not resolved against any parent.
        return ViewDataBinding.<GridWorkBinding>inflateInternal(inflater, R.layout.grid_work, null, false, bindingComponent);
    }

    public static GridWorkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GridWorkBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that was already inflated from grid_work; the cast assumes the view really
        // came from that layout.
        return (GridWorkBinding)bind(bindingComponent, view, R.layout.grid_work);
    }
}

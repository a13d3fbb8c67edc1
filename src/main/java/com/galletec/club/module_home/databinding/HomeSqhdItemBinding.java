/*
 * Declares the typed binding for the home_sqhd_item layout; it stores a HomeSqhdItemViewModel and
 * provides static inflate and bind entry points. Each inflate path reaches
 * ViewDataBinding.inflateInternal and each bind path reaches ViewDataBinding.bind, with the layout
 * id fixed to R.layout.home_sqhd_item. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). Which views react to the model is decided by the concrete
 * subclass's setViewModel and binding pass.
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
import com.galletec.club.module_home.ui.viewmodel.HomeSqhdItemViewModel;

public abstract class HomeSqhdItemBinding extends ViewDataBinding {
    @Bindable
    protected HomeSqhdItemViewModel mViewModel;

    protected HomeSqhdItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable HomeSqhdItemViewModel viewModel);

    @Nullable
    public HomeSqhdItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HomeSqhdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout parameters and is not given the
        // new view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeSqhdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<HomeSqhdItemBinding>inflateInternal(inflater, R.layout.home_sqhd_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeSqhdItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeSqhdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the returned binding's root is detached until the caller
        // adds it somewhere.
        return ViewDataBinding.<HomeSqhdItemBinding>inflateInternal(inflater, R.layout.home_sqhd_item, null, false, bindingComponent);
    }

    public static HomeSqhdItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeSqhdItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (HomeSqhdItemBinding)bind(bindingComponent, view, R.layout.home_sqhd_item);
    }
}

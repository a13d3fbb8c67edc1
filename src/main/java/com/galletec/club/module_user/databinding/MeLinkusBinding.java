/*
 * Abstract binding base for the me_linkus layout: it holds the divider view under linkUsItemLine
 * and the current MeHouseManageViewModel, while a subclass supplies setViewModel and the refresh
 * logic. Every inflate and bind overload resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.me_linkus, and the short forms fill in DataBindingUtil.getDefaultComponent() as the
 * component.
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

public abstract class MeLinkusBinding extends ViewDataBinding {

    @NonNull
    public final View linkUsItemLine;
    @Bindable
    protected MeHouseManageViewModel mViewModel;

    protected MeLinkusBinding(Object bindingComponent, View root, int localFieldCount, View linkUsItemLine) {
        super(bindingComponent, root, localFieldCount);
        this.linkUsItemLine = linkUsItemLine;
    }

    @Nullable
    public MeHouseManageViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable MeHouseManageViewModel viewModel);

    @NonNull
    public static MeLinkusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MeLinkusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MeLinkusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.me_linkus, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MeLinkusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MeLinkusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false gives a detached view tree that the caller must
        // add to a parent itself.
        return (MeLinkusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.me_linkus, null, false, bindingComponent);
    }

    public static MeLinkusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeLinkusBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MeLinkusBinding)bind(bindingComponent, view, R.layout.me_linkus);
    }
}

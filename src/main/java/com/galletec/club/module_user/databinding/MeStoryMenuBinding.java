/*
 * Declares the typed binding for the me_story_menu layout. Callers get an instance in one of two
 * ways: by inflating that layout, or by attaching to a view already inflated from it. They then
 * pass in a MeHouseManageViewModel through setViewModel, which the concrete subclass implements.
 * Every factory below ends in ViewDataBinding with R.layout.me_story_menu, so the layout is fixed
 * no matter which overload is used.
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

public abstract class MeStoryMenuBinding extends ViewDataBinding {
    /**
     * Holds the model last given to setViewModel. It is null until then, and getViewModel returns
     * it as is.
     */
    @Bindable
    protected MeHouseManageViewModel mViewModel;

    protected MeStoryMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the model and schedule a rebind. Null is accepted, and every value
     * read from the model then falls back to null.
     */
    public abstract void setViewModel(@Nullable MeHouseManageViewModel viewModel);

    @Nullable
    public MeHouseManageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MeStoryMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the process-wide default binding component, so only the inflater, parent and
        // attach flag vary.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MeStoryMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, the inflated view comes back unattached and root only supplies
        // layout parameters.
        return ViewDataBinding.<MeStoryMenuBinding>inflateInternal(inflater, R.layout.me_story_menu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MeStoryMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MeStoryMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root gets no container layout parameters until the
        // caller adds it somewhere.
        return ViewDataBinding.<MeStoryMenuBinding>inflateInternal(inflater, R.layout.me_story_menu, null, false, bindingComponent);
    }

    public static MeStoryMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeStoryMenuBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when view is the root of a me_story_menu layout.
        return (MeStoryMenuBinding)bind(bindingComponent, view, R.layout.me_story_menu);
    }
}

/*
 * Declares the typed binding for the fragment_work layout. It exposes the Banner with id
 * work_banner as a public final field and holds the WorkViewModel that the concrete subclass
 * renders. Instances come from the static inflate and bind factories, all of which go through
 * ViewDataBinding with R.layout.fragment_work. The caller then sets the model.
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
import com.galletec.club.module_work.ui.viewmodel.WorkViewModel;
import com.youth.banner.Banner;

public abstract class FragmentWorkBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view the subclass maps, so it is usable as soon as
     * inflate or bind returns.
     */
    @NonNull
    public final Banner workBanner;
    /**
     * Null until setViewModel is first called; getViewModel returns this value as is.
     */
    @Bindable
    protected WorkViewModel mViewModel;

    /**
     * _localFieldCount is how many observables the subclass may register. workBanner must be the
     * Banner from this same layout.
     */
    protected FragmentWorkBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner workBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.workBanner = workBanner;
    }

    /**
     * The subclass records the model and requests a rebind; null leaves the list and item binding
     * unset.
     */
    public abstract void setViewModel(@Nullable WorkViewModel viewModel);

    @Nullable
    public WorkViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so only the layout parameters and attachment vary.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only provides layout parameters and the view is returned
        // unattached.
        return ViewDataBinding.<FragmentWorkBinding>inflateInternal(inflater, R.layout.fragment_work, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root view has no container layout parameters until it is
        // added to one.
        return ViewDataBinding.<FragmentWorkBinding>inflateInternal(inflater, R.layout.fragment_work, null, false, bindingComponent);
    }

    public static FragmentWorkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWorkBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast is valid only when view is the root of a fragment_work layout.
        return (FragmentWorkBinding)bind(bindingComponent, view, R.layout.fragment_work);
    }
}

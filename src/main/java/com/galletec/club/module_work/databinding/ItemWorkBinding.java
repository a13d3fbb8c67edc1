/*
 * Gives typed access to the item_work layout when it is bound to a WorkItemViewModel. Callers get
 * an instance from one of the inflate or bind overloads, all of which end in a ViewDataBinding
 * helper called with R.layout.item_work. They then supply the model through setViewModel, which
 * the concrete subclass implements. Overloads without a component use DataBindingUtil's default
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
import com.galletec.club.module_work.ui.viewmodel.WorkItemViewModel;

/**
 * Abstract, so the per-view updates live in a subclass such as ItemWorkBindingImpl; mViewModel is
 * the field both read.
 */
public abstract class ItemWorkBinding extends ViewDataBinding {
    @Bindable
    protected WorkItemViewModel mViewModel;

    protected ItemWorkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must store the argument in mViewModel, since getViewModel only returns that
     * field.
     */
    public abstract void setViewModel(@Nullable WorkItemViewModel viewModel);

    @Nullable
    public WorkItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates item_work with root as parent; attachToRoot chooses between adding the view to
        // root and only taking root's layout params.
        return ViewDataBinding.<ItemWorkBinding>inflateInternal(inflater, R.layout.item_work, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the view comes back detached and its root
        // layout_ attributes are not applied against a parent.
        return ViewDataBinding.<ItemWorkBinding>inflateInternal(inflater, R.layout.item_work, null, false, bindingComponent);
    }

    public static ItemWorkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWorkBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from item_work; the cast assumes that layout was its
        // source.
        return (ItemWorkBinding)bind(bindingComponent, view, R.layout.item_work);
    }
}

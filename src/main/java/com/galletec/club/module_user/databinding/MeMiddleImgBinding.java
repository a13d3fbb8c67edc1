/*
 * Abstract binding base for the me_middle_img layout, holding only the current
 * MeHouseManageViewModel, while a subclass implements setViewModel and the view refresh. The
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.me_middle_img. The shorter ones substitute DataBindingUtil.getDefaultComponent() as the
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

public abstract class MeMiddleImgBinding extends ViewDataBinding {

    @Bindable
    protected MeHouseManageViewModel mViewModel;

    protected MeMiddleImgBinding(Object bindingComponent, View root, int localFieldCount) {
        // No views are exposed as fields, so only the component, root and localFieldCount reach
        // the base.
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public MeHouseManageViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable MeHouseManageViewModel viewModel);

    @NonNull
    public static MeMiddleImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MeMiddleImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The root supplies layout parameters and, when attachToRoot is true, becomes the parent
        // of the inflated tree.
        return (MeMiddleImgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.me_middle_img, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MeMiddleImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MeMiddleImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (MeMiddleImgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.me_middle_img, null, false, bindingComponent);
    }

    public static MeMiddleImgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeMiddleImgBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MeMiddleImgBinding) bind(bindingComponent, view, R.layout.me_middle_img);
    }
}

/*
 * Abstract binding base for the me_setting layout. It exposes three views by id (signBaseContent,
 * signBaseLayLeft, signBaseTvRight) and holds the current MeSettingModel, leaving setViewModel to
 * a subclass. The inflate and bind overloads all reach ViewDataBinding.inflateInternal or bind
 * with R.layout.me_setting, and the shorter forms use DataBindingUtil.getDefaultComponent() as the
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galletec.club.module_user.R;
import com.galletec.club.module_user.ui.viewmodel.MeSettingModel;

public abstract class MeSettingBinding extends ViewDataBinding {

    @NonNull
    public final TextView signBaseContent;
    @NonNull
    public final LinearLayout signBaseLayLeft;
    @NonNull
    public final TextView signBaseTvRight;
    @Bindable
    protected MeSettingModel mViewModel;

    protected MeSettingBinding(Object bindingComponent, View root, int localFieldCount, TextView signBaseContent, LinearLayout signBaseLayLeft, TextView signBaseTvRight) {
        super(bindingComponent, root, localFieldCount);
        this.signBaseContent = signBaseContent;
        this.signBaseLayLeft = signBaseLayLeft;
        this.signBaseTvRight = signBaseTvRight;
    }

    @Nullable
    public MeSettingModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable MeSettingModel viewModel);

    @NonNull
    public static MeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MeSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.me_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent the returned root is detached, and the caller must attach it.
        return (MeSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.me_setting, null, false, bindingComponent);
    }

    public static MeSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MeSettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MeSettingBinding)bind(bindingComponent, view, R.layout.me_setting);
    }
}

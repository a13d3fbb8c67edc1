/*
 * Drives the settings screen: it shows three texts and one visibility state taken from observable
 * fields of MeSettingModel, and wires seven clickable views to the model's commands. Six dirty
 * bits tie this together: bits 0 to 3 come from the onChange handlers when a registered field
 * fires, bit 4 from setViewModel, and bit 5 from invalidateAll. executeBindings snapshots the
 * bits, re-reads only the values whose masks match, re-registers listeners on the fields it read,
 * and then writes those values into the views. The registration made in updateRegistration is what
 * later sends a field's change to onFieldChange under the same local ID.
 */
package com.galletec.club.module_user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.galletec.club.module_user.BR;
import com.galletec.club.module_user.R;

public class MeSettingBindingImpl extends MeSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title and right-hand text are found by ID, in slots 11 and 12. Slots 1 to 10
        // hold bound views found through their tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.sign_base_content, 11);
        sViewsWithIds.put(R.id.sign_base_tv_right, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;

    public MeSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root, ten bound views and the two ID-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MeSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count, giving IDs 0 to 3 for the four ObservableFields that
        // updateRegistration watches and onFieldChange dispatches on. Slot 1 goes to the
        // superclass field signBaseLayLeft, which is why no mboundView1 exists here.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The superclass constructor set this from slot 1. Its tag is cleared here in the same way
        // as the local views' tags.
        this.signBaseLayLeft.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is bit 5. Every mask in executeBindings includes it, so a full pass
                // refreshes every text, the visibility and all click bindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.galletec.club.module_user.ui.viewmodel.MeSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galletec.club.module_user.ui.viewmodel.MeSettingModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 appears in every value mask (0x32, 0x34, 0x38, 0x31, 0x30). A new model
            // therefore makes executeBindings re-read all fields and commands and move the
            // registrations onto the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        // Listeners on this binding learn that viewModel changed. The following requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the ID that executeBindings gave to updateRegistration. Each case casts
        // to the type registered under that ID: 0 for isLogin, 1 for notityStr, 2 for catchSize
        // and 3 for versionName.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLogin((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNotityStr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCatchSize((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelVersionName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * This reacts only to BR._all, which is what an ObservableField reports when its value is set.
     * Any other fieldId returns false and no rebind follows.
     */
    private boolean onChangeViewModelIsLogin(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Setting bit 1 alone means the next pass updates only mboundView3's text and leaves the other
     * views untouched.
     */
    private boolean onChangeViewModelNotityStr(android.databinding.ObservableField<java.lang.String> ViewModelNotityStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Worked case: catchSize fires and the flags become 0x4. Then 0x4 & 0x34 is non-zero, so
     * catchSize is read and written to mboundView5. 0x4 & 0x32, 0x38, 0x31 and 0x30 are all zero,
     * so nothing else runs.
     */
    private boolean onChangeViewModelCatchSize(android.databinding.ObservableField<java.lang.String> ViewModelCatchSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 is the bit that the 0x38 masks test, so only mboundView8 is refreshed.
     */
    private boolean onChangeViewModelVersionName(android.databinding.ObservableField<java.lang.String> ViewModelVersionName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the lock means a change that arrives mid-pass sets fresh
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        // Every local starts as null or false. A null model or field therefore produces null
        // texts, false for isLogin and null click commands.
        com.galletec.club.module_user.ui.viewmodel.MeSettingModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelGotoBack = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOpenNotify = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClearCatch = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelQuestionClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClickAboutUs = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCommonClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLogoutClick = null;
        android.databinding.ObservableField<java.lang.String> viewModelNotityStr = null;
        java.lang.String viewModelNotityStrGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelCatchSize = null;
        java.lang.String viewModelCatchSizeGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelVersionName = null;
        java.lang.String viewModelVersionNameGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsLogin = null;
        java.lang.Boolean viewModelIsLoginGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelIsLoginGet = false;

        // 0x3f covers all six bits. When none is set, there is nothing to read.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.notityStr
                    viewModelNotityStr = viewModel.notityStr;
                }
                // This runs whether or not the field is null, under local ID 1, which
                // onFieldChange maps back to onChangeViewModelNotityStr.
                updateRegistration(1, viewModelNotityStr);
                if (viewModelNotityStr != null) {
                    // read viewModel.notityStr.get()
                    viewModelNotityStrGet = viewModelNotityStr.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.catchSize
                    viewModelCatchSize = viewModel.catchSize;
                }
                // Local ID 2 links catchSize changes to onChangeViewModelCatchSize and bit 2.
                updateRegistration(2, viewModelCatchSize);
                if (viewModelCatchSize != null) {
                    // read viewModel.catchSize.get()
                    viewModelCatchSizeGet = viewModelCatchSize.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.versionName
                    viewModelVersionName = viewModel.versionName;
                }
                // Local ID 3 links versionName changes to onChangeViewModelVersionName and bit 3.
                updateRegistration(3, viewModelVersionName);
                if (viewModelVersionName != null) {
                    // read viewModel.versionName.get()
                    viewModelVersionNameGet = viewModelVersionName.get();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLogin
                    viewModelIsLogin = viewModel.isLogin;
                }
                // Local ID 0 links isLogin changes to onChangeViewModelIsLogin and bit 0.
                updateRegistration(0, viewModelIsLogin);
                if (viewModelIsLogin != null) {
                    // read viewModel.isLogin.get()
                    viewModelIsLoginGet = viewModelIsLogin.get();
                }
                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.isLogin.get())
                androidDatabindingViewDataBindingSafeUnboxViewModelIsLoginGet = android.databinding.ViewDataBinding.safeUnbox(viewModelIsLoginGet);
            }
            // The commands are plain fields, not observables, so they are re-read only when the
            // model changes (bit 4) or on a full pass (bit 5).
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.gotoBack
                    viewModelGotoBack = viewModel.gotoBack;
                    // read viewModel.openNotify
                    viewModelOpenNotify = viewModel.openNotify;
                    // read viewModel.clearCatch
                    viewModelClearCatch = viewModel.clearCatch;
                    // read viewModel.questionClick
                    viewModelQuestionClick = viewModel.questionClick;
                    // read viewModel.clickAboutUs
                    viewModelClickAboutUs = viewModel.clickAboutUs;
                    // read viewModel.commonClick
                    viewModelCommonClick = viewModel.commonClick;
                    // read viewModel.logoutClick
                    viewModelLogoutClick = viewModel.logoutClick;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // Click wiring runs after all reads. With a null model, each of the seven views
            // receives a null command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.signBaseLayLeft, viewModelGotoBack, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelOpenNotify, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelClearCatch, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelQuestionClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelClickAboutUs, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelCommonClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelLogoutClick, false);
        }
        // These text updates run only when bits 1, 4 or 5 are set, so a catchSize-only change
        // never rewrites this text.
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNotityStrGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCatchSizeGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelVersionNameGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // mboundView10 gets both the logout command and this visibility value, so its
            // clickability and its visibility change through different bits.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView10, androidDatabindingViewDataBindingSafeUnboxViewModelIsLoginGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLogin
        flag 1 (0x2L): viewModel.notityStr
        flag 2 (0x4L): viewModel.catchSize
        flag 3 (0x8L): viewModel.versionName
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

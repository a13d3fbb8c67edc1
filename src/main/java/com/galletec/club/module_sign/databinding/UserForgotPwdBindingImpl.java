/*
 * Binds the forgot-password layout to a ForgotPwdModel in both directions. Setting the view model,
 * or a change in one of its five observed fields, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes those bits, reads only the model values they cover, and pushes them
 * into the phone, code and two password inputs and into the verification button's enabled state.
 * The four InverseBindingListener fields carry user edits the other way: each copies its input's
 * text into the matching ObservableField, and that set marks the field dirty again. The
 * constructor ends with invalidateAll, so the first pass runs every block and installs the
 * listeners.
 */
package com.galletec.club.module_sign.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;

import com.galletec.club.module_sign.BR;
import com.galletec.club.module_sign.R;

/**
 * Observes five model fields under local ids 0 to 4, each tied to one dirty bit; bit 0x20 covers
 * the view model reference and bit 0x40 covers a full invalidation.
 */
public class UserForgotPwdBindingImpl extends UserForgotPwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives views that carry no binding expression fixed slots 7 to 10 in the array built by
        // mapBindings; sIncludes stays null because the layout has no included layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sign_back_left, 7);
        sViewsWithIds.put(R.id.sign_base_content, 8);
        sViewsWithIds.put(R.id.sign_base_tv_right, 9);
        sViewsWithIds.put(R.id.sign_verificationCode_lay, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Phone input: shows viewModel.phoneNum and writes edits back through
     * mboundView1androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    /**
     * Shows viewModel.verfildCode and writes edits back through mboundView3androidTextAttrChanged.
     */
    @NonNull
    private final com.galletec.club.module_base.widget.ClearEditText mboundView3;
    /**
     * Shows viewModel.pwd and writes edits back through mboundView4androidTextAttrChanged.
     */
    @NonNull
    private final com.galletec.club.module_base.widget.ClearEditText mboundView4;
    /**
     * Shows viewModel.newPwd and writes edits back through mboundView5androidTextAttrChanged.
     */
    @NonNull
    private final com.galletec.club.module_base.widget.ClearEditText mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Called by the watcher that executeBindings installs. It reads the phone input's current
        // text and sets it on viewModel.phoneNum. mViewModel is read once into a local so the null
        // check and the write use the same reference. With no model, or a null phoneNum, the edit
        // is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNum.get()
            //         is viewModel.phoneNum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel
            com.galletec.club.module_sign.viewModule.ForgotPwdModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNum
            android.databinding.ObservableField<java.lang.String> viewModelPhoneNum = null;
            // viewModel.phoneNum != null
            boolean viewModelPhoneNumJavaLangObjectNull = false;



            // Both null checks must pass before the write; otherwise the view text and the model
            // simply differ until the next rebind.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneNum = viewModel.phoneNum;

                viewModelPhoneNumJavaLangObjectNull = (viewModelPhoneNum) != (null);
                if (viewModelPhoneNumJavaLangObjectNull) {




                    viewModelPhoneNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Same path as the phone listener, but copies the code input's text into
        // viewModel.verfildCode.
        @Override
        public void onChange() {
            // Inverse of viewModel.verfildCode.get()
            //         is viewModel.verfildCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel
            com.galletec.club.module_sign.viewModule.ForgotPwdModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.verfildCode
            android.databinding.ObservableField<java.lang.String> viewModelVerfildCode = null;
            // viewModel.verfildCode != null
            boolean viewModelVerfildCodeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVerfildCode = viewModel.verfildCode;

                viewModelVerfildCodeJavaLangObjectNull = (viewModelVerfildCode) != (null);
                if (viewModelVerfildCodeJavaLangObjectNull) {




                    viewModelVerfildCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        // Copies the mboundView4 text into viewModel.pwd, skipping the write when the model or the
        // field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.pwd.get()
            //         is viewModel.pwd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel
            com.galletec.club.module_sign.viewModule.ForgotPwdModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.pwd
            android.databinding.ObservableField<java.lang.String> viewModelPwd = null;
            // viewModel.pwd != null
            boolean viewModelPwdJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPwd = viewModel.pwd;

                viewModelPwdJavaLangObjectNull = (viewModelPwd) != (null);
                if (viewModelPwdJavaLangObjectNull) {




                    viewModelPwd.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        // Copies the mboundView5 text into viewModel.newPwd, skipping the write when the model or
        // the field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.newPwd.get()
            //         is viewModel.newPwd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.galletec.club.module_sign.viewModule.ForgotPwdModel viewModel = mViewModel;
            // viewModel.newPwd != null
            boolean viewModelNewPwdJavaLangObjectNull = false;
            // viewModel.newPwd
            android.databinding.ObservableField<java.lang.String> viewModelNewPwd = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPwd = viewModel.newPwd;

                viewModelNewPwdJavaLangObjectNull = (viewModelNewPwd) != (null);
                if (viewModelNewPwdJavaLangObjectNull) {




                    viewModelNewPwd.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public UserForgotPwdBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 11-slot array: slots 0 to 6 from the
        // layout's tagged views and slots 7 to 10 from the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UserForgotPwdBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching ids 0 to 4 in onFieldChange and
        // in the updateRegistration calls.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapping; the same is done for every bound view
        // below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.galletec.club.module_base.widget.ClearEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.galletec.club.module_base.widget.ClearEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.galletec.club.module_base.widget.ClearEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.signLoginBtn.setTag(null);
        this.signVerificationCodeBtn.setTag(null);
        // Links the root view to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Sets bit 0x40 so the first executeBindings enters every block, including the one-time
        // inverse-listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask tested in executeBindings contains
                // 0x40, so this single bit already forces every update.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings; the read is under the same
            // lock that executeBindings uses to clear the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout. Any other id returns false, and a
        // value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.galletec.club.module_sign.viewModule.ForgotPwdModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galletec.club.module_sign.viewModule.ForgotPwdModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 sits in every field mask (0x60 to 0x70), so a new model causes every field
            // to be re-read and re-registered, and the watchers and commands to be re-attached.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that its own viewModel property changed, separately from
        // scheduling the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is verfildCode (bit 0x1), 1 is
        // newPwd (0x2), 2 is phoneNum (0x4), 3 is isverificationTimerClick (0x8) and 4 is pwd
        // (0x10). Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVerfildCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNewPwd((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsverificationTimerClick((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPwd((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVerfildCode(android.databinding.ObservableField<java.lang.String> ViewModelVerfildCode, int fieldId) {
        // Only whole-object notifications, the kind ObservableField.set sends, mark the field
        // dirty; any other property id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPwd(android.databinding.ObservableField<java.lang.String> ViewModelNewPwd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNum(android.databinding.ObservableField<java.lang.String> ViewModelPhoneNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change here sets bit 0x8, which later drives only the verification button's enabled state.
     */
    private boolean onChangeViewModelIsverificationTimerClick(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsverificationTimerClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPwd(android.databinding.ObservableField<java.lang.String> ViewModelPwd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVerfildCodeGet = null;
        TextWatcher viewModelPwdWatcher = null;
        com.galletec.club.module_sign.viewModule.ForgotPwdModel viewModel = mViewModel;
        boolean safeUnboxViewModelIsverificationTimerClickGet = false;
        java.lang.String viewModelPwdGet = null;
        TextWatcher viewModelPhoneWatcher = null;
        android.databinding.ObservableField<java.lang.String> viewModelPwd = null;
        TextWatcher viewModelVerificationWatcher = null;
        java.lang.String viewModelNewPwdGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelVerficationClick = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhoneNum = null;
        TextWatcher viewModelNewPwdWatcher = null;
        java.lang.String viewModelPhoneNumGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelVerfildCode = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLoginOnClickCommand = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsverificationTimerClick = null;
        android.databinding.ObservableField<java.lang.String> viewModelNewPwd = null;

        // 0x7f is the union of all seven bits. Example: after phoneNum.set, dirtyFlags is 0x4, so
        // only the 0x64 block reads a value and only mboundView1 gets new text.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Watchers and click commands depend only on the model reference, so they are re-read
            // only for bits 0x20 or 0x40.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pwdWatcher
                        viewModelPwdWatcher = viewModel.pwdWatcher;
                        // read viewModel.loginOnClickCommand
                        viewModelLoginOnClickCommand = viewModel.loginOnClickCommand;
                        // read viewModel.newPwdWatcher
                        viewModelNewPwdWatcher = viewModel.newPwdWatcher;
                        // read viewModel.phoneWatcher
                        viewModelPhoneWatcher = viewModel.phoneWatcher;
                        // read viewModel.verificationWatcher
                        viewModelVerificationWatcher = viewModel.verificationWatcher;
                        // read viewModel.verficationClick
                        viewModelVerficationClick = viewModel.verficationClick;
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verfildCode
                        viewModelVerfildCode = viewModel.verfildCode;
                    }
                    // Points slot 0 at the field held by the current model, so changes on a
                    // previous model's field no longer reach this binding.
                    updateRegistration(0, viewModelVerfildCode);


                    // A null field leaves viewModelVerfildCodeGet null, and that null is what is
                    // then set on the input.
                    if (viewModelVerfildCode != null) {
                        // read viewModel.verfildCode.get()
                        viewModelVerfildCodeGet = viewModelVerfildCode.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPwd
                        viewModelNewPwd = viewModel.newPwd;
                    }
                    updateRegistration(1, viewModelNewPwd);


                    if (viewModelNewPwd != null) {
                        // read viewModel.newPwd.get()
                        viewModelNewPwdGet = viewModelNewPwd.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNum
                        viewModelPhoneNum = viewModel.phoneNum;
                    }
                    updateRegistration(2, viewModelPhoneNum);


                    if (viewModelPhoneNum != null) {
                        // read viewModel.phoneNum.get()
                        viewModelPhoneNumGet = viewModelPhoneNum.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isverificationTimerClick
                        viewModelIsverificationTimerClick = viewModel.isverificationTimerClick;
                    }
                    // Slot 3 is registered before reading, so later flips of the Boolean set bit
                    // 0x8.
                    updateRegistration(3, viewModelIsverificationTimerClick);


                    if (viewModelIsverificationTimerClick != null) {
                        // read viewModel.isverificationTimerClick.get()
                        safeUnboxViewModelIsverificationTimerClickGet = ViewDataBinding.safeUnbox(viewModelIsverificationTimerClick.get());
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pwd
                        viewModelPwd = viewModel.pwd;
                    }
                    // Slot 4 follows pwd, and its value feeds mboundView4 in the 0x70 block below.
                    updateRegistration(4, viewModelPwd);


                    if (viewModelPwd != null) {
                        // read viewModel.pwd.get()
                        viewModelPwdGet = viewModelPwd.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            // Adds each model-supplied TextWatcher to its input whenever the model reference
            // changes or everything is invalidated; with no model these are null.
            this.mboundView1.addTextChangedListener(viewModelPhoneWatcher);
            this.mboundView3.addTextChangedListener(viewModelVerificationWatcher);
            this.mboundView4.addTextChangedListener(viewModelPwdWatcher);
            this.mboundView5.addTextChangedListener(viewModelNewPwdWatcher);
            // Attaches the model's BindingCommand objects as click handlers for the two buttons,
            // read in the same 0x60 block.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.signLoginBtn, viewModelLoginOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.signVerificationCodeBtn, viewModelVerficationClick, false);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelPhoneNumGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only on a full invalidation. The inverse listeners read mViewModel when they
            // fire, so swapping the model does not require installing them again.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Applies text only when verfildCode changed or the model was replaced, keeping the
            // other inputs untouched.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelVerfildCodeGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, viewModelPwdGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelNewPwdGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The verification button is enabled exactly when isverificationTimerClick holds true.
            this.signVerificationCodeBtn.setEnabled(safeUnboxViewModelIsverificationTimerClickGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

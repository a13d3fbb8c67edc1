/*
 * Binds a login screen's views to a UserLoginModel in both directions. The model's observable
 * text, checked and visibility values, click commands and text watchers are pushed into the views,
 * and four inverse listeners copy user edits of the phone, code and password inputs and the
 * checkbox back into the model. Pending work is tracked in a bit set: eight ObservableField slots
 * own bits 0–7, setting the model owns bit 8 and invalidateAll owns bit 9. Field notifications
 * reach onFieldChange, which sets a bit and asks for a rebind; executeBindings then takes and
 * clears the bits and refreshes only the views whose masks overlap them. Model values reach the
 * views only after setViewModel has stored a model and a rebind has run.
 */
package com.galletec.club.module_sign.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;

import com.galletec.club.module_sign.BR;
import com.galletec.club.module_sign.viewModule.UserLoginModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * mViewModel and the five views changeTypeTv, signLoginBtn, signPwdLay, signVerificationCodeBtn
 * and signVerificationCodeLay are inherited; the other bound views are kept as fields here.
 */
public class UserLoginBindingImpl extends UserLoginBinding  {

    /**
     * Null because this layout includes no other layouts, so mapBindings resolves views of this
     * layout alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so every bound view is taken from the bindings array by index rather than looked up by
     * id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Only click binding is the model's backClick command.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Checkbox two-way bound to viewModel.checkYhxi: set from slot 2 and written back by
     * mboundView11androidCheckedAttrChanged.
     */
    @NonNull
    private final android.widget.CheckBox mboundView11;
    /**
     * Clicks run yhxyClick; visibility follows the negated slot 3 value together with
     * mboundView13.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * No click command; only its visibility is bound, sharing the slot 3 value with mboundView12.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Clicks run yssmClick; unlike mboundView12 and mboundView13 its visibility is not bound.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Phone input: text from viewModel.phoneNum (slot 6), edits written back by
     * mboundView2androidTextAttrChanged, and the model's phoneWatcher is added to it as well.
     */
    @NonNull
    private final com.galletec.club.module_base.widget.ClearEditText mboundView2;
    /**
     * Code input following the same pattern with verfildCode (slot 4) and verificationWatcher.
     */
    @NonNull
    private final android.widget.EditText mboundView4;
    /**
     * Password input with pwd (slot 7) and pwdWatcher; its visibility also follows isPwdLogin.
     */
    @NonNull
    private final com.galletec.club.module_base.widget.ClearEditText mboundView7;
    /**
     * Clicks run forgotPwdClick.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView11androidCheckedAttrChanged = new InverseBindingListener() {
        // Fires when the checkbox's checked state changes and copies the new state into
        // viewModel.checkYhxi.
        @Override
        public void onChange() {
            // Inverse of viewModel.checkYhxi.set((java.lang.Boolean) callbackArg_0)
            //         is viewModel.checkYhxi.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView11.isChecked();
            // localize variables for thread safety
            // viewModel
            UserLoginModel viewModel = mViewModel;
            // viewModel.checkYhxi != null
            boolean viewModelCheckYhxiJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.checkYhxi
            ObservableField<Boolean> viewModelCheckYhxi = null;



            // With no model the user's change stays only in the checkbox; nothing is stored and no
            // rebind follows.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCheckYhxi = viewModel.checkYhxi;

                // A model whose checkYhxi is null is treated the same way: the change is dropped.
                viewModelCheckYhxiJavaLangObjectNull = (viewModelCheckYhxi) != (null);
                if (viewModelCheckYhxiJavaLangObjectNull) {




                    // If slot 2 is registered to this field, the set leads back to
                    // onChangeViewModelCheckYhxi, which marks bit 0x4 so the next rebind writes
                    // the value back to the checkbox.
                    viewModelCheckYhxi.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Fires on text changes of mboundView2 (hooked up in the 0x200 block of executeBindings) and
     * stores the text in viewModel.phoneNum.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNum.set((java.lang.String) callbackArg_0)
            //         is viewModel.phoneNum.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel.phoneNum
            ObservableField<String> viewModelPhoneNum = null;
            // viewModel
            UserLoginModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNum != null
            boolean viewModelPhoneNumJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneNum = viewModel.phoneNum;

                // When phoneNum is null the typed text lives only in the view; the model sees it
                // only after a field exists and the user types again.
                viewModelPhoneNumJavaLangObjectNull = (viewModelPhoneNum) != (null);
                if (viewModelPhoneNumJavaLangObjectNull) {




                    // Round trip as for the checkbox: slot 6 marks bit 0x40, and the rebind writes
                    // phoneNum back into mboundView2.
                    viewModelPhoneNum.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for mboundView4 and viewModel.verfildCode, which reports back through slot 4
     * and bit 0x10.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verfildCode.set((java.lang.String) callbackArg_0)
            //         is viewModel.verfildCode.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel.verfildCode != null
            boolean viewModelVerfildCodeJavaLangObjectNull = false;
            // viewModel.verfildCode
            ObservableField<String> viewModelVerfildCode = null;
            // viewModel
            UserLoginModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVerfildCode = viewModel.verfildCode;

                viewModelVerfildCodeJavaLangObjectNull = (viewModelVerfildCode) != (null);
                // A null verfildCode drops the edit.
                if (viewModelVerfildCodeJavaLangObjectNull) {




                    viewModelVerfildCode.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for mboundView7 and viewModel.pwd, which reports back through slot 7 and bit
     * 0x80.
     */
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pwd.set((java.lang.String) callbackArg_0)
            //         is viewModel.pwd.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.pwd != null
            boolean viewModelPwdJavaLangObjectNull = false;
            // viewModel.pwd
            ObservableField<String> viewModelPwd = null;
            // viewModel
            UserLoginModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPwd = viewModel.pwd;

                viewModelPwdJavaLangObjectNull = (viewModelPwd) != (null);
                if (viewModelPwdJavaLangObjectNull) {




                    // Stores the password text without trimming or other changes.
                    viewModelPwd.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks root and returns an array of 15 views, indices 0 to 14, which the private
     * constructor unpacks by index.
     */
    public UserLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed to super is the number of observable slots, matching localFieldId 0–7 in
     * onFieldChange and the slots given to updateRegistration. Indices 10, 9, 6, 5 and 3 go to the
     * inherited view fields; the rest are kept here.
     */
    private UserLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Tags are reset on every bound view, including the five inherited ones, once each view
        // has been taken from the array.
        this.changeTypeTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.CheckBox) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (com.galletec.club.module_base.widget.ClearEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (com.galletec.club.module_base.widget.ClearEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.signLoginBtn.setTag(null);
        this.signPwdLay.setTag(null);
        this.signVerificationCodeBtn.setTag(null);
        this.signVerificationCodeLay.setTag(null);
        // setRootTag ties root to this binding; invalidateAll then sets bit 0x200, so the first
        // pass runs every block and attaches the inverse listeners even while mViewModel is still
        // null.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns instead of ORing, so pending bits are replaced by 0x200 alone; this also overwrites
     * the all-ones start value. Nothing is skipped because every group mask in executeBindings
     * contains 0x200: pending 0x40 becomes 0x200, and 0x200 & 0x340 is nonzero, so the phone text
     * is still refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, which is the span between a change or setViewModel and the next
     * executeBindings that clears the flags; there are no included bindings to consult.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and leaves all state unchanged. A
     * non-null value that is not a UserLoginModel fails the cast with ClassCastException, while
     * null is accepted and stored as the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((UserLoginModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before marking 0x100, so the next pass reads the new one. Bit 0x100 is in
     * every group mask, so all field reads, registrations, commands and watchers are redone, but
     * the 0x200 block with the inverse listeners is not. notifyPropertyChanged tells observers of
     * this binding that its viewModel property changed.
     */
    @Override
    public void setViewModel(@Nullable UserLoginModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Dispatches by slot, the first argument given to updateRegistration in executeBindings: 0
     * changeTxt, 1 isverificationTimerClick, 2 checkYhxi, 4 verfildCode, 5 isPwdLogin, 6 phoneNum,
     * 7 pwd, with slot 3 holding the remaining Boolean field. Unknown slots return false;
     * returning true makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChangeTxt((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsverificationTimerClick((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCheckYhxi((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsVivoPlatform((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelVerfildCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsPwdLogin((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelPhoneNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelPwd((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each slot handler has the same shape: its bit is 1 shifted by the slot (slot 0 gives 0x1,
     * slot 5 gives 0x20). Only BR._all notifications mark the bit; any other property id returns
     * false and leaves the flags untouched.
     */
    private boolean onChangeViewModelChangeTxt(android.databinding.ObservableField<java.lang.String> ViewModelChangeTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsverificationTimerClick(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsverificationTimerClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckYhxi(android.databinding.ObservableField<java.lang.Boolean> ViewModelCheckYhxi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the visibility of mboundView12 and mboundView13.
     */
    private boolean onChangeViewModelIsVivoPlatform(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsVivoPlatform, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerfildCode(android.databinding.ObservableField<java.lang.String> ViewModelVerfildCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the visibility of the password input and of both the password and code
     * layouts.
     */
    private boolean onChangeViewModelIsPwdLogin(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsPwdLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNum(android.databinding.ObservableField<java.lang.String> ViewModelPhoneNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPwd(android.databinding.ObservableField<java.lang.String> ViewModelPwd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads only the model values whose bits are set, re-registering their slots, then applies
     * view updates in groups keyed by the same masks.
     */
    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a change arriving while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelChangeTxtGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelForgotPwdClick = null;
        TextWatcher viewModelVerificationWatcher = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelVerficationClick = null;
        TextWatcher viewModelPwdWatcher = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelYssmClick = null;
        boolean viewModelCheckYhxiGet = false;
        java.lang.String viewModelVerfildCodeGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLoginOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLoginTypeChange = null;
        TextWatcher viewModelPhoneWatcher = null;
        java.lang.String viewModelPhoneNumGet = null;
        java.lang.Boolean viewModelIsPwdLoginGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelYhxyClick = null;
        java.lang.String viewModelPwdGet = null;
        // safeUnbox(viewModel.isverificationTimerClick.get())
        boolean viewModelIsverificationTimerClickGet = false;
        // !safeUnbox(viewModel.isVivoPlatform.get())
        boolean viewModelIsVivoPlatformGetNot = false;
        // !safeUnbox(viewModel.isPwdLogin.get())
        boolean viewModelIsPwdLoginGetNot = false;

        com.galletec.club.module_sign.viewModule.UserLoginModel viewModel = mViewModel;
        // viewModelIsVivoPlatform
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsVivoPlatform = null;
        // viewModelVerfildCode
        android.databinding.ObservableField<java.lang.String> viewModelVerfildCode = null;
        // viewModelIsverificationTimerClick
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsverificationTimerClick = null;
        // viewModelIsPwdLogin
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsPwdLogin = null;
        // viewModelPhoneNum
        android.databinding.ObservableField<java.lang.String> viewModelPhoneNum = null;
        // viewModelPwd
        android.databinding.ObservableField<java.lang.String> viewModelPwd = null;
        // viewModelChangeTxt
        android.databinding.ObservableField<java.lang.String> viewModelChangeTxt = null;
        // viewModelCheckYhxi
        android.databinding.ObservableField<java.lang.Boolean> viewModelCheckYhxi = null;

        // 0x3ff covers all ten bits; when none is set no model value is read at all.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each group mask combines one field's bit with 0x300, so the field is re-read when it
            // notified, when the model was replaced, or after invalidateAll. With dirtyFlags 0x40
            // only the 0x340 group matches, so only phoneNum is read; with 0x100 every group
            // matches.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.changeTxt
                        viewModelChangeTxt = viewModel.changeTxt;
                    }
                    // updateRegistration runs even when the field is null, so the slot always
                    // follows the current model; with no model changeTypeTv receives null text.
                    updateRegistration(0, viewModelChangeTxt);


                    if (viewModelChangeTxt != null) {
                        // read viewModel.changeTxt.get()
                        viewModelChangeTxtGet = viewModelChangeTxt.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isverificationTimerClick
                        viewModelIsverificationTimerClick = viewModel.isverificationTimerClick;
                    }
                    updateRegistration(1, viewModelIsverificationTimerClick);


                    // read android.databinding.ViewDataBinding.safeUnbox(viewModel.isverificationTimerClick.get())
                    viewModelIsverificationTimerClickGet = android.databinding.ViewDataBinding.safeUnbox((viewModelIsverificationTimerClick != null) ? (viewModelIsverificationTimerClick.get()) : (null));
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkYhxi
                        viewModelCheckYhxi = viewModel.checkYhxi;
                    }
                    updateRegistration(2, viewModelCheckYhxi);


                    // read viewModel.checkYhxi.get()
                    // read android.databinding.ViewDataBinding.safeUnbox(viewModel.checkYhxi.get())
                    viewModelCheckYhxiGet = android.databinding.ViewDataBinding.safeUnbox((viewModelCheckYhxi != null) ? (viewModelCheckYhxi.get()) : (null));
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVivoPlatform
                        viewModelIsVivoPlatform = viewModel.isVivoPlatform;
                    }
                    updateRegistration(3, viewModelIsVivoPlatform);


                    // read !android.databinding.ViewDataBinding.safeUnbox(viewModel.isVivoPlatform.get())
                    viewModelIsVivoPlatformGetNot = !android.databinding.ViewDataBinding.safeUnbox((viewModelIsVivoPlatform != null) ? (viewModelIsVivoPlatform.get()) : (null));
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verfildCode
                        viewModelVerfildCode = viewModel.verfildCode;
                    }
                    updateRegistration(4, viewModelVerfildCode);


                    if (viewModelVerfildCode != null) {
                        // read viewModel.verfildCode.get()
                        viewModelVerfildCodeGet = viewModelVerfildCode.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPwdLogin
                        viewModelIsPwdLogin = viewModel.isPwdLogin;
                    }
                    updateRegistration(5, viewModelIsPwdLogin);


                    // read viewModel.isPwdLogin.get()
                    viewModelIsPwdLoginGet = ((viewModelIsPwdLogin) != null) ? (viewModelIsPwdLogin.get()) : (null);


                    // read !android.databinding.ViewDataBinding.safeUnbox(viewModel.isPwdLogin.get())
                    viewModelIsPwdLoginGetNot = !android.databinding.ViewDataBinding.safeUnbox(viewModelIsPwdLoginGet);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNum
                        viewModelPhoneNum = viewModel.phoneNum;
                    }
                    updateRegistration(6, viewModelPhoneNum);


                    if (viewModelPhoneNum != null) {
                        // read viewModel.phoneNum.get()
                        viewModelPhoneNumGet = viewModelPhoneNum.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pwd
                        viewModelPwd = viewModel.pwd;
                    }
                    updateRegistration(7, viewModelPwd);


                    if (viewModelPwd != null) {
                        // read viewModel.pwd.get()
                        viewModelPwdGet = viewModelPwd.get();
                    }
            }
            // Commands and watchers are plain fields rather than observables, so they have no slot
            // and are re-read only when bit 0x100 or 0x200 is set.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read the commands and watchers of viewModel
                        viewModelLoginOnClickCommand = viewModel.loginOnClickCommand;
                        viewModelLoginTypeChange = viewModel.loginTypeChange;
                        viewModelForgotPwdClick = viewModel.forgotPwdClick;
                        viewModelYhxyClick = viewModel.yhxyClick;
                        viewModelVerificationWatcher = viewModel.verificationWatcher;
                        viewModelVerficationClick = viewModel.verficationClick;
                        viewModelPwdWatcher = viewModel.pwdWatcher;
                        viewModelBackClick = viewModel.backClick;
                        viewModelYssmClick = viewModel.yssmClick;
                        viewModelPhoneWatcher = viewModel.phoneWatcher;
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x302L) != 0) {

            // Enabled state comes straight from the unboxed isverificationTimerClick value.
            signVerificationCodeBtn.setEnabled(viewModelIsverificationTimerClickGet);
        }
        // Binds clicks to the model's BindingCommands, passing nulls when there is no model, and
        // adds the model's three TextWatchers next to the inverse-binding watchers attached in the
        // 0x200 block.
        if ((dirtyFlags & 0x300L) != 0) {

            ViewAdapter.onClickCommand(this.changeTypeTv, viewModelLoginTypeChange, false);
            ViewAdapter.onClickCommand(this.mboundView1, viewModelBackClick, false);
            ViewAdapter.onClickCommand(this.mboundView12, viewModelYhxyClick, false);
            ViewAdapter.onClickCommand(this.mboundView14, viewModelYssmClick, false);
            this.mboundView2.addTextChangedListener(viewModelPhoneWatcher);
            this.mboundView4.addTextChangedListener(viewModelVerificationWatcher);
            this.mboundView7.addTextChangedListener(viewModelPwdWatcher);
            ViewAdapter.onClickCommand(this.mboundView8, viewModelForgotPwdClick, false);
            ViewAdapter.onClickCommand(this.signLoginBtn, viewModelLoginOnClickCommand, false);
            ViewAdapter.onClickCommand(this.signVerificationCodeBtn, viewModelVerficationClick, false);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // changeTypeTv shows changeTxt, refreshed on bit 0x1 or a model or full refresh.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.changeTypeTv, viewModelChangeTxtGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The checkbox state is the unboxed checkYhxi value, false when the value is null.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView11, viewModelCheckYhxiGet);
        }
        // Runs only after invalidateAll, not after setViewModel. The inverse listeners read
        // mViewModel each time they fire, so they stay correct across model swaps without being
        // re-attached. Because this block comes before the setText blocks below, the listeners are
        // already in place when text is first set.
        if ((dirtyFlags & 0x200L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView11, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView11androidCheckedAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
        }
        // Both views receive the same negated slot 3 value.
        if ((dirtyFlags & 0x308L) != 0) {

            ViewAdapter.isVisible(this.mboundView12, viewModelIsVivoPlatformGetNot);
            ViewAdapter.isVisible(this.mboundView13, viewModelIsVivoPlatformGetNot);
        }
        // Refreshed on bit 0x40 or a model or full refresh, with the String the phone inverse
        // listener stores.
        if ((dirtyFlags & 0x340L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPhoneNumGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelVerfildCodeGet);
        }
        // One layout receives isPwdLogin and the other its negation, so the password and code
        // layouts are always driven by opposite values.
        if ((dirtyFlags & 0x320L) != 0) {

            ViewAdapter.isVisible(this.mboundView7, viewModelIsPwdLoginGet);
            ViewAdapter.isVisible(this.signPwdLay, viewModelIsPwdLoginGet);
            ViewAdapter.isVisible(this.signVerificationCodeLay, viewModelIsPwdLoginGetNot);
        }
        // The password text is refreshed on bit 0x80 or a model or full refresh.
        if ((dirtyFlags & 0x380L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelPwdGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.changeTxt
        flag 1 (0x2L): viewModel.isverificationTimerClick
        flag 2 (0x4L): viewModel.checkYhxi
        flag 3 (0x8L): viewModel.isVivoPlatform
        flag 4 (0x10L): viewModel.verfildCode
        flag 5 (0x20L): viewModel.isPwdLogin
        flag 6 (0x40L): viewModel.phoneNum
        flag 7 (0x80L): viewModel.pwd
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}

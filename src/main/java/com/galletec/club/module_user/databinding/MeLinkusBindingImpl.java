/*
 * Binds a contact row (a clickable LinearLayout plus three text views) to a
 * MeHouseManageViewModel. The view model's text, phone and temDescript ObservableFields are
 * observed in local slots 0, 1 and 2. Their changes, setViewModel and invalidateAll each OR one
 * bit into mDirtyFlags and request a rebind. executeBindings snapshots and clears the bits,
 * re-reads and re-registers only the sources whose bits are set, and writes the click command, the
 * three strings and the description's visibility only where the matching mask hits.
 */
package com.galletec.club.module_user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galletec.club.module_user.BR;
import com.galletec.club.module_user.R;
import com.galletec.club.module_user.ui.viewmodel.MeHouseManageViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class MeLinkusBindingImpl extends MeLinkusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linkUs_item_line, 4);
    }
    /**
     * Bits: 1 text, 2 phone, 4 temDescript, 8 view model replaced, 16 (0x10) refresh all. The
     * field holds all ones until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;

    public MeLinkusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 view slots: indices 0 to 3 are the bound views, and 4 is the divider taken from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MeLinkusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, one each for text, phone and temDescript, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3, (View) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every mask in executeBindings, so setting it alone refreshes every
            // view.
            this.mDirtyFlags = 0x10L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((MeHouseManageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MeHouseManageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 8 also sits in every mask, so a new view model, or null, re-reads all three
            // fields and the click command.
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelText((ObservableField<String>) object, fieldId);
            case 1:
                return this.onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 2:
                return this.onChangeViewModelTemDescript((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
        // Returns true only for BR._all, so the base class rebinds on whole-value sets and ignores
        // any other property id.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelTemDescript(ObservableField<String> ViewModelTemDescript, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock; bits set by changes during this pass survive for
            // the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BindingCommand ViewModelItemClickCommand = null;
        ObservableField ViewModelText = null;
        int viewModelTemDescriptLength = 0;
        ObservableField ViewModelPhone = null;
        ObservableField ViewModelTemDescript = null;
        boolean viewModelTemDescriptLengthGtr0 = false;
        MeHouseManageViewModel viewModel = this.mViewModel;
        String viewModelPhoneGet = null;
        String viewModelTemDescriptGet = null;
        String viewModelTextGet = null;
        // 31 covers all five bits.
        if ((31L & dirtyFlags) != 0L) {
            // 25 = 16|8|1. Example: phone.set(...) sets only bit 2, so 2&25, 2&24 and 2&28 are
            // zero while 2&26 is 2, and only the phone text is re-read and rewritten.
            if ((dirtyFlags & 25L) != 0L) {
                if (viewModel != null) {
                    ViewModelText = viewModel.text;
                }
                // Passing a null field here drops the listener held on the old view model's field.
                this.updateRegistration(0, ViewModelText);
                if (ViewModelText != null) {
                    viewModelTextGet = (String) ViewModelText.get();
                }
            }

            if ((dirtyFlags & 26L) != 0L) {
                if (viewModel != null) {
                    ViewModelPhone = viewModel.phone;
                }

                this.updateRegistration(1, ViewModelPhone);
                if (ViewModelPhone != null) {
                    viewModelPhoneGet = (String) ViewModelPhone.get();
                }
            }

            // 24 = 16|8: the command is not observed, so it is re-read only on a new view model or
            // a full refresh.
            if ((dirtyFlags & 24L) != 0L && viewModel != null) {
                ViewModelItemClickCommand = viewModel.itemClick;
            }

            if ((dirtyFlags & 28L) != 0L) {
                if (viewModel != null) {
                    ViewModelTemDescript = viewModel.temDescript;
                }

                this.updateRegistration(2, ViewModelTemDescript);
                if (ViewModelTemDescript != null) {
                    viewModelTemDescriptGet = (String) ViewModelTemDescript.get();
                }

                // Null and empty text both leave the length at 0, so the description gets
                // visible=false; "abc" gives length 3 and true.
                if (viewModelTemDescriptGet != null) {
                    viewModelTemDescriptLength = viewModelTemDescriptGet.length();
                }

                if (viewModelTemDescriptLength > 0) {
                    viewModelTemDescriptLengthGtr0 = true;
                }
            }
        }

        if ((dirtyFlags & 24L) != 0L) {
            ViewAdapter.onClickCommand(this.mboundView0, ViewModelItemClickCommand, false);
        }

        if ((dirtyFlags & 25L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTextGet);
        }

        if ((dirtyFlags & 26L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPhoneGet);
        }

        if ((dirtyFlags & 28L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelTemDescriptGet);
            // Text and visibility are set together, so the description view is hidden whenever its
            // text is null or empty.
            ViewAdapter.isVisible(this.mboundView3, viewModelTemDescriptLengthGtr0);
        }
    }
}

/*
 * Binds a clickable LinearLayout holding a RoundCornerImageView to a MeHouseManageViewModel,
 * showing imgPath as the image and forwarding clicks to itemClick. Only imgPath is observed, in
 * slot 0. A change to it, setViewModel and invalidateAll each OR a bit into mDirtyFlags and ask
 * for a rebind, and executeBindings applies the bits it finds.
 */
package com.galletec.club.module_user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.galletec.club.module_user.BR;
import com.galletec.club.module_user.ui.viewmodel.MeHouseManageViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.goldze.mvvmhabit.widget.RoundCornerImageView;

public class MeMiddleImgBindingImpl extends MeMiddleImgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 1 imgPath changed, 2 view model replaced, 4 refresh all. The field starts as all ones
     * until the constructor's invalidateAll sets it to 4.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final RoundCornerImageView mboundView1;

    public MeMiddleImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: bindings[0] is the container and bindings[1] is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MeMiddleImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for imgPath.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RoundCornerImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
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
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelImgPath((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelImgPath(ObservableField<String> ViewModelImgPath, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BindingCommand ViewModelItemClickCommand = null;
        ObservableField ViewModelImgPath = null;
        MeHouseManageViewModel viewModel = this.mViewModel;
        String viewModelImgPathGet = null;
        // 7 covers all three bits, so any pending change reaches this block.
        if ((7L & dirtyFlags) != 0L) {
            // 6 = 4|2: an imgPath change (bit 1 alone) skips the command, and the write below is
            // also masked by 6, so the existing click handler stays in place.
            if ((dirtyFlags & 6L) != 0L && viewModel != null) {
                ViewModelItemClickCommand = viewModel.itemClick;
            }

            // There is no inner mask here because 7 equals the outer test, so the image path is
            // re-read on every pass that gets this far.
            if (viewModel != null) {
                ViewModelImgPath = viewModel.imgPath;
            }

            // Re-registering keeps slot 0 on the current view model's field, and a null view model
            // unregisters it.
            this.updateRegistration(0, ViewModelImgPath);
            if (ViewModelImgPath != null) {
                viewModelImgPathGet = (String) ViewModelImgPath.get();
            }
        }

        if ((dirtyFlags & 6L) != 0L) {
            ViewAdapter.onClickCommand(this.mboundView0, ViewModelItemClickCommand, false);
        }

        if ((dirtyFlags & 7L) != 0L) {
            // Example: imgPath.set(p) sets bit 1; 1&6 is 0 and 1&7 is 1, so only the image is
            // updated. A missing view model or value passes a null path.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelImgPathGet, null, 0, 0);
        }
    }
}

/*
 * Binds an open-door screen's views to an OpenDoorViewModel: two image views get click commands
 * from the view model, and one of them also takes its visibility from an observable Boolean and
 * its image from an observable path. Setting the view model, or a change in either observable
 * field, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits and refreshes only the views whose bits are set. Observable field changes come back
 * through onFieldChange, keyed by the local field ids 0 and 1 that executeBindings registers.
 */
package com.galletec.club.module_home.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galletec.club.module_home.BR;
import com.galletec.club.module_home.R;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityOpendoorBindingImpl extends ActivityOpendoorBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go to slots 3 to 6 of the seven-slot bindings array. Slots 0 to 2 hold
        // the root and the two bound images, which are found through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_layout, 3);
        sViewsWithIds.put(R.id.scanImg, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.drop_down_view, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityOpendoorBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityOpendoorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.youth.banner.Banner) bindings[5]
            , (com.seltalio.dropdownview.DropDownView) bindings[6]
            , (com.galletec.club.module_base.widget.pullrefresh.PullRefreshLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the lookup tags once these views have been mapped into their fields.
        this.homeOpendoorClickImg.setTag(null);
        this.homeOpendoorFaceAccessControl.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because flag 0x8 is part of every mask tested in
        // executeBindings (0xc, 0xd, 0xe), so this bit alone refreshes all views.
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Only the viewModel variable is accepted, and any other id returns false. A value of
        // another type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.galletec.club.module_home.ui.viewmodel.OpenDoorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galletec.club.module_home.ui.viewmodel.OpenDoorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in all three masks, since a new view model changes the commands and both
            // observable fields at once.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the slots passed to updateRegistration: 0 for isHaveMaterialOpen and 1
        // for openDoorImgPath. An unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsHaveMaterialOpen((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOpenDoorImgPath((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsHaveMaterialOpen(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsHaveMaterialOpen, int fieldId) {
        // Only a change reported for the whole object marks the field dirty. Any other property id
        // returns false and requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOpenDoorImgPath(android.databinding.ObservableField<java.lang.String> ViewModelOpenDoorImgPath, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change that arrives during binding sets
        // fresh bits and is applied on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOpenDoorImgPathGet = null;
        java.lang.Boolean viewModelIsHaveMaterialOpenGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsHaveMaterialOpen = null;
        android.databinding.ObservableField<java.lang.String> viewModelOpenDoorImgPath = null;
        com.galletec.club.module_home.ui.viewmodel.OpenDoorViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClickFaceAccessControl = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClickOpenDoor = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Each mask combines one field's own bit with 0x4 and 0x8. For example, when only
            // isHaveMaterialOpen changes the flags are 0x1, which passes 0xd but not 0xc (0x1 &
            // 0xc = 0) or 0xe, so only the visibility is refreshed.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clickFaceAccessControl
                        viewModelClickFaceAccessControl = viewModel.clickFaceAccessControl;
                        // read viewModel.clickOpenDoor
                        viewModelClickOpenDoor = viewModel.clickOpenDoor;
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHaveMaterialOpen
                        viewModelIsHaveMaterialOpen = viewModel.isHaveMaterialOpen;
                    }
                    // Moves the slot-0 listener onto the current field, or drops it when the view
                    // model is null, so that later set calls on the field reach onFieldChange.
                    updateRegistration(0, viewModelIsHaveMaterialOpen);

                    // With no view model or no field, the value stays null and is passed on
                    // unchanged.
                    if (viewModelIsHaveMaterialOpen != null) {
                        viewModelIsHaveMaterialOpenGet = viewModelIsHaveMaterialOpen.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.openDoorImgPath
                        viewModelOpenDoorImgPath = viewModel.openDoorImgPath;
                    }
                    updateRegistration(1, viewModelOpenDoorImgPath);

                    if (viewModelOpenDoorImgPath != null) {
                        viewModelOpenDoorImgPathGet = viewModelOpenDoorImgPath.get();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both commands are null when the view model is null.
            ViewAdapter.onClickCommand(this.homeOpendoorClickImg, viewModelClickOpenDoor, false);
            ViewAdapter.onClickCommand(this.homeOpendoorFaceAccessControl, viewModelClickFaceAccessControl, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewAdapter.isVisible(this.homeOpendoorFaceAccessControl, viewModelIsHaveMaterialOpenGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Loads the path into the same image view whose visibility is set just above.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.homeOpendoorFaceAccessControl, viewModelOpenDoorImgPathGet, (java.lang.String) null, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isHaveMaterialOpen
        flag 1 (0x2L): viewModel.openDoorImgPath
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Concrete binding for the open-door layout, which keeps views in step with an
 * OpenDoorViewNewModel through a four-bit dirty mask. Setting the model, or a change in one of its
 * two watched ObservableFields, sets a bit and requests a rebind. executeBindings then reads the
 * mask, re-reads only what the set bits need, and updates the views. The open-door button and the
 * face access image get click commands. The face access image also takes its visibility from
 * isHaveMaterialOpen and its picture from openDoorImgPath.
 */
package com.galletec.club.module_main.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.galletec.club.module_main.BR;
import com.galletec.club.module_main.R;
import com.galletec.club.module_main.viewmodel.OpenDoorViewNewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityOpenDoorMainNewBindingImpl extends ActivityOpenDoorMainNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the views found by id are listed, from slot 3 up; slot 0 is the root and slots 1
        // and 2 hold the two views that carry bound expressions, found by tag.
        sViewsWithIds.put(R.id.home_layout, 3);
        sViewsWithIds.put(R.id.scanImg, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.drop_down_view, 6);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityOpenDoorMainNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the two bound views, then the four listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityOpenDoorMainNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches isHaveMaterialOpen and slot 1 watches openDoorImgPath,
        // matching the ids in onFieldChange.
        super(bindingComponent, root, 2
            , (com.youth.banner.Banner) bindings[5]
            , (com.seltalio.dropdownview.DropDownView) bindings[6]
            , (com.galletec.club.module_base.widget.pullrefresh.PullRefreshLayout) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the binding tags that let mapBindings find these views.
        this.homeOpendoorClickImg.setTag(null);
        this.homeOpendoorFaceAccessControl.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags field starts with every bit set; this narrows it to bit 3, which every
                // mask in executeBindings includes, so all bindings are redone.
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
        if (BR.viewModel == variableId) {
            setViewModel((OpenDoorViewNewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OpenDoorViewNewModel ViewModel) {
        // Sets bit 2 so the commands and both observable fields are re-read from the new model,
        // notifies observers of the viewModel property, then requests the rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsHaveMaterialOpen((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOpenDoorImgPath((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsHaveMaterialOpen(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsHaveMaterialOpen, int fieldId) {
        // ObservableField.set notifies with BR._all, so a set() marks bit 0; other ids report no
        // change.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsHaveMaterialOpenGet = null;
        com.galletec.club.module_main.viewmodel.OpenDoorViewNewModel viewModel = mViewModel;
        java.lang.String viewModelOpenDoorImgPathGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClickFaceAccessControl = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsHaveMaterialOpen = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClickOpenDoor = null;
        android.databinding.ObservableField<java.lang.String> viewModelOpenDoorImgPath = null;

        // 0xf covers all four bits; each inner mask adds the viewModel and full-rebind bits to the
        // one field it depends on.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc: the commands depend only on the model itself, so a field change alone never
            // rebinds the click handlers.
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
                    // Re-registers slot 0 on the current field, so a new model's field is watched,
                    // and with a null model nothing is watched.
                    updateRegistration(0, viewModelIsHaveMaterialOpen);


                    if (viewModelIsHaveMaterialOpen != null) {
                        // read viewModel.isHaveMaterialOpen.get()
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
                        // read viewModel.openDoorImgPath.get()
                        viewModelOpenDoorImgPathGet = viewModelOpenDoorImgPath.get();
                    }
            }
        }
        // Example: openDoorImgPath.set gives flags 0x2; 0x2 & 0xc and 0x2 & 0xd are zero, and 0x2
        // & 0xe is 2, so only the image is reapplied.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewAdapter.onClickCommand(this.homeOpendoorClickImg, viewModelClickOpenDoor, false);
            ViewAdapter.onClickCommand(this.homeOpendoorFaceAccessControl, viewModelClickFaceAccessControl, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model or field leaves the Boolean null before it reaches isVisible.
            ViewAdapter.isVisible(this.homeOpendoorFaceAccessControl, viewModelIsHaveMaterialOpenGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Loads the path into the same face access image whose visibility is bound above.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.homeOpendoorFaceAccessControl, viewModelOpenDoorImgPathGet, (String) null, 0, 0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isHaveMaterialOpen
        flag 1 (0x2L): viewModel.openDoorImgPath
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Keeps the open-door screen's views in step with an OpenDoorViewNewModel through a bitmask of
 * dirty flags. setViewModel, invalidateAll and changes to the model's two observable fields each
 * set a bit and request a rebind. executeBindings then takes and clears the mask under the lock
 * and reapplies only the groups whose bits are set: the two click commands, the face-access
 * image's visibility, and its image path. On the passes that read them, the observable fields are
 * re-registered so that later changes reach onFieldChange.
 */
package com.galletec.club.module_home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.galletec.club.module_home.BR;
import com.galletec.club.module_home.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityOpenDoorNewBindingImpl extends ActivityOpenDoorNewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to slots 3 to 5 of the array that
        // mapBindings fills. Slots 0 to 2 hold the root and the two bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_layout, 3);
        sViewsWithIds.put(R.id.scanImg, 4);
        sViewsWithIds.put(R.id.drop_down_view, 5);
    }
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityOpenDoorNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root, the face-access image, the open-door button and the three id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityOpenDoorNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed fields: isHaveMaterialOpen as local id 0 and openDoorImgPath
        // as id 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.seltalio.dropdownview.DropDownView) bindings[5]
            , (com.galletec.club.module_base.widget.pullrefresh.PullRefreshLayout) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.homeOpendoorClickImg.setTag(null);
        this.homeOpendoorFaceAccessControl.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 3, yet each mask in executeBindings (0xc, 0xd, 0xe) contains that
                // bit, so all three groups rebind.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and the value is ignored.
        if (BR.viewModel == variableId) {
            setViewModel((com.galletec.club.module_home.ui.viewmodel.OpenDoorViewNewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.galletec.club.module_home.ui.viewmodel.OpenDoorViewNewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 lies in all three masks, so a new model rebinds the commands, the visibility
            // and the image.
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
        // Only whole-field notifications (BR._all) set the dirty bit. Any other field id returns
        // false and causes no rebind.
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
            // Copying and zeroing the mask under the lock means a change arriving during this pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsHaveMaterialOpenGet = null;
        java.lang.String viewModelOpenDoorImgPathGet = null;
        BindingCommand viewModelClickFaceAccessControl = null;
        BindingCommand viewModelClickOpenDoor = null;
        com.galletec.club.module_home.ui.viewmodel.OpenDoorViewNewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsHaveMaterialOpen = null;
        android.databinding.ObservableField<java.lang.String> viewModelOpenDoorImgPath = null;

        // 0xf covers bits 0 to 3, so the reads run whenever anything is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // The commands depend only on the model reference, so they rebind on bit 2 or 3 and
            // not on a field bit.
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
                    // Registers the field as local id 0, or drops the old registration when the
                    // field is null, so its changes arrive in onChangeViewModelIsHaveMaterialOpen.
                    updateRegistration(0, viewModelIsHaveMaterialOpen);


                    if (viewModelIsHaveMaterialOpen != null) {
                        // read viewModel.isHaveMaterialOpen.get()
                        viewModelIsHaveMaterialOpenGet = viewModelIsHaveMaterialOpen.get();
                    }
            }
            // Worked example: after only openDoorImgPath changes, the mask is 0x2. 0x2 & 0xc and
            // 0x2 & 0xd are both 0, while 0x2 & 0xe is 2, so only the image is reloaded.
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
        if ((dirtyFlags & 0xcL) != 0) {

            // The button gets clickOpenDoor and the face-access image gets clickFaceAccessControl;
            // with a null model, both commands stay null.
            ViewAdapter.onClickCommand(this.homeOpendoorClickImg, viewModelClickOpenDoor, false);
            ViewAdapter.onClickCommand(this.homeOpendoorFaceAccessControl, viewModelClickFaceAccessControl, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The same image view whose click was bound above; its visibility follows
            // isHaveMaterialOpen, and the value is null when the model or field is missing.
            ViewAdapter.isVisible(this.homeOpendoorFaceAccessControl, viewModelIsHaveMaterialOpenGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Loads the image from openDoorImgPath with a null placeholder argument; a missing
            // model or field passes a null path.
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

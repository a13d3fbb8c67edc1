/*
 * Fills a six-view activity row (root LinearLayout, an ImageView and four TextViews) from a
 * HomeSqhdItemViewModel and keeps it current. The model's five observable strings are watched as
 * local fields 0 to 4, each with its own dirty bit, and setViewModel and invalidateAll use two
 * further bits. Any change ORs its bit into mDirtyFlags under the instance lock and requests a
 * rebind. executeBindings takes and clears the bits, then re-reads and rewrites only the views
 * whose masks they touch. The slot number given to updateRegistration must match the case in
 * onFieldChange, or changes would mark the wrong view.
 */
package com.galletec.club.module_home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.galletec.club.module_home.BR;

public class HomeSqhdItemBindingImpl extends HomeSqhdItemBinding {

    /**
     * The layout has no included layouts and no views found only by id, so both tables are null
     * and the six views come from their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public HomeSqhdItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of tagged views, so slots 0 to 5 exist in the array the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeSqhdItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields can be observed, one per ObservableField: ids 0 to 4.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is reset to null once the view is held, since it was only needed to find the
        // view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x40 and schedules the first pass; with no model
        // yet, every text and image is written as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidation bit and sits in every mask from 0x61 to 0x70 and in
                // 0x60, so one pass rewrites all six views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left from a field change not yet handled makes this true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other variable ids are ignored and reported with false.
        if (BR.viewModel == variableId) {
            setViewModel((com.galletec.club.module_home.ui.viewmodel.HomeSqhdItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galletec.club.module_home.ui.viewmodel.HomeSqhdItemViewModel ViewModel) {
        // The model is stored before bit 0x20 is set; since 0x20 is in every view mask, swapping
        // the model, even to null, redraws all six views and re-reads itemClick.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners on the binding object that viewModel changed; the views themselves are
        // updated by the pass requestRebind schedules.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers equal the updateRegistration slots: 0 imgPath, 1 text, 2 startTime, 3
        // endTime, 4 tjNumber. An unknown id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImgPath((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStartTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEndTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTjNumber((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImgPath(android.databinding.ObservableField<java.lang.String> ViewModelImgPath, int fieldId) {
        // Only BR._all, the notice ObservableField.set sends, counts as a change; a notice for any
        // other property id leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(android.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartTime(android.databinding.ObservableField<java.lang.String> ViewModelStartTime, int fieldId) {
        // startTime maps to bit 0x4, which only the mask 0x64 contains besides the shared 0x60
        // bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndTime(android.databinding.ObservableField<java.lang.String> ViewModelEndTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTjNumber(android.databinding.ObservableField<java.lang.String> ViewModelTjNumber, int fieldId) {
        // tjNumber owns bit 0x10; a tjNumber.set alone ends up refreshing only mboundView5.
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
        // Copying and clearing in one locked block means a field set during this pass raises new
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galletec.club.module_home.ui.viewmodel.HomeSqhdItemViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        android.databinding.ObservableField<java.lang.String> viewModelImgPath = null;
        java.lang.String viewModelImgPathGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelText = null;
        java.lang.String viewModelTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelStartTime = null;
        java.lang.String viewModelStartTimeGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelEndTime = null;
        java.lang.String viewModelEndTimeGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTjNumber = null;
        java.lang.String viewModelTjNumberGet = null;

        // 0x7f is the union of all seven bits; when none is set, nothing below is read or written.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                // With a null model the local stays null; passing null to updateRegistration then
                // removes any listener left on the previous model's field.
                if (viewModel != null) {
                    // read viewModel.imgPath
                    viewModelImgPath = viewModel.imgPath;
                }
                // Listening under id 0 sends a later imgPath.set back through onFieldChange case 0
                // and bit 0x1.
                updateRegistration(0, viewModelImgPath);
                if (viewModelImgPath != null) {
                    // read viewModel.imgPath.get()
                    viewModelImgPathGet = viewModelImgPath.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.text;
                }
                updateRegistration(1, viewModelText);
                if (viewModelText != null) {
                    // read viewModel.text.get()
                    viewModelTextGet = viewModelText.get();
                }
            }
            // Worked case: startTime.set gives flags 0x4, and 0x4 AND 0x64 is non-zero while 0x61,
            // 0x62, 0x68, 0x70 and 0x60 give zero, so only startTime is re-read and only
            // mboundView3 is rewritten.
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.startTime
                    viewModelStartTime = viewModel.startTime;
                }
                updateRegistration(2, viewModelStartTime);
                if (viewModelStartTime != null) {
                    // read viewModel.startTime.get()
                    viewModelStartTimeGet = viewModelStartTime.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.endTime
                    viewModelEndTime = viewModel.endTime;
                }
                updateRegistration(3, viewModelEndTime);
                if (viewModelEndTime != null) {
                    // read viewModel.endTime.get()
                    viewModelEndTimeGet = viewModelEndTime.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tjNumber
                    viewModelTjNumber = viewModel.tjNumber;
                }
                updateRegistration(4, viewModelTjNumber);
                if (viewModelTjNumber != null) {
                    // read viewModel.tjNumber.get()
                    viewModelTjNumberGet = viewModelTjNumber.get();
                }
            }
            // itemClick is a plain field with no listener, so only a new model (0x20) or a full
            // invalidation (0x40) re-reads it.
            if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemClick
                    viewModelItemClick = viewModel.itemClick;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            // Writes come after all reads and reuse the same masks, so each view gets a value read
            // in this very pass.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // A missing model or imgPath field passes a null path to setImageUri.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelImgPathGet, null, 0, 0);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTextGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // mboundView3 shows startTime; it receives null when the model or its startTime field
            // is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelStartTimeGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelEndTimeGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // mboundView5 shows tjNumber and is touched only when bit 0x10, 0x20 or 0x40 is set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTjNumberGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imgPath
        flag 1 (0x2L): viewModel.text
        flag 2 (0x4L): viewModel.startTime
        flag 3 (0x8L): viewModel.endTime
        flag 4 (0x10L): viewModel.tjNumber
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}

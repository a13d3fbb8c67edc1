/*
 * Keeps the three views of home_top_menu in step with one HomeMenuItemViewModel. The model's
 * imgPath feeds the image, text feeds the label, and itemClick feeds the root's click handler. The
 * mDirtyFlags bit mask records what has changed: bit 0x1 is imgPath, 0x2 is text, 0x4 is the whole
 * view model, and 0x8 means refresh everything. setViewModel, onFieldChange and invalidateAll only
 * set bits and ask for a rebind. executeBindings later reads and clears the mask, then updates
 * only the views that the set bits reach.
 */
package com.galletec.club.module_home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.galletec.club.module_home.BR;

/**
 * The constructor assigns the views by index from mapBindings: 0 is the root LinearLayout, 1 is
 * the ImageView and 2 is the TextView.
 */
public class HomeTopMenuBindingImpl extends HomeTopMenuBinding {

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

    public HomeTopMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of views to collect. Both lookup tables are null, so the array holds
        // only the views in index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeTopMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 watches imgPath and slot 1 watches text,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view has been picked up, so it cannot be read again as
        // binding data.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 at once, so the first executeBindings fills in all three views even if
        // setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it, because 0x8 is part of the masks
                // 0xd, 0xe and 0xc and therefore already covers every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending change, including the all-ones starting value of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and changes nothing, so item
        // adapters can test whether the variable they pass applies here.
        if (BR.viewModel == variableId) {
            setViewModel((com.galletec.club.module_home.ui.viewmodel.HomeMenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galletec.club.module_home.ui.viewmodel.HomeMenuItemViewModel ViewModel) {
        // Sets bit 0x4, which is part of all three masks. Replacing the model, even with null,
        // refreshes the image, the text and the click handler together.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was registered through updateRegistration in
        // executeBindings. Any slot other than 0 or 1 is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImgPath((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImgPath(android.databinding.ObservableField<java.lang.String> ViewModelImgPath, int fieldId) {
        // Only the whole-object change id BR._all marks the field dirty. Any other id returns
        // false, so no rebind is requested.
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

    @Override
    protected void executeBindings() {
        // Copies the mask and zeroes it inside one lock. A change that arrives while the views are
        // being updated then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galletec.club.module_home.ui.viewmodel.HomeMenuItemViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        android.databinding.ObservableField<java.lang.String> viewModelImgPath = null;
        java.lang.String viewModelImgPathGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelText = null;
        java.lang.String viewModelTextGet = null;

        // 0xf covers every bit, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1, 0x4 and 0x8 combined. For example, if only text changed the mask is 0x2,
            // and 0x2 & 0xd is 0, so the image is not touched.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.imgPath
                    viewModelImgPath = viewModel.imgPath;
                }
                // Re-registers slot 0 on the current imgPath. Later changes to it then come back
                // through onFieldChange; when viewModel is null, null is registered.
                updateRegistration(0, viewModelImgPath);
                if (viewModelImgPath != null) {
                    // read viewModel.imgPath.get()
                    viewModelImgPathGet = viewModelImgPath.get();
                }
            }
            // 0xe is 0x2, 0x4 and 0x8 combined: the text is refreshed for a text change, a new
            // model or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.text;
                }
                // Moves slot 1 onto the current text field, the same way slot 0 follows imgPath.
                updateRegistration(1, viewModelText);
                if (viewModelText != null) {
                    // read viewModel.text.get()
                    viewModelTextGet = viewModelText.get();
                }
            }
            // 0xc is 0x4 and 0x8 only. itemClick is not observable, so it is read again only when
            // the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemClick
                    viewModelItemClick = viewModel.itemClick;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // A null viewModel leaves viewModelItemClick null, and that null is what is passed in.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null when the model or its imgPath field is null.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelImgPathGet, null, 0, 0);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives null when the model or its text field is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imgPath
        flag 1 (0x2L): viewModel.text
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binding that copies the view model's text and onClick command onto tvContent. mDirtyFlags
 * records pending work: bit 0x1 means a new view model, and bit 0x2 means everything is invalid.
 * setViewModel and invalidateAll set these bits and call requestRebind. executeBindings later
 * takes and clears the flags under the lock, then writes the values. The constructor maps the
 * root's views into a two-slot array, with slot 0 holding the root LinearLayout and slot 1 holding
 * tvContent.
 */
package com.galletec.club.module_home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.galletec.club.module_home.BR;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ItemViewpagerBindingImpl extends ItemViewpagerBinding {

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
    private final LinearLayout rootLayout;

    /**
     * Starts with all bits set so a binding is pending from the start; the constructor's
     * invalidateAll then sets it to exactly 2.
     */
    private long mDirtyFlags = -1L;

    public ItemViewpagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no includes and no id map, mapBindings finds two views, which the private
        // constructor casts by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemViewpagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes tvContent, even when no view
        // model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier 0x1 bit is replaced by the all-invalid
                // bit 0x2.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.galletec.club.module_home.ui.viewmodel.ViewPagerItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galletec.club.module_home.ui.viewmodel.ViewPagerItemViewModel ViewModel) {
        // The field is set before the flag so that the rebind requested below reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in bit 0x1, keeping a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change that arrives while binding
            // sets new flags for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextGet = null;
        com.galletec.club.module_home.ui.viewmodel.ViewPagerItemViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnClickCommand = null;

        // The mask 0x3 covers both bits. For example, right after construction the flags are 2,
        // and 2 & 3 = 2, so the model is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the text and command stay null, so tvContent is given null
                // text and a null click command.
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelTextGet = viewModel.text;
                    // read viewModel.onClick
                    viewModelOnClickCommand = viewModel.onClick;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelTextGet);
            ViewAdapter.onClickCommand(this.tvContent, viewModelOnClickCommand, false);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

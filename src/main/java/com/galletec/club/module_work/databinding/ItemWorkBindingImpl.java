/*
 * Keeps the item_work views in step with a WorkItemViewModel: a TextView shows text and a
 * RecyclerView shows middleMenuList through the model's itemmiddleBinding. Updates follow the
 * dirty-bit scheme: setters and field listeners set bits in mDirtyFlags under the lock and request
 * a rebind, and executeBindings takes and clears the bits and refreshes only the marked views.
 * Slot 0 watches the text field and slot 1 watches the list. The four-column grid layout manager
 * depends only on bit 0x8, so it is applied by invalidateAll and never again when the model
 * changes.
 */
package com.galletec.club.module_work.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.galletec.club.module_work.BR;

public class ItemWorkBindingImpl extends ItemWorkBinding {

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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView2;

    public ItemWorkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the root, the TextView and the RecyclerView into a three-element array by their
        // binding tags; no includes or extra ids are involved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemWorkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local slots are reserved: 0 for text and 1 for middleMenuList.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.RecyclerView) bindings[2];
        // Clears the binding markers once each view has been captured.
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 so the first pass binds the text, installs the layout manager and sets the
        // adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x8. This bit is in masks 0xd and 0xe, and it is
                // the sole trigger for the layout-manager step.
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
        // Returns false for any id other than BR.viewModel; a value of another type fails the
        // cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.galletec.club.module_work.ui.viewmodel.WorkItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galletec.club.module_work.ui.viewmodel.WorkItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in 0xd and 0xe, so a new model rebinds the text and sets the adapter
            // again with the new list and item binding; the layout manager is not reapplied.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 pairs with updateRegistration(0, text) and slot 1 with
                // updateRegistration(1, middleMenuList); other slots return false.
                return onChangeViewModelText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMiddleMenuList((android.databinding.ObservableList<com.galletec.club.module_work.ui.viewmodel.WorkMenuItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(android.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMiddleMenuList(android.databinding.ObservableList<com.galletec.club.module_work.ui.viewmodel.WorkMenuItemViewModel> ViewModelMiddleMenuList, int fieldId) {
        // Only a BR._all notification marks bit 0x2 and returns true to schedule a rebind; any
        // other field id leaves the flags unchanged.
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
            // Takes and clears the flags atomically, so changes during this pass start another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galletec.club.module_work.ui.viewmodel.WorkItemViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelText = null;
        java.lang.String viewModelTextGet = null;
        android.databinding.ObservableList<com.galletec.club.module_work.ui.viewmodel.WorkMenuItemViewModel> viewModelMiddleMenuList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.galletec.club.module_work.ui.viewmodel.WorkMenuItemViewModel> viewModelItemmiddleBinding = null;

        // Example: after a list change the flags are 0x2. Mask 0xe matches, so the adapter
        // receives the list and item binding again, while 0xd does not, so the text is left alone.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.text;
                }
                // Called even with a null model, so slot 0 stops watching the text field of a
                // previous model.
                updateRegistration(0, viewModelText);
                if (viewModelText != null) {
                    // read viewModel.text.get()
                    viewModelTextGet = viewModelText.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.middleMenuList
                    viewModelMiddleMenuList = viewModel.middleMenuList;
                    // read viewModel.itemmiddleBinding
                    viewModelItemmiddleBinding = viewModel.itemmiddleBinding;
                }
                // Only the list gets a slot; itemmiddleBinding is read here but never observed.
                updateRegistration(1, viewModelMiddleMenuList);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTextGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only bit 0x8 from invalidateAll reaches this step, so the grid(4) layout manager is
            // set on the first pass and after later invalidateAll calls only.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(4));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A replaced itemmiddleBinding reaches the adapter only in a pass where bit 0x2, 0x4
            // or 0x8 is set. Adapter, item ids and view-holder factory are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelItemmiddleBinding, viewModelMiddleMenuList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): viewModel.middleMenuList
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds the splash layout: its root LinearLayout, an ImageView and a TextView are located once by
 * id and exposed as typed fields, and a SplashViewModel can be attached. No expression reads the
 * view model, so executeBindings only clears the dirty flags and never touches a view.
 */
package com.galletec.club.module_main.databinding;

import android.view.View;

import com.galletec.club.module_main.BR;
import com.galletec.club.module_main.R;

public class MainActivitySplashBindingImpl extends MainActivitySplashBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, so mapBindings puts the image at
        // index 1 and the time text at index 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.splash_img, 1);
        sViewsWithIds.put(R.id.timeTv, 2);
    }
    private final android.widget.LinearLayout mboundView0;

    public MainActivitySplashBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: index 0 is the root, then the two ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainActivitySplashBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tag is cleared once the root has been resolved into this field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A nonzero value makes hasPendingBindings report true until executeBindings runs.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Returns true only for the viewModel id; a value of another type there fails the cast with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.galletec.club.module_main.viewmodel.SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model without setting a dirty flag or requesting a rebind, since no view depends
     * on it.
     */
    public void setViewModel(com.galletec.club.module_main.viewmodel.SplashViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset under the same lock used by invalidateAll, so a request made
        // during a pass is kept.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for active_product_list_item1. It locates seventeen id'd views of a product
 * card and passes them to the parent's fields, and keeps a dirty-flag word guarded by this
 * object's lock. No view expression exists, so executeBindings only clears the flags and the item
 * is kept for callers to read.
 */
package com.galletec.club.module_msg.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.galletec.club.module_msg.BR;
import com.galletec.club.module_msg.R;
import com.galletec.club.module_msg.ui.viewmodel.ProductListItem;

public class ActiveProductListItem1BindingImpl extends ActiveProductListItem1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values are slots in the mapBindings array. Ids fill slots 1 to 17 and slot 0 is the
        // root, which is why 18 is passed below.
        sViewsWithIds.put(R.id.prodyct_list_item1_roundImg, 1);
        sViewsWithIds.put(R.id.prodyct_list_item1_lack_roundImg, 2);
        sViewsWithIds.put(R.id.prodyct_list_item1_lack_status_img, 3);
        sViewsWithIds.put(R.id.prodyct_list_item1_lack_status_txt, 4);
        sViewsWithIds.put(R.id.product_item_title, 5);
        sViewsWithIds.put(R.id.product_item_specText, 6);
        sViewsWithIds.put(R.id.prodict_item_lable_rv1, 7);
        sViewsWithIds.put(R.id.prodict_item_lable_rv2, 8);
        sViewsWithIds.put(R.id.product_item_esSortPrice, 9);
        sViewsWithIds.put(R.id.product_item_linePrice, 10);
        sViewsWithIds.put(R.id.product_item_goodsSalesNumt, 11);
        sViewsWithIds.put(R.id.product_item_goodsEvaluateNum, 12);
        sViewsWithIds.put(R.id.product_item_goodsFavorableCommentNum, 13);
        sViewsWithIds.put(R.id.product_list_item_addCatrt_img, 14);
        sViewsWithIds.put(R.id.product_list_item_fenxiao_lay, 15);
        sViewsWithIds.put(R.id.product_list_item_fenxiao_fq, 16);
        sViewsWithIds.put(R.id.product_list_item_fenxiao_zq, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActiveProductListItem1BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the array by these ids, so an id missing from
        // the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActiveProductListItem1BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not the slot order.
        // bindings[7] (prodict_item_lable_rv1) comes first and bindings[1] (the round image) last,
        // so a reordered parent would need this list reordered too.
        super(bindingComponent, root, 0
            , (com.galletec.club.module_base.widget.NoTouchRecyclerView) bindings[7]
            , (com.galletec.club.module_base.widget.NoTouchRecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (me.goldze.mvvmhabit.widget.RoundCornerImageView) bindings[1]
            );
        // Clearing the root's layout tag and then calling setRootTag links the root view to this
        // binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 (0x2L) is set to mark a full rebind, and requestRebind schedules
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero word, including the all-ones initial value, reports pending work.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other variable ids return false, telling the caller this binding has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((ProductListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProductListItem ViewModel) {
        // No view expression reads the item, so nothing is rebound.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because the local field count is 0; every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so an invalidate that races with this
        // pass is kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}

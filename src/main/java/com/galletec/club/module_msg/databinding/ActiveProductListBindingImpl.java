/*
 * Concrete binding for the product list screen: it maps the layout's views, keeps a bit mask of
 * what has changed, and on each rebind copies values and click commands from ProductListModel into
 * the views. Four observable fields of the model (isSearch, cartNum, defaultShowSearchKey,
 * keywords) are watched through slots 0 to 3, and each raises one dirty bit. Replacing the model
 * raises 0x10, and invalidateAll raises 0x20. executeBindings takes and clears the mask under the
 * object's lock, recomputes only the values whose bits are set, re-registers the watched fields
 * and then writes to the views.
 */
package com.galletec.club.module_msg.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.galletec.club.module_msg.BR;
import com.galletec.club.module_msg.R;
import com.galletec.club.module_msg.ui.viewmodel.ProductListModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ActiveProductListBindingImpl extends ActiveProductListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that carry an id but no bound expression to their slots in the bindings
        // array. Slots 0 to 9 belong to views the layout marks for binding, so the highest slot is
        // 24 and 25 slots are needed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sign_base_content, 10);
        sViewsWithIds.put(R.id.drawer_layout, 11);
        sViewsWithIds.put(R.id.sign_swichImg_txt, 12);
        sViewsWithIds.put(R.id.sign_base_PullRefreshLayout, 13);
        sViewsWithIds.put(R.id.sign_base_recyclerView, 14);
        sViewsWithIds.put(R.id.cart_img, 15);
        sViewsWithIds.put(R.id.sign_base_DropDownView, 16);
        sViewsWithIds.put(R.id.product_right_menu_RecyclerView, 17);
        sViewsWithIds.put(R.id.product_right_expend, 18);
        sViewsWithIds.put(R.id.product_right_expend_img, 19);
        sViewsWithIds.put(R.id.product_right_pingpai_RecyclerView, 20);
        sViewsWithIds.put(R.id.product_lowPrice, 21);
        sViewsWithIds.put(R.id.product_heightPrice, 22);
        sViewsWithIds.put(R.id.product_right_cacel, 23);
        sViewsWithIds.put(R.id.product_right_sure, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bound views reached only through their slot: 3 takes the search click, 5 shows the keywords
     * and takes the clear command, 6 and 7 take the type and image-switch commands, and 9 shows
     * the cart count.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Dirty mask: bits 0x1 to 0x8 are the watched fields, 0x10 is the model and 0x20 is a full
     * refresh. It starts with every bit set, and the constructor then replaces it with 0x20
     * through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActiveProductListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Looks up the views for all 25 slots from the root, using sViewsWithIds for the ones with
        // ids, then hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActiveProductListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes here must match the mapping above and the parent constructor's parameter
        // order. The value 4 is the number of observable slots used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[15]
            , (android.support.v4.widget.DrawerLayout) bindings[11]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.support.v7.widget.RecyclerView) bindings[17]
            , (android.support.v7.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.seltalio.dropdownview.DropDownView) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.galletec.club.module_base.widget.pullrefresh.PullRefreshLayout) bindings[13]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that marked this view for lookup, since the view is now held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.searchTxtContentDefault.setTag(null);
        this.signBaseCart.setTag(null);
        this.signBaseLayLeft.setTag(null);
        this.signBaseLayRight.setTag(null);
        // Tags the root with this binding so it can be retrieved from the root view; invalidateAll
        // then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone is enough because every mask tested in
                // executeBindings includes it, so all views are rewritten.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id leaves the state untouched and
        // reports false.
        if (BR.viewModel == variableId) {
            setViewModel((ProductListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ProductListModel ViewModel) {
        // The reference is stored before the bit is set, so a rebind triggered by the bit sees the
        // new model. Bit 0x10 is in every mask checked in executeBindings, so a new model, or
        // null, rewrites all views and re-registers the watched slots against the new model's
        // fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each watched slot, as registered in executeBindings, to its handler. Each cast
        // matches the type registered in that slot, and unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSearch((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCartNum((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelDefaultShowSearchKey((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelKeywords((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSearch(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsSearch, int fieldId) {
        // Only a whole-field change (BR._all, which ObservableField.set raises) marks the bit.
        // Returning true asks for a rebind, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCartNum(android.databinding.ObservableField<java.lang.Integer> ViewModelCartNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDefaultShowSearchKey(android.databinding.ObservableField<java.lang.String> ViewModelDefaultShowSearchKey, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeywords(android.databinding.ObservableField<java.lang.String> ViewModelKeywords, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the mask under the lock, so a change arriving while views are
            // being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDefaultShowSearchKeyGet = null;
        java.lang.String viewModelKeywordsGet = null;
        com.galletec.club.module_msg.ui.viewmodel.ProductListModel viewModel = mViewModel;
        boolean viewModelCartNumInt0Viewbindingpagenullviewvisible0viewvisibleviewgone = false;
        boolean viewModelIsSearch = false;
        BindingCommand viewModelTopMenu = null;
        BindingCommand viewModelGotoBack = null;
        BindingCommand viewModelProductType = null;
        int viewModelCartNumInt0 = 0;
        BindingCommand viewModelClearKeywords = null;
        BindingCommand viewModelProductImgSwich = null;
        BindingCommand viewModelCartClick = null;
        java.lang.String viewModelCartNumGetJavaLangStringInteger = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelCartNum = null;
        android.databinding.ObservableField<java.lang.String> viewModelDefaultShowSearchKey = null;
        java.lang.Integer viewModelCartNumGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsSearch1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelKeywords = null;
        BindingCommand viewModelSearchClick = null;
        java.lang.Boolean viewModelIsSearchGet1 = null;

        // 0x3f is the union of all six bits; when none is set, nothing is read from the model.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSearch
                        viewModelIsSearch1 = viewModel.isSearch;
                    }
                    // Re-registered on every pass that touches this value, so after a model swap
                    // the binding stops listening to the old field. A null model registers null
                    // for slot 0.
                    updateRegistration(0, viewModelIsSearch1);


                    if (viewModelIsSearch1 != null) {
                        // read viewModel.isSearch.get()
                        viewModelIsSearchGet1 = viewModelIsSearch1.get();
                    }


                    // read !viewModel.isSearch.get()
                    viewModelIsSearch = !android.databinding.ViewDataBinding.safeUnbox(viewModelIsSearchGet1);
            }
            if ((dirtyFlags & 0x30L) != 0) {



                    // Commands are plain fields, not observables, so they are refreshed only when
                    // the model itself changes or on a full refresh (mask 0x30).
                    if (viewModel != null) {
                        // read viewModel.clearKeywords
                        viewModelClearKeywords = viewModel.clearKeywords;
                        // read viewModel.productType
                        viewModelProductType = viewModel.productType;
                        // read viewModel.productImgSwich
                        viewModelProductImgSwich = viewModel.productImgSwich;
                        // read viewModel.searchClick
                        viewModelSearchClick = viewModel.searchClick;
                        // read viewModel.cartClick
                        viewModelCartClick = viewModel.cartClick;
                        // read viewModel.gotoBack
                        viewModelGotoBack = viewModel.gotoBack;
                        // read viewModel.topMenu
                        viewModelTopMenu = viewModel.topMenu;
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.cartNum
                        viewModelCartNum = viewModel.cartNum;
                    }
                    updateRegistration(1, viewModelCartNum);


                    if (viewModelCartNum != null) {
                        // read viewModel.cartNum.get()
                        viewModelCartNumGet = viewModelCartNum.get();
                    }


                    // read viewModel.cartNum.get() > 0
                    viewModelCartNumInt0 = android.databinding.ViewDataBinding.safeUnbox(viewModelCartNumGet);
                    // A null cartNum field, or a null value inside it, unboxes to 0. For example,
                    // 3 gives the text "3" and a true visibility flag, while 0 gives "0" and a
                    // false flag.
                    viewModelCartNumInt0Viewbindingpagenullviewvisible0viewvisibleviewgone = (viewModelCartNumInt0) > (0);


                    // read String.valueOf(viewModel.cartNum.get())
                    viewModelCartNumGetJavaLangStringInteger = java.lang.String.valueOf(viewModelCartNumInt0);
            }
            if ((dirtyFlags & 0x34L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.defaultShowSearchKey
                        viewModelDefaultShowSearchKey = viewModel.defaultShowSearchKey;
                    }
                    updateRegistration(2, viewModelDefaultShowSearchKey);


                    if (viewModelDefaultShowSearchKey != null) {
                        // read viewModel.defaultShowSearchKey.get()
                        viewModelDefaultShowSearchKeyGet = viewModelDefaultShowSearchKey.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.keywords
                        viewModelKeywords = viewModel.keywords;
                    }
                    updateRegistration(3, viewModelKeywords);


                    if (viewModelKeywords != null) {
                        // read viewModel.keywords.get()
                        viewModelKeywordsGet = viewModelKeywords.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            // Click commands are wired only when the model changes or a full refresh runs; with a
            // null model each view receives a null command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelSearchClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelClearKeywords, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelProductType, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelProductImgSwich, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.signBaseCart, viewModelCartClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.signBaseLayLeft, viewModelGotoBack, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.signBaseLayRight, viewModelTopMenu, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The keywords text goes into the same view whose visibility follows isSearch below.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelKeywordsGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // When isSearch holds a value, these two views receive opposite flags: the keywords
            // view gets the value itself and the default search text gets its negation.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView5, viewModelIsSearchGet1);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.searchTxtContentDefault, viewModelIsSearch);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The count text and its visibility are updated together from the same unboxed value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelCartNumGetJavaLangStringInteger);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView9, viewModelCartNumInt0Viewbindingpagenullviewvisible0viewvisibleviewgone);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchTxtContentDefault, viewModelDefaultShowSearchKeyGet);
        }
    }
}

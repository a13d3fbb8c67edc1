/*
 * Binds the home fragment's views to a HomeViewModel and pushes only the values that changed into
 * those views. The constructor looks up every view once from the inflated root and starts a full
 * bind. setViewModel, invalidateAll and onFieldChange record changes as bits in mDirtyFlags and
 * request a rebind. onFieldChange reacts to the observable fields and lists that executeBindings
 * registered through updateRegistration. executeBindings takes and clears the bits under the
 * object lock, reads the changed view-model members, re-registers their observables, and then sets
 * text, visibility, click commands, layout managers and adapters. After construction, every read
 * and write of mDirtyFlags happens inside synchronized(this).
 */
package com.galletec.club.module_home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.galletec.club.module_home.BR;
import com.galletec.club.module_home.R;

/**
 * Supplies the fields declared by FragmentHomeBinding from the bindings array, and adds private
 * fields for the bound views that have no id of their own.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Stays null because this layout has no included layouts whose bindings need mapping, so
     * mapBindings is given null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 18 to 22 of the bindings array for views that have an id but no
        // binding expression; slots 0 to 17 belong to views that carry binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 18);
        sViewsWithIds.put(R.id.home_message_img, 19);
        sViewsWithIds.put(R.id.home_layout, 20);
        sViewsWithIds.put(R.id.banner, 21);
        sViewsWithIds.put(R.id.tabs, 22);
    }
    /**
     * The mboundViewN fields hold bound views without an id, where N is their slot in the bindings
     * array; the base class has no field for them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView16;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the root view and fills an array of 23 slots, which is one more than the
     * highest index (22) used in sViewsWithIds.
     */
    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observables this binding can register, matching local field ids 0
        // to 8 in onFieldChange; each following cast must match the view type at that slot, or the
        // constructor throws ClassCastException.
        super(bindingComponent, root, 9
            , (com.youth.banner.Banner) bindings[21]
            , (com.galletec.club.module_base.widget.pullrefresh.PullRefreshLayout) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (android.support.design.widget.TabLayout) bindings[22]
            , (android.view.View) bindings[18]
            , (android.support.v4.view.ViewPager) bindings[17]
            );
        // Clearing the tag removes the marker the mapping used to find the view, so the view's tag
        // no longer holds it after binding.
        this.homeMiddleRecyclerView.setTag(null);
        this.homeMsgUnReadTxt.setTag(null);
        this.homeScan.setTag(null);
        this.homeSearchImg.setTag(null);
        this.homeServiceImg.setTag(null);
        this.homeTopRecyclerView.setTag(null);
        this.homeWyggLayout.setTag(null);
        this.homeYzflgRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.support.v7.widget.RecyclerView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView4 = (android.support.constraint.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.sqhdRecyclerView.setTag(null);
        this.viewPager.setTag(null);
        // Stores this binding on the root view so that later lookups from the root find this
        // instance.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x400 and schedules the first
        // executeBindings, which then reads every value and sets the layout managers.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x400; nothing is lost this way because every group mask in
     * executeBindings includes 0x400, so all values are re-read anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending; this layout has no included child bindings, so none are
     * checked.
     */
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
     * Only BR.viewModel is accepted; any other id returns false and changes nothing. Passing an
     * object of another type with that id makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.galletec.club.module_home.ui.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x200 is part of every group mask in executeBindings, so the next pass re-reads every
     * member of the new model, including a null one. It also re-registers each observable, so
     * listeners on the old model's fields are replaced.
     */
    @Override
    public void setViewModel(@Nullable com.galletec.club.module_home.ui.viewmodel.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies listeners of this binding itself that its viewModel property changed, before
        // the views are rebound.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateRegistration in executeBindings, and each id sets bit
     * 1<<id; for example, id 5 (items) sets 0x20. An unknown id returns false, so no rebind is
     * requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMsgUnRead((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMiddleMenuList((android.databinding.ObservableList<com.galletec.club.module_home.ui.viewmodel.HomeMenuItemViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelLoginTxt((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelYzflgMenuList((android.databinding.ObservableList<com.galletec.club.module_home.ui.viewmodel.HomeMenuItemViewModel>) object, fieldId);
            case 4 :
                return onChangeViewModelTopMenuList((android.databinding.ObservableList<com.galletec.club.module_home.ui.viewmodel.HomeMenuItemViewModel>) object, fieldId);
            case 5 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.galletec.club.module_home.ui.viewmodel.ViewPagerItemViewModel>) object, fieldId);
            case 6 :
                return onChangeViewModelTjMenuList((android.databinding.ObservableList<com.galletec.club.module_home.ui.viewmodel.HomeMenuItemViewModel>) object, fieldId);
            case 7 :
                return onChangeViewModelWyNotice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelSqhdMenuList((android.databinding.ObservableList<com.galletec.club.module_home.ui.viewmodel.HomeSqhdItemViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the eight handlers below it, this one sets its bit only when fieldId is BR._all,
     * meaning the whole value changed. Returning true makes the framework request a rebind; any
     * other fieldId returns false and the change is ignored here.
     */
    private boolean onChangeViewModelMsgUnRead(android.databinding.ObservableField<java.lang.String> ViewModelMsgUnRead, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 affects only the homeMiddleRecyclerView adapter group in executeBindings.
     */
    private boolean onChangeViewModelMiddleMenuList(android.databinding.ObservableList<com.galletec.club.module_home.ui.viewmodel.HomeMenuItemViewModel> ViewModelMiddleMenuList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginTxt(android.databinding.ObservableField<java.lang.String> ViewModelLoginTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYzflgMenuList(android.databinding.ObservableList<com.galletec.club.module_home.ui.viewmodel.HomeMenuItemViewModel> ViewModelYzflgMenuList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopMenuList(android.databinding.ObservableList<com.galletec.club.module_home.ui.viewmodel.HomeMenuItemViewModel> ViewModelTopMenuList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 re-reads items together with the item binding, adapter and page titles, so the
     * ViewPager adapter is set again.
     */
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.galletec.club.module_home.ui.viewmodel.ViewPagerItemViewModel> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTjMenuList(android.databinding.ObservableList<com.galletec.club.module_home.ui.viewmodel.HomeMenuItemViewModel> ViewModelTjMenuList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWyNotice(android.databinding.ObservableField<java.lang.String> ViewModelWyNotice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is the highest field bit; with 0x200 and 0x400 it completes the 0x7ff mask.
     */
    private boolean onChangeViewModelSqhdMenuList(android.databinding.ObservableList<com.galletec.club.module_home.ui.viewmodel.HomeSqhdItemViewModel> ViewModelSqhdMenuList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * The snapshot is taken and cleared under the lock, so a change that arrives while the views
     * are updating sets a fresh bit for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null, false or 0, so a null viewModel leaves them that way: texts
        // are cleared, the unread badge is hidden, and adapters and click handlers receive null.
        java.lang.String viewModelMsgUnReadGet = null;
        java.lang.String viewModelLoginTxtGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.galletec.club.module_home.ui.viewmodel.HomeMenuItemViewModel> viewModelItemmiddleBinding = null;
        // mViewModel is read once, so the whole pass uses one model even if setViewModel runs
        // meanwhile; that call sets 0x200 again for a later pass.
        com.galletec.club.module_home.ui.viewmodel.HomeViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter.PageTitles viewModelPageTitles = null;
        int viewModelMsgUnReadGetLength = 0;
        com.galletec.club.module_home.ui.adapter.ViewPagerBindingAdapter viewModelAdapter = null;
        boolean viewModelMsgUnReadGetIsEmpty = false;
        java.lang.String viewModelWyNoticeGet = null;
        boolean viewModelMsgUnReadGetIsEmpty1 = false;
        android.databinding.ObservableList<com.galletec.club.module_home.ui.viewmodel.HomeMenuItemViewModel> viewModelTopMenuList = null;
        android.databinding.ObservableList<com.galletec.club.module_home.ui.viewmodel.HomeMenuItemViewModel> viewModelTjMenuList = null;
        android.databinding.ObservableList<com.galletec.club.module_home.ui.viewmodel.HomeSqhdItemViewModel> viewModelSqhdMenuList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.galletec.club.module_home.ui.viewmodel.HomeMenuItemViewModel> viewModelItemTjBinding = null;
        android.databinding.ObservableList<com.galletec.club.module_home.ui.viewmodel.HomeMenuItemViewModel> viewModelMiddleMenuList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.galletec.club.module_home.ui.viewmodel.HomeSqhdItemViewModel> viewModelItemSqhdBinding = null;
        android.databinding.ObservableField<java.lang.String> viewModelLoginTxt = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.galletec.club.module_home.ui.viewmodel.HomeMenuItemViewModel> viewModelItemYzflgBinding = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.galletec.club.module_home.ui.viewmodel.HomeMenuItemViewModel> viewModelItemTopBinding = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBtnClickCkgdhd = null;
        android.databinding.ObservableField<java.lang.String> viewModelWyNotice = null;
        android.databinding.ObservableList<com.galletec.club.module_home.ui.viewmodel.HomeMenuItemViewModel> viewModelYzflgMenuList = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBtnClickService = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBtnClickCkgdtj = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBtnClickXx = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBtnClickSys = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBtnClickSs = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBtnClickLogin = null;
        android.databinding.ObservableField<java.lang.String> viewModelMsgUnRead = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBtnClickWygg = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> viewModelOnPageSelectedCommand = null;
        android.databinding.ObservableList<com.galletec.club.module_home.ui.viewmodel.ViewPagerItemViewModel> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.galletec.club.module_home.ui.viewmodel.ViewPagerItemViewModel> viewModelItemBinding = null;

        // 0x7ff is all eleven bits, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Mask 0x601 is the msgUnRead bit plus the viewModel and full-bind bits; the other
            // groups follow the same pattern with their own bit.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.msgUnRead
                        viewModelMsgUnRead = viewModel.msgUnRead;
                    }
                    // This call runs even when the field is null, so a listener left on a previous
                    // model's field is dropped.
                    updateRegistration(0, viewModelMsgUnRead);


                if (viewModelMsgUnRead != null) {
                    // read viewModel.msgUnRead.get()
                    viewModelMsgUnReadGet = viewModelMsgUnRead.get();
                }


                    // read viewModel.msgUnRead.get() != null
                    viewModelMsgUnReadGetIsEmpty1 = (viewModelMsgUnReadGet) != null;
                    // Length is read only for non-null text, so viewModelMsgUnReadGetIsEmpty ends
                    // true only for a non-empty string. For example, "3" gives length 1 and true,
                    // so the badge shows; null or "" leaves it false, so the badge is hidden.
                    if (viewModelMsgUnReadGetIsEmpty1) {
                        // read (viewModel.msgUnRead.get()).length()
                        viewModelMsgUnReadGetLength = viewModelMsgUnReadGet.length();
                        // read (viewModel.msgUnRead.get()).length() > 0
                        viewModelMsgUnReadGetIsEmpty = (viewModelMsgUnReadGetLength) > (0);
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {


                    // The list and its item binding are read together, so the adapter below always
                    // gets a matching pair.
                    if (viewModel != null) {
                        // read viewModel.middleMenuList
                        viewModelMiddleMenuList = viewModel.middleMenuList;
                        // read viewModel.itemmiddleBinding
                        viewModelItemmiddleBinding = viewModel.itemmiddleBinding;
                    }
                    updateRegistration(1, viewModelMiddleMenuList);


            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginTxt
                        viewModelLoginTxt = viewModel.loginTxt;
                    }
                    updateRegistration(2, viewModelLoginTxt);


                // A null loginTxt field leaves viewModelLoginTxtGet null, which clears
                // mboundView1's text.
                if (viewModelLoginTxt != null) {
                    // read viewModel.loginTxt.get()
                    viewModelLoginTxtGet = viewModelLoginTxt.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.yzflgMenuList
                        viewModelYzflgMenuList = viewModel.yzflgMenuList;
                        // read viewModel.itemYzflgBinding
                        viewModelItemYzflgBinding = viewModel.itemYzflgBinding;
                    }
                    updateRegistration(3, viewModelYzflgMenuList);


            }
            if ((dirtyFlags & 0x610L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.topMenuList
                        viewModelTopMenuList = viewModel.topMenuList;
                        // read viewModel.itemTopBinding
                        viewModelItemTopBinding = viewModel.itemTopBinding;
                    }
                    updateRegistration(4, viewModelTopMenuList);


            }
            // items, itemBinding, adapter and pageTitles are all read under bit 0x20, but only
            // items is observed, so replacing the other three in the model takes effect only
            // through setViewModel or invalidateAll.
            if ((dirtyFlags & 0x620L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.pageTitles
                        viewModelPageTitles = viewModel.pageTitles;
                    }
                    updateRegistration(5, viewModelItems);


            }
            // tjMenuList is shown in mboundView16, the list view that has no id.
            if ((dirtyFlags & 0x640L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.tjMenuList
                        viewModelTjMenuList = viewModel.tjMenuList;
                        // read viewModel.itemTjBinding
                        viewModelItemTjBinding = viewModel.itemTjBinding;
                    }
                    updateRegistration(6, viewModelTjMenuList);


            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wyNotice
                        viewModelWyNotice = viewModel.wyNotice;
                    }
                    updateRegistration(7, viewModelWyNotice);


                if (viewModelWyNotice != null) {
                    // read viewModel.wyNotice.get()
                    viewModelWyNoticeGet = viewModelWyNotice.get();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.sqhdMenuList
                        viewModelSqhdMenuList = viewModel.sqhdMenuList;
                        // read viewModel.itemSqhdBinding
                        viewModelItemSqhdBinding = viewModel.itemSqhdBinding;
                    }
                    updateRegistration(8, viewModelSqhdMenuList);


            }
            // The commands are not observable, so they are re-read only on a full bind or a new
            // viewModel. Reassigning a command field inside the model does not reach the views on
            // its own.
            if ((dirtyFlags & 0x600L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.btnClick_ckgdhd
                        viewModelBtnClickCkgdhd = viewModel.btnClick_ckgdhd;
                        // read viewModel.btnClick_ckgdtj
                        viewModelBtnClickCkgdtj = viewModel.btnClick_ckgdtj;
                        // read viewModel.btnClick_login
                        viewModelBtnClickLogin = viewModel.btnClick_login;
                        // read viewModel.btnClick_service
                        viewModelBtnClickService = viewModel.btnClick_service;
                        // read viewModel.btnClick_xx
                        viewModelBtnClickXx = viewModel.btnClick_xx;
                        // read viewModel.btnClick_wygg
                        viewModelBtnClickWygg = viewModel.btnClick_wygg;
                        // read viewModel.onPageSelectedCommand
                        viewModelOnPageSelectedCommand = viewModel.onPageSelectedCommand;
                        // read viewModel.btnClick_ss
                        viewModelBtnClickSs = viewModel.btnClick_ss;
                        // read viewModel.btnClick_sys
                        viewModelBtnClickSys = viewModel.btnClick_sys;
                    }
            }
        }
        // Layout managers are set only on the full bind, not on a viewModel change. Grids span 4,
        // 4 and 2 columns and mboundView16 is linear; sqhdRecyclerView gets no layout manager
        // here.
        if ((dirtyFlags & 0x400L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.homeMiddleRecyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(4));
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.homeTopRecyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(4));
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.homeYzflgRecyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(2));
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView16, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The nulls for adapter, item ids and view-holder factory leave those choices to
            // BindingRecyclerViewAdapters.setAdapter.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.homeMiddleRecyclerView, viewModelItemmiddleBinding, viewModelMiddleMenuList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Text and visibility come from the same read, so the badge's text and whether it is
            // shown always match.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.homeMsgUnReadTxt, viewModelMsgUnReadGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.homeMsgUnReadTxt, viewModelMsgUnReadGetIsEmpty);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // homeWyggLayout and mboundView10 share btnClick_wygg. The final false is passed
            // through unchanged to ViewAdapter.onClickCommand.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.homeScan, viewModelBtnClickSys, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.homeSearchImg, viewModelBtnClickSs, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.homeServiceImg, viewModelBtnClickService, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.homeWyggLayout, viewModelBtnClickWygg, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelBtnClickLogin, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelBtnClickWygg, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, viewModelBtnClickCkgdhd, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView15, viewModelBtnClickCkgdtj, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelBtnClickXx, false);
            // Only the page-selected command is wired to the ViewPager; the two other command
            // slots are passed as null.
            me.goldze.mvvmhabit.binding.viewadapter.viewpager.ViewAdapter.onScrollChangeCommand(this.viewPager, (me.goldze.mvvmhabit.binding.command.BindingCommand)null, viewModelOnPageSelectedCommand, (me.goldze.mvvmhabit.binding.command.BindingCommand)null);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.homeTopRecyclerView, viewModelItemTopBinding, viewModelTopMenuList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.homeYzflgRecyclerView, viewModelItemYzflgBinding, viewModelYzflgMenuList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // mboundView1 shows loginTxt and also carries btnClick_login from the click group
            // above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLoginTxtGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView16, viewModelItemTjBinding, viewModelTjMenuList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelWyNoticeGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.sqhdRecyclerView, viewModelItemSqhdBinding, viewModelSqhdMenuList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // The ViewPager gets the model's own adapter instance, together with its items, item
            // binding and page titles.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.viewPager, viewModelItemBinding, viewModelItems, viewModelAdapter, viewModelPageTitles);
        }
    }
    // dirty flag: bits 0x1-0x100 are the observed view model fields (local field ids 0-8),
    // 0x200 is the viewModel variable, 0x400 marks the initial full bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

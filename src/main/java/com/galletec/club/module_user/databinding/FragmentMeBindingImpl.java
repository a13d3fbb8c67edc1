/*
 * Binds a MeViewModel to the views of the profile screen layout, using one 64-bit dirty mask to
 * rebuild only the views whose data changed. setViewModel and the change handlers only set bits
 * and request a rebind. executeBindings then takes and clears the mask under the object lock,
 * reads current values from the view model, and writes text, visibility, click commands and
 * RecyclerView adapters. Bits 0 to 12 stand for the thirteen observed fields and lists, bit 13 for
 * the view model reference and bit 14 for a full rebind. Higher bits are set only on
 * executeBindings' local copy, to record which side of the isLogin and isEye conditionals was
 * taken so that only the strings that side needs are read. isEye decides whether four text values
 * show their real strings or the defaultEye placeholder, and isLogin decides which header views
 * and eye toggles are visible.
 */
package com.galletec.club.module_user.databinding;

import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.galletec.club.module_user.BR;
import com.galletec.club.module_user.R;
import com.galletec.club.module_user.ui.viewmodel.MeHouseManageViewModel;
import com.galletec.club.module_user.ui.viewmodel.MeViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * Extends FragmentMeBinding, which holds the id-bearing views passed to its constructor and the
 * mViewModel field assigned here; the mboundView fields below are views reached only through their
 * index in the bindings array.
 */
public class FragmentMeBindingImpl extends FragmentMeBinding  {

    /**
     * No layouts are included, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 25 to 37 are filled by id, while
     * mapBindings fills slots 0 to 24 with the views that take part in binding expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.user_top_view, 25);
        // For example, R.id.home_layout lands at index 26, which the constructor casts to
        // PullRefreshLayout and hands to the superclass.
        sViewsWithIds.put(R.id.home_layout, 26);
        sViewsWithIds.put(R.id.mIv, 27);
        sViewsWithIds.put(R.id.me_top_user_lay, 28);
        sViewsWithIds.put(R.id.me_userName, 29);
        sViewsWithIds.put(R.id.me_userName_login, 30);
        sViewsWithIds.put(R.id.me_member_level, 31);
        sViewsWithIds.put(R.id.me_name_des, 32);
        sViewsWithIds.put(R.id.me_top_wdqb_lay, 33);
        sViewsWithIds.put(R.id.me_top_fwgl_lay, 34);
        sViewsWithIds.put(R.id.me_top_yxsc_lay, 35);
        sViewsWithIds.put(R.id.me_tool_lay, 36);
        sViewsWithIds.put(R.id.me_linkUs_lay, 37);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Clickable row that runs me_jifen; its text child mboundView12 shows me_integral or the
     * defaultEye placeholder.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Clickable row that runs me_KAJUAN_LIST; mboundView14 shows me_card or the placeholder.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Clickable row that runs me_yongjin; mboundView16 shows me_commission or the placeholder.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Clickable row that runs me_custom; mboundView18 shows me_cutomer or the placeholder.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Five-column grid fed by houseManagerList through itemHouseBinding.
     */
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView19;
    /**
     * Head image visible only while the user is not logged in; tapping it runs updateHead, the
     * same command as meHeadImg.
     */
    @NonNull
    private final me.goldze.mvvmhabit.widget.CircleImageView mboundView2;
    /**
     * Five-column grid fed by storeList.
     */
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView20;
    /**
     * Two-column grid fed by bannerList; its container meBannerLay is hidden when that list is
     * null or empty.
     */
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView22;
    /**
     * Five-column grid fed by toolList.
     */
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView23;
    /**
     * Tapping runs userNameClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Visible only when logged in; tapping runs gotoSeting.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Tapping runs me_setting.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * Only its visibility is bound, following the boxed isLogin value.
     */
    @NonNull
    private final View mboundView7;

    public FragmentMeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 38-entry array, so indexes 0 to 37 are
        // valid; the private constructor then casts the entries to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots, matching localFieldId cases 0 to 12 in
        // onFieldChange. Each cast assumes the layout's view type at that index, so a layout
        // change that alters a type fails here with ClassCastException.
        super(bindingComponent, root, 13
            , (com.galletec.club.module_base.widget.pullrefresh.PullRefreshLayout) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[21]
            , (me.goldze.mvvmhabit.widget.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[37]
            , (android.support.v7.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[25]
            );
        // Tags are cleared once every view has been captured in the array; mapBindings has already
        // used them to locate the bound views.
        this.meBannerLay.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.support.v7.widget.RecyclerView) bindings[19];
        this.mboundView19.setTag(null);
        this.meHeadImg.setTag(null);
        this.mboundView2 = (me.goldze.mvvmhabit.widget.CircleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.meLinkUsRecyclerView.setTag(null);
        this.mboundView20 = (android.support.v7.widget.RecyclerView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.support.v7.widget.RecyclerView) bindings[22];
        this.mboundView22.setTag(null);
        this.meNameUserId.setTag(null);
        this.mboundView23 = (android.support.v7.widget.RecyclerView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.meUserType.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.showPwd.setTag(null);
        this.showPwd1.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Sets bit 14 so the first pass reads every value and also installs the RecyclerView
        // layout managers, which nothing but that bit triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 14 alone is enough, because each guard on bits 0 to
                // 13 also tests bit 14, and the higher guards depend on bits that those blocks
                // set.
                mDirtyFlags = 0x4000L;
        }
        // Schedules a pass of executeBindings that will act on the bit just set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters and change handlers use, so a bit set on
            // another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is handled; any other id leaves the binding unchanged and returns
        // false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException for a non-null object that is not a MeViewModel;
            // null is accepted and leaves the view model empty.
            setViewModel((com.galletec.club.module_user.ui.viewmodel.MeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galletec.club.module_user.ui.viewmodel.MeViewModel ViewModel) {
        // The reference is stored before the bit is set, so a pass started by that bit reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 13 is in every member guard of executeBindings, so the next pass rereads every
            // member and moves each observable registration to the new model's fields.
            mDirtyFlags |= 0x2000L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings, and it
        // also serves as the dirty bit index. Each case here must keep the same number as the
        // registration call for that field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStoreList((android.databinding.ObservableList<com.galletec.club.module_user.ui.viewmodel.MeHouseManageViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelLinkUsist((android.databinding.ObservableList<com.galletec.club.module_user.ui.viewmodel.MeHouseManageViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelMeCard((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUserId((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelToolList((android.databinding.ObservableList<com.galletec.club.module_user.ui.viewmodel.MeHouseManageViewModel>) object, fieldId);
            case 5 :
                return onChangeViewModelIsLogin((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelHouseManagerList((android.databinding.ObservableList<com.galletec.club.module_user.ui.viewmodel.MeHouseManageViewModel>) object, fieldId);
            case 7 :
                return onChangeViewModelMeCommission((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelMeCutomer((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsEye((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelDefaultEye((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelBannerList((android.databinding.ObservableList<com.galletec.club.module_user.ui.viewmodel.MeHouseManageViewModel>) object, fieldId);
            case 12 :
                return onChangeViewModelMeIntegral((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Slots outside 0 to 12 report no change.
        return false;
    }
    private boolean onChangeViewModelStoreList(android.databinding.ObservableList<com.galletec.club.module_user.ui.viewmodel.MeHouseManageViewModel> ViewModelStoreList, int fieldId) {
        // Only a BR._all notification marks the list dirty; any other fieldId returns false and
        // triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0 is tested by the 0x6001 guards, which reread storeList and reset the
                    // store grid adapter.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLinkUsist(android.databinding.ObservableList<com.galletec.club.module_user.ui.viewmodel.MeHouseManageViewModel> ViewModelLinkUsist, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 1 leads to the link-us adapter being set again with the current list.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMeCard(android.databinding.ObservableField<java.lang.String> ViewModelMeCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 2 feeds the card text through the 0x6604 guards.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserId(android.databinding.ObservableField<java.lang.String> ViewModelUserId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 3 refreshes the user id text under 0x6008.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolList(android.databinding.ObservableList<com.galletec.club.module_user.ui.viewmodel.MeHouseManageViewModel> ViewModelToolList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 4 resets the tool grid adapter.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLogin(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 5 reruns the isLogin block, which drives the header visibility and both
                    // eye toggles.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHouseManagerList(android.databinding.ObservableList<com.galletec.club.module_user.ui.viewmodel.MeHouseManageViewModel> ViewModelHouseManagerList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 6 resets the house manager grid adapter.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMeCommission(android.databinding.ObservableField<java.lang.String> ViewModelMeCommission, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 7 feeds the commission text through the 0x6680 guards.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMeCutomer(android.databinding.ObservableField<java.lang.String> ViewModelMeCutomer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 8 feeds the customer text through the 0x6700 guards.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEye(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsEye, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 9 is in every isEye-related mask, so a change to isEye recomputes all
                    // four texts and both eye toggles.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDefaultEye(android.databinding.ObservableField<java.lang.String> ViewModelDefaultEye, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 10 is in all four text masks, because defaultEye is the placeholder any
                    // of them may show.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBannerList(android.databinding.ObservableList<com.galletec.club.module_user.ui.viewmodel.MeHouseManageViewModel> ViewModelBannerList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 11 resets the banner adapter and rechecks whether the banner container
                    // is visible.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMeIntegral(android.databinding.ObservableField<java.lang.String> ViewModelMeIntegral, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 12 feeds the integral text through the 0x7600 guards.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Worked example: the user is logged in and isEye flips to true, so slot 9 sets 0x200. The
     * 0x6220 guard matches, so isLogin is reread; being true, it sets 0x10000 and 0x400000. The
     * 0x7784 guard matches, so isEye is read and bits 0x40000, 0x100000, 0x1000000 and 0x4000000
     * are set. The 0x5140000 guard then reads defaultEye, all four texts switch to it, showPwd
     * hides and showPwd1 shows.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step. A change reported while this pass
        // runs sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, and every member read below is skipped when it
        // is null. In that case the locals stay null or false, and those values are what get
        // written to the views.
        MeViewModel viewModel = mViewModel;
        BindingCommand viewModelMe_setting = null;
        BindingCommand viewModelMe_jifen = null;
        BindingCommand viewModelMe_custom = null;
        BindingCommand viewModelMe_KAJUAN_LIST = null;
        BindingCommand viewModelUserNameClick = null;
        BindingCommand viewModelMe_VERIFYIDENTITY = null;
        BindingCommand viewModelUpdateHead = null;
        BindingCommand viewModelMe_yongjin = null;
        BindingCommand viewModelGotoSeting = null;
        BindingCommand viewModelClickIsEye = null;
        ObservableList<MeHouseManageViewModel> viewModelStoreList = null;
        ItemBinding viewModelItemStoreBinding = null;
        ObservableList<MeHouseManageViewModel> viewModelLinkUsist = null;
        ItemBinding viewModelItemLinkUsBinding = null;
        ObservableList<MeHouseManageViewModel> viewModelBannerList = null;
        ItemBinding viewModelItemBannerBinding = null;
        ObservableList<MeHouseManageViewModel> viewModelToolList = null;
        ItemBinding viewModelItemToolBinding = null;
        ObservableList<MeHouseManageViewModel> viewModelHouseManagerList = null;
        ItemBinding viewModelItemHouseBinding = null;
        ObservableField<String> viewModelUserId = null;
        ObservableField<Boolean> viewModelIsLogin = null;
        ObservableField<Boolean> viewModelIsEye = null;
        ObservableField<String> viewModelCard = null;
        ObservableField<String> viewModelCommission = null;
        ObservableField<String> viewModelCutomer = null;
        ObservableField<String> viewModelDefaultEye = null;
        ObservableField<String> viewModelIntegral = null;
        String viewModelUserIdGet = null;
        String viewModelMeCardGet = null;
        String viewModelMeCommissionGet = null;
        String viewModelMeCutomerGet = null;
        String viewModelDefaultEyeGet = null;
        String viewModelMeIntegralGet = null;
        Boolean viewModelIsLoginGet = null;
        Boolean viewModelIsEyeGet = null;
        // safeUnbox maps a null Boolean to false, so isLogin and isEye are false both when their
        // field holds null and when their block does not run.
        boolean isLogin = false;
        boolean notLogin = false;
        boolean isEye = false;
        boolean showPwdVisible = false;
        Boolean showPwd1Visible = null;
        boolean showBanner = false;
        String integralText = null;
        String cardText = null;
        String commissionText = null;
        String customerText = null;

        // 0x7fff is bits 0 to 14, every bit the setters and change handlers can set; the branch
        // bits above it are only set below, on the local copy.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // 0x6001 is the storeList bit together with bits 13 and 14; the list and its item
            // binding are read as a pair.
            if ((dirtyFlags & 0x6001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.storeList
                        viewModelStoreList = viewModel.storeList;
                        // read viewModel.itemStoreBinding
                        viewModelItemStoreBinding = viewModel.itemStoreBinding;
                    }
                    // Registration runs even for a null list, moving the slot 0 listener to
                    // whatever list is current.
                    updateRegistration(0, viewModelStoreList);
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.linkUsist
                        viewModelLinkUsist = viewModel.linkUsist;
                        // read viewModel.itemLinkUsBinding
                        viewModelItemLinkUsBinding = viewModel.itemLinkUsBinding;
                    }
                    updateRegistration(1, viewModelLinkUsist);
            }
            // Click commands are plain fields rather than observables, so they are reread only
            // when the view model reference changes or on a full rebind.
            if ((dirtyFlags & 0x6000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.me_setting
                        viewModelMe_setting = viewModel.me_setting;
                        // read viewModel.me_jifen
                        viewModelMe_jifen = viewModel.me_jifen;
                        // read viewModel.me_custom
                        viewModelMe_custom = viewModel.me_custom;
                        // read viewModel.me_KAJUAN_LIST
                        viewModelMe_KAJUAN_LIST = viewModel.me_KAJUAN_LIST;
                        // read viewModel.userNameClick
                        viewModelUserNameClick = viewModel.userNameClick;
                        // read viewModel.me_VERIFYIDENTITY
                        viewModelMe_VERIFYIDENTITY = viewModel.me_VERIFYIDENTITY;
                        // read viewModel.updateHead
                        viewModelUpdateHead = viewModel.updateHead;
                        // read viewModel.me_yongjin
                        viewModelMe_yongjin = viewModel.me_yongjin;
                        // read viewModel.gotoSeting
                        viewModelGotoSeting = viewModel.gotoSeting;
                        // read viewModel.clickIsEye
                        viewModelClickIsEye = viewModel.clickIsEye;
                    }
            }
            // 0x6800 is the bannerList bit with bits 13 and 14, so a change reported on slot 11
            // also recomputes showBanner from the list size.
            if ((dirtyFlags & 0x6800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.itemBannerBinding
                        viewModelItemBannerBinding = viewModel.itemBannerBinding;
                        // read viewModel.bannerList
                        viewModelBannerList = viewModel.bannerList;
                    }
                    // Registers before showBanner is computed. A null list counts as size 0,
                    // giving false, while a list of 3 banners gives true.
                    updateRegistration(11, viewModelBannerList);

                    // read viewModel.bannerList.size() > 0
                    showBanner = (viewModelBannerList != null ? viewModelBannerList.size() : 0) > 0;
            }
            // 0x6008 is the userId bit with bits 13 and 14.
            if ((dirtyFlags & 0x6008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userId
                        viewModelUserId = viewModel.userId;
                    }
                    updateRegistration(3, viewModelUserId);

                    // A null userId field leaves the text value null.
                    if (viewModelUserId != null) {
                        // read viewModel.userId.get()
                        viewModelUserIdGet = viewModelUserId.get();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.toolList
                        viewModelToolList = viewModel.toolList;
                        // read viewModel.itemToolBinding
                        viewModelItemToolBinding = viewModel.itemToolBinding;
                    }
                    updateRegistration(4, viewModelToolList);
            }
            // 0x6220 includes the isEye bit 9 as well as the isLogin bit 5, so the login state is
            // reread whenever isEye changes, because the eye toggles depend on both.
            if ((dirtyFlags & 0x6220L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLogin
                        viewModelIsLogin = viewModel.isLogin;
                    }
                    updateRegistration(5, viewModelIsLogin);

                    if (viewModelIsLogin != null) {
                        // read viewModel.isLogin.get()
                        viewModelIsLoginGet = viewModelIsLogin.get();
                    }

                    // read safeUnbox(viewModel.isLogin.get())
                    isLogin = ViewDataBinding.safeUnbox(viewModelIsLoginGet);
                    // Branch bits go only into the local copy. True sets 0x10000 and 0x400000, and
                    // false sets 0x8000 and 0x200000, so the block guarded by 0x410000 below runs
                    // only when logged in.
                    if (isLogin) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                    }

                    // notLogin is used only for the header views bound under 0x6020; an isEye-only
                    // change leaves it false, but those views are not rewritten in that pass.
                    if ((dirtyFlags & 0x6020L) != 0) {
                        // read !safeUnbox(viewModel.isLogin.get())
                        notLogin = !isLogin;
                    }
            }
            // 0x6040 is the houseManagerList bit with bits 13 and 14.
            if ((dirtyFlags & 0x6040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.houseManagerList
                        viewModelHouseManagerList = viewModel.houseManagerList;
                        // read viewModel.itemHouseBinding
                        viewModelItemHouseBinding = viewModel.itemHouseBinding;
                    }
                    updateRegistration(6, viewModelHouseManagerList);
            }
            // 0x7784 gathers the bits of me_card, me_commission, me_cutomer, isEye, defaultEye and
            // me_integral, plus bits 13 and 14. Any of them means at least one of the four texts
            // must be recomputed, and that needs isEye.
            if ((dirtyFlags & 0x7784L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isEye
                        viewModelIsEye = viewModel.isEye;
                    }
                    updateRegistration(9, viewModelIsEye);

                    if (viewModelIsEye != null) {
                        // read viewModel.isEye.get()
                        viewModelIsEyeGet = viewModelIsEye.get();
                    }

                    // read safeUnbox(viewModel.isEye.get())
                    isEye = ViewDataBinding.safeUnbox(viewModelIsEyeGet);
                // Each text gets its own pair of branch bits, chosen only when that text is dirty.
                // 0x7600 is the integral text: true sets 0x40000 so defaultEye is read, and false
                // sets 0x20000 so me_integral is read.
                if((dirtyFlags & 0x7600L) != 0) {
                    if(isEye) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // Customer text: true sets 0x100000 and false sets 0x80000, which selects
                // me_cutomer.
                if((dirtyFlags & 0x6700L) != 0) {
                    if(isEye) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // Commission text: true sets 0x1000000 and false sets 0x800000, which selects
                // me_commission.
                if((dirtyFlags & 0x6680L) != 0) {
                    if(isEye) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // Card text: true sets 0x4000000 and false sets 0x2000000, which selects me_card.
                if((dirtyFlags & 0x6604L) != 0) {
                    if(isEye) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
        }
        // 0x410000 is the pair of bits set when isLogin is true. isEye is read here again because
        // the eye toggles need it even when no text is dirty, as when only isLogin changed.
        if ((dirtyFlags & 0x410000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEye
                    viewModelIsEye = viewModel.isEye;
                }
            updateRegistration(9, viewModelIsEye);

                if (viewModelIsEye != null) {
                    // read viewModel.isEye.get()
                    viewModelIsEyeGet = viewModelIsEye.get();
                }

            // Bit 16 is only ever set together with bit 22, so this runs whenever the outer block
            // does. It repeats the text branch choices, which only matter for texts whose masks
            // are dirty, and makes showPwd the opposite of showPwd1.
            if((dirtyFlags & 0x10000L) != 0) {
                // read safeUnbox(viewModel.isEye.get())
                isEye = ViewDataBinding.safeUnbox(viewModelIsEyeGet);
                if((dirtyFlags & 0x7600L) != 0) {
                    if(isEye) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x6700L) != 0) {
                    if(isEye) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x6680L) != 0) {
                    if(isEye) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x6604L) != 0) {
                    if(isEye) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                // read !safeUnbox(viewModel.isEye.get())
                showPwdVisible = !isEye;
            }
        }
        // Example: logged in with isEye holding null, safeUnbox reads false, so showPwd shows and
        // showPwd1 hides; logged out, both hide whatever isEye holds.
        if ((dirtyFlags & 0x6220L) != 0) {
            // the eye toggles are only shown to a logged-in user
            if (!isLogin) {
                showPwdVisible = false;
            }
            // When logged in, showPwd1 follows the isEye value, with a missing value read as false.
            showPwd1Visible = isLogin ? ViewDataBinding.safeUnbox(viewModelIsEyeGet) : false;
        }
        else {
            showPwdVisible = false;
        }
        // Bit 25 is the card's isEye-false branch, so me_card is read and observed only when the
        // card text will show it.
        if ((dirtyFlags & 0x2000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.me_card
                    viewModelCard = viewModel.me_card;
                }
            updateRegistration(2, viewModelCard);

                if (viewModelCard != null) {
                    // read viewModel.me_card.get()
                    viewModelMeCardGet = viewModelCard.get();
                }
        }
        // Bit 23 is the commission's isEye-false branch.
        if ((dirtyFlags & 0x800000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.me_commission
                    viewModelCommission = viewModel.me_commission;
                }
            updateRegistration(7, viewModelCommission);

                if (viewModelCommission != null) {
                    // read viewModel.me_commission.get()
                    viewModelMeCommissionGet = viewModelCommission.get();
                }
        }
        // Bit 19 is the customer's isEye-false branch.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.me_cutomer
                    viewModelCutomer = viewModel.me_cutomer;
                }
            updateRegistration(8, viewModelCutomer);

                if (viewModelCutomer != null) {
                    // read viewModel.me_cutomer.get()
                    viewModelMeCutomerGet = viewModelCutomer.get();
                }
        }
        // 0x5140000 is the union of the four isEye-true bits, so defaultEye is read once if any
        // text will show the placeholder.
        if ((dirtyFlags & 0x5140000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.defaultEye
                    viewModelDefaultEye = viewModel.defaultEye;
                }
            updateRegistration(10, viewModelDefaultEye);

                if (viewModelDefaultEye != null) {
                    // read viewModel.defaultEye.get()
                    viewModelDefaultEyeGet = viewModelDefaultEye.get();
                }
        }
        // Bit 17 is the integral's isEye-false branch.
        if ((dirtyFlags & 0x20000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.me_integral
                    viewModelIntegral = viewModel.me_integral;
                }
            updateRegistration(12, viewModelIntegral);

                if (viewModelIntegral != null) {
                    // read viewModel.me_integral.get()
                    viewModelMeIntegralGet = viewModelIntegral.get();
                }
        }
        // Example: with isEye true, the integral text takes defaultEye's string; with isEye false
        // it takes me_integral's. Either may be null when its field or the view model is null.
        if ((dirtyFlags & 0x7600L) != 0) {

                // read isEye ? viewModel.defaultEye.get() : viewModel.me_integral.get()
                integralText = isEye ? viewModelDefaultEyeGet : viewModelMeIntegralGet;
        }
        if((dirtyFlags & 0x6700L) != 0) {

                // read isEye ? viewModel.defaultEye.get() : viewModel.me_cutomer.get()
                customerText = isEye ? viewModelDefaultEyeGet : viewModelMeCutomerGet;
        }
        if((dirtyFlags & 0x6680L) != 0) {

                // read isEye ? viewModel.defaultEye.get() : viewModel.me_commission.get()
                commissionText = isEye ? viewModelDefaultEyeGet : viewModelMeCommissionGet;
        }
        if((dirtyFlags & 0x6604L) != 0) {

                // read isEye ? viewModel.defaultEye.get() : viewModel.me_card.get()
                cardText = isEye ? viewModelDefaultEyeGet : viewModelMeCardGet;
        }
        // Each clickable view is given its command again whenever the view model changes. The head
        // image and meHeadImg share updateHead, and both eye toggles share clickIsEye.
        if ((dirtyFlags & 0x6000L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView11, viewModelMe_jifen, false);
            ViewAdapter.onClickCommand(this.mboundView13, viewModelMe_KAJUAN_LIST, false);
            ViewAdapter.onClickCommand(this.mboundView15, viewModelMe_yongjin, false);
            ViewAdapter.onClickCommand(this.mboundView17, viewModelMe_custom, false);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelUpdateHead, false);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelUserNameClick, false);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelGotoSeting, false);
            ViewAdapter.onClickCommand(this.mboundView5, viewModelMe_setting, false);
            ViewAdapter.onClickCommand(this.meHeadImg, viewModelUpdateHead, false);
            ViewAdapter.onClickCommand(this.meUserType, viewModelMe_VERIFYIDENTITY, false);
            ViewAdapter.onClickCommand(this.showPwd, viewModelClickIsEye, false);
            ViewAdapter.onClickCommand(this.showPwd1, viewModelClickIsEye, false);
        }
        // Each text is written only under the same mask that computed it, so a local left at its
        // null default is never written in a pass that skipped it.
        if ((dirtyFlags & 0x7600L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, integralText);
        }
        if ((dirtyFlags & 0x6604L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, cardText);
        }
        if ((dirtyFlags & 0x6680L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, commissionText);
        }
        if ((dirtyFlags & 0x6700L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView18, customerText);
        }
        // Layout managers depend on no variable, so they are set only on a full rebind: five
        // columns for the house, store and tool grids, two for the banner grid, and a linear list
        // for link-us.
        if ((dirtyFlags & 0x4000L) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView19, LayoutManagers.grid(5));
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView20, LayoutManagers.grid(5));
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView22, LayoutManagers.grid(2));
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView23, LayoutManagers.grid(5));
            BindingRecyclerViewAdapters.setLayoutManager(this.meLinkUsRecyclerView, LayoutManagers.linear());
        }
        // The item binding and the list come from the same view model read, so each grid's row
        // layout stays paired with its data.
        if ((dirtyFlags & 0x6040L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.mboundView19, viewModelItemHouseBinding, viewModelHouseManagerList, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // mboundView2 is the logged-out head image and takes notLogin; the other views are
        // logged-in only and take the boxed isLogin value directly.
        if ((dirtyFlags & 0x6020L) != 0) {
            ViewAdapter.isVisible(this.mboundView2, notLogin);
            ViewAdapter.isVisible(this.mboundView4, viewModelIsLoginGet);
            ViewAdapter.isVisible(this.mboundView7, viewModelIsLoginGet);
            ViewAdapter.isVisible(this.meHeadImg, viewModelIsLoginGet);
            ViewAdapter.isVisible(this.meNameUserId, viewModelIsLoginGet);
            ViewAdapter.isVisible(this.meUserType, viewModelIsLoginGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.mboundView20, viewModelItemStoreBinding, viewModelStoreList, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.mboundView22, viewModelItemBannerBinding, viewModelBannerList, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
            // Hides the banner container when bannerList is null or empty.
            ViewAdapter.isVisible(this.meBannerLay, showBanner);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.mboundView23, viewModelItemToolBinding, viewModelToolList, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.meLinkUsRecyclerView, viewModelItemLinkUsBinding, viewModelLinkUsist, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // Shows userId's current string, or null when the field or the view model is missing.
        if ((dirtyFlags & 0x6008L) != 0) {
            TextViewBindingAdapter.setText(this.meNameUserId, viewModelUserIdGet);
        }
        // Written under the same 0x6220 mask as the values computed above, so both toggles update
        // on a login change or an isEye change.
        if ((dirtyFlags & 0x6220L) != 0) {
            ViewAdapter.isVisible(this.showPwd, showPwdVisible);
            ViewAdapter.isVisible(this.showPwd1, showPwd1Visible);
        }
    }

    // dirty flag
    // bits 0-12: observable fields of the view model, bit 13: viewModel, bit 14: full rebind;
    // higher bits select the branch taken for the isLogin / isEye conditionals
    private long mDirtyFlags = 0xffffffffffffffffL;
}

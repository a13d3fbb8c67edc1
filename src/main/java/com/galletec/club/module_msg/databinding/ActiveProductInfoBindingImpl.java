/*
 * Binds a product detail screen's views to a ProductInfoModel. The constructor resolves 84 views
 * from the root into an array, passes most of them to the base class and keeps five unnamed ones,
 * then marks the binding dirty so the first pass fills the screen. All state flows through the
 * mDirtyFlags bitmask: setViewModel sets 0x200, each of the nine observed ObservableFields sets
 * its own low bit through onFieldChange, and invalidateAll sets 0x400. executeBindings takes and
 * clears that mask under the object lock, re-reads only the model values whose bits are set, and
 * writes text, visibility and click commands to the matching views.
 */
package com.galletec.club.module_msg.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_msg.BR;
import com.galletec.club.module_msg.R;

/**
 * Concrete binding for the ActiveProductInfoBinding layout. It holds one variable, the
 * ProductInfoModel in mViewModel, and treats nine of that model's ObservableFields as local
 * observables numbered 0 to 8. Nothing is shown on screen until a model is set, because every read
 * in executeBindings is guarded by a null check on the model.
 */
public class ActiveProductInfoBindingImpl extends ActiveProductInfoBinding {

    /**
     * Null because this layout has no included sub-layouts, so mapBindings gets no include table
     * to process.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource id to slot index for views that have an id but carry no binding expression;
     * mapBindings places each such view at its mapped index in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are built once per class load and shared by every instance, since they
        // depend only on the layout.
        sIncludes = null;
        // The slots here run from 30 to 83. Lower slots are filled from the views the layout tags
        // for binding, which is why the constructor asks for an array of 84.
        sViewsWithIds = new SparseIntArray();
        // Example: the view with id sign_base_headerParent lands in slot 30, and the private
        // constructor passes bindings[30] to the base class cast as a LinearLayout.
        sViewsWithIds.put(R.id.sign_base_headerParent, 30);
        sViewsWithIds.put(R.id.sign_base_header_RadioGroup_lay, 31);
        sViewsWithIds.put(R.id.radioGroup, 32);
        sViewsWithIds.put(R.id.sign_base_content, 33);
        sViewsWithIds.put(R.id.ideaScrollView, 34);
        sViewsWithIds.put(R.id.one, 35);
        sViewsWithIds.put(R.id.viewPager, 36);
        // The banner id maps to slot 37, which is the first view handed to the base constructor
        // and is cast to com.youth.banner.Banner there; the id and the cast must describe the same
        // view type.
        sViewsWithIds.put(R.id.banner, 37);
        sViewsWithIds.put(R.id.product_status_lay, 38);
        sViewsWithIds.put(R.id.product_status_titile, 39);
        sViewsWithIds.put(R.id.product_status_subtitile, 40);
        // The countdown view at slot 41 is passed as a CountdownView. This binding only stores it
        // and never writes to it.
        sViewsWithIds.put(R.id.cv_countdownView, 41);
        sViewsWithIds.put(R.id.product_status_des, 42);
        sViewsWithIds.put(R.id.product_status_xsNum_txt, 43);
        sViewsWithIds.put(R.id.product_info_price_txt, 44);
        sViewsWithIds.put(R.id.product_info_lineprice_txt, 45);
        sViewsWithIds.put(R.id.product_info_miaosha_rate, 46);
        sViewsWithIds.put(R.id.product_info_djys_txt, 47);
        sViewsWithIds.put(R.id.product_info_yuyue_lay, 48);
        sViewsWithIds.put(R.id.productInfo_status_title_des, 49);
        sViewsWithIds.put(R.id.productInfo_statu_key1_txt, 50);
        sViewsWithIds.put(R.id.productInfo_statu_value1_txt, 51);
        sViewsWithIds.put(R.id.productInfo_statu_key2_view, 52);
        sViewsWithIds.put(R.id.productInfo_statu_key2_lay, 53);
        sViewsWithIds.put(R.id.productInfo_statu_key2_txt, 54);
        sViewsWithIds.put(R.id.productInfo_statu_value2_txt, 55);
        sViewsWithIds.put(R.id.productInfo_statu_key3_txt, 56);
        sViewsWithIds.put(R.id.productInfo_statu_value3_txt, 57);
        // Slot 58 is passed to the base class as a plain View, not a layout or text view, so only
        // View methods apply to it.
        sViewsWithIds.put(R.id.product_view_default, 58);
        sViewsWithIds.put(R.id.product_marking_RecyclerView, 59);
        sViewsWithIds.put(R.id.product_cup_RecyclerView, 60);
        sViewsWithIds.put(R.id.product_info_fuwu_lay, 61);
        sViewsWithIds.put(R.id.two, 62);
        sViewsWithIds.put(R.id.showGoodsEvaluete_lay, 63);
        sViewsWithIds.put(R.id.me_head_img, 64);
        sViewsWithIds.put(R.id.product_info_customerName, 65);
        sViewsWithIds.put(R.id.product_info_andRatingBar, 66);
        sViewsWithIds.put(R.id.product_info_evaluation_txt, 67);
        sViewsWithIds.put(R.id.product_info_evaluation_RecyclerView, 68);
        // Slots 63 and 69 are the layouts shown with or without goods evaluations. This class
        // never changes their visibility, so any toggling between them happens outside the
        // binding.
        sViewsWithIds.put(R.id.showGoodsEvaluete_no_lay, 69);
        sViewsWithIds.put(R.id.product_info_store_img, 70);
        sViewsWithIds.put(R.id.product_info_store_type, 71);
        sViewsWithIds.put(R.id.product_info_store_fans, 72);
        sViewsWithIds.put(R.id.product_info_store_productNum, 73);
        sViewsWithIds.put(R.id.three, 74);
        // The web view at slot 75 is only stored for the base class; no content is loaded into it
        // here.
        sViewsWithIds.put(R.id.product_info_webview, 75);
        sViewsWithIds.put(R.id.product_info_no_des, 76);
        sViewsWithIds.put(R.id.error_img, 77);
        sViewsWithIds.put(R.id.error_tv, 78);
        sViewsWithIds.put(R.id.product_info_xianshou_lay, 79);
        sViewsWithIds.put(R.id.product_info_collect_img, 80);
        sViewsWithIds.put(R.id.product_info_collect_txt, 81);
        sViewsWithIds.put(R.id.product_info_cart_img, 82);
        // Slot 83 is the highest index in use, so the array must hold at least 84 entries. Adding
        // a view means raising the size passed to mapBindings.
        sViewsWithIds.put(R.id.product_info_cart_txt, 83);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Unnamed ImageView at slot 12. It gets the same cupClick command as productInfoCupLay, so
     * tapping either runs one command.
     */
    @NonNull
    private final android.widget.ImageView mboundView12;
    /**
     * Unnamed TextView at slot 18 that runs lookMoreGoodsEvaluate on click, the same command
     * productInfoHaopinglvTxt uses.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Unnamed TextView at slot 27 that shows the cart count as text and is visible only while that
     * count is above zero.
     */
    @NonNull
    private final android.widget.TextView mboundView27;
    /**
     * Unnamed TextView at slot 6 whose text is the model's imgNumShow value.
     */
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * Public entry used when inflating or binding an existing root. It resolves the views first
     * and then delegates, so the private constructor always receives a complete array.
     */
    public ActiveProductInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 84 is the slot count, one more than the highest index used in sViewsWithIds or the
        // constructor. A smaller value would leave the higher casts reading outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 84, sIncludes, sViewsWithIds));
    }
    /**
     * Casts array slots to the view types the base class declares. Every index here must match the
     * layout's own slot assignment, or a cast will fail at runtime with a ClassCastException.
     */
    private ActiveProductInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 tells the base class how many local observables to track. It matches the cases 0
        // to 8 in onFieldChange and the registration ids 0 to 8 in executeBindings.
        super(bindingComponent, root, 9
            , (com.youth.banner.Banner) bindings[37]
            , (cn.iwgang.countdownview.CountdownView) bindings[41]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.TextView) bindings[78]
            , (idea.analyzesystem.scrollview.IdeaScrollView) bindings[34]
            , (me.goldze.mvvmhabit.widget.CircleImageView) bindings[64]
            , (android.widget.LinearLayout) bindings[35]
            , (android.support.v7.widget.RecyclerView) bindings[60]
            , (android.widget.TextView) bindings[28]
            , (per.wsj.library.AndRatingBar) bindings[66]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[83]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[81]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[47]
            , (android.support.v7.widget.RecyclerView) bindings[68]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[45]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[46]
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[50]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.view.View) bindings[52]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[72]
            , (com.zhihu.matisse.internal.ui.widget.RoundedRectangleImageView) bindings[70]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[7]
            , (android.webkit.WebView) bindings[75]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[48]
            , (android.support.v7.widget.RecyclerView) bindings[59]
            , (android.widget.TextView) bindings[42]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[43]
            , (android.view.View) bindings[58]
            , (android.widget.RadioGroup) bindings[32]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[62]
            , (idea.analyzesystem.scrollview.IdeaViewPager) bindings[36]
            );
        // Slot 0 is the root LinearLayout itself, kept so its tag can be cleared like the others.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the layout's binding marker from the view, so later code that
        // reads or sets tags on it starts from null.
        this.mboundView0.setTag(null);
        // The four unnamed bound views are kept in fields here because the base class declares no
        // fields for them.
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Only views that take a binding expression in executeBindings, plus the two header
        // layouts, have their tags cleared. Views used purely by id were mapped by id and carry no
        // binding tag.
        this.productInfoAddcartTxt.setTag(null);
        this.productInfoBuyTxt.setTag(null);
        this.productInfoCartLay.setTag(null);
        this.productInfoCollectLay.setTag(null);
        this.productInfoCupLay.setTag(null);
        this.productInfoDesTxt.setTag(null);
        this.productInfoFenxiaoFq.setTag(null);
        this.productInfoFenxiaoLay.setTag(null);
        this.productInfoFenxiaoZq.setTag(null);
        this.productInfoFuwuTxt.setTag(null);
        this.productInfoGuigeLay.setTag(null);
        this.productInfoGuigeTxt.setTag(null);
        this.productInfoHaopinglvTxt.setTag(null);
        this.productInfoMarkingLay.setTag(null);
        this.productInfoPingjiaTxt.setTag(null);
        this.productInfoPingtuanLay.setTag(null);
        this.productInfoStoreAttitude.setTag(null);
        this.productInfoStoreQuality.setTag(null);
        this.productInfoStoreScore.setTag(null);
        this.productInfoStoreSpeed.setTag(null);
        this.productInfoStoreTxt.setTag(null);
        this.productInfoTitleTxt.setTag(null);
        this.productInfoXianshouTxt.setTag(null);
        // signBaseLayLeft and signBaseLayRight are the header's left and right click targets,
        // wired to goBack and topRightBtnClick.
        this.signBaseLayLeft.setTag(null);
        this.signBaseLayRight.setTag(null);
        // Attaches this binding to the root view so the framework can find it again from that
        // view.
        setRootTag(root);
        // Called last so that every field is set before the first pass is scheduled. It also
        // replaces mDirtyFlags' initial all-ones value with 0x400.
        invalidateAll();
    }

    /**
     * Forces a full rebind on the next pass regardless of which values changed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x400 is enough, because every update mask in executeBindings
                // includes 0x600, which contains this bit. For example, 0x400 & 0x620 is nonzero,
                // so the cart block runs too. The assignment also clears any bits that were
                // already pending.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings rather than running it here, so many invalidations before the
        // next frame lead to a single pass.
        requestRebind();
    }

    /**
     * Reports whether a rebind is pending, meaning any bit of mDirtyFlags is set. It reads the
     * flags under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask counts, including the lone 0x400 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used when the variable is set by id, for example from a layout or an adapter.
     * Only BR.viewModel is accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast is unchecked beyond the Java cast itself. Passing a non-ProductInfoModel object
        // under this id throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.galletec.club.module_msg.ui.viewmodel.ProductInfoModel) variable);
        }
        else {
            // Unknown ids are not an error: returning false tells the caller this binding has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the model and schedules a rebind of every view driven by it.
     */
    @Override
    public void setViewModel(@Nullable com.galletec.club.module_msg.ui.viewmodel.ProductInfoModel ViewModel) {
        // The field is written before the flag is set, so the pass triggered below reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is part of every update mask (0x600 plus one low bit), so a new model
            // re-reads all nine observables and re-registers listeners on the new model's fields.
            // Setting null clears views to null or zero values.
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding itself that its viewModel property changed, which is
        // separate from updating the views.
        notifyPropertyChanged(BR.viewModel);
        // Calls the base implementation directly to queue the pass.
        super.requestRebind();
    }

    /**
     * Called by the base class when a registered observable reports a change. localFieldId is the
     * id given to updateRegistration for that observable, and the return value says whether a
     * rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps a registration id to the handler for that field. Ids 0 to 8 must stay
        // aligned with the updateRegistration calls in executeBindings and the bits 0x1 to 0x100.
        switch (localFieldId) {
            // Id 0 is showFuWuDes, which maps to bit 0x1.
            case 0 :
                return onChangeViewModelShowFuWuDes((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelImgNumShow((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGuiGeStr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            // Id 3 is the goods info object. Only replacing the whole value is seen here; changing
            // a property inside the bean does not reach this switch.
            case 3 :
                return onChangeViewModelGoodsInfo((android.databinding.ObservableField<com.galletec.club.module_base.http.bean.resouse.ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean>) object, fieldId);
            case 4 :
                return onChangeViewModelProductStoreInfo((android.databinding.ObservableField<com.galletec.club.module_base.http.bean.resouse.ProductStoreInfoBean>) object, fieldId);
            // Id 5 is the Integer cart count, which maps to bit 0x20.
            case 5 :
                return onChangeViewModelCartNum((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelIsFenXiao((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelYoujiStr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelProductGoodsEvaluateBean((android.databinding.ObservableField<com.galletec.club.module_base.http.bean.resouse.ProductGoodsEvaluateBean>) object, fieldId);
        }
        // Ids outside 0 to 8 request no rebind.
        return false;
    }
    /**
     * Reacts only to BR._all, the id an ObservableField sends when its value is set. Any other
     * field id is ignored and false means no rebind. The other eight handlers follow the same
     * pattern, each with its own bit.
     */
    private boolean onChangeViewModelShowFuWuDes(android.databinding.ObservableField<java.lang.String> ViewModelShowFuWuDes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 selects the 0x601 blocks, which refresh only productInfoFuwuTxt.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImgNumShow(android.databinding.ObservableField<java.lang.String> ViewModelImgNumShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 selects the 0x602 blocks, which update the text of mboundView6.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGuiGeStr(android.databinding.ObservableField<java.lang.String> ViewModelGuiGeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 selects the 0x604 blocks for productInfoGuigeTxt.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsInfo(android.databinding.ObservableField<com.galletec.club.module_base.http.bean.resouse.ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean> ViewModelGoodsInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 selects the 0x608 blocks, which re-read goodsInfoName into
                    // productInfoTitleTxt.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductStoreInfo(android.databinding.ObservableField<com.galletec.club.module_base.http.bean.resouse.ProductStoreInfoBean> ViewModelProductStoreInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 selects the 0x610 blocks, which refresh the store name and the four
                    // formatted scores together.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCartNum(android.databinding.ObservableField<java.lang.Integer> ViewModelCartNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 selects the 0x620 blocks, which set the cart badge's text and
                    // visibility.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFenXiao(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsFenXiao, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x40 selects the 0x640 blocks, which set the visibility of
                    // productInfoFenxiaoLay.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYoujiStr(android.databinding.ObservableField<java.lang.String> ViewModelYoujiStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x80 selects the 0x680 blocks, which set productInfoDesTxt's text and
                    // visibility.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductGoodsEvaluateBean(android.databinding.ObservableField<com.galletec.club.module_base.http.bean.resouse.ProductGoodsEvaluateBean> ViewModelProductGoodsEvaluateBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x100 selects the 0x700 blocks, which set the praise and evaluation
                    // count texts.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. It snapshots the dirty bits, computes every value whose bit is set,
     * then applies them to views under the same masks, so a view is touched only when one of its
     * inputs changed.
     */
    @Override
    protected void executeBindings() {
        // The local copy lets the rest of the pass run without holding the lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change arriving during the pass sets fresh bits and
            // schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // These locals start as null, zero or false. Each is only assigned and only used under the
        // same mask, so a view is never written with a default left by a skipped block.
        me.goldze.mvvmhabit.binding.command.BindingCommand buyClickCommand = null;
        java.lang.String imgNumShowVieModelValue = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand gotoAddRessManagerCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand cartClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand lookMoreGoodsEvaluateCommand = null;
        java.lang.String youjiStrVieModelValue = null;
        java.lang.String storeNameVieModelProductStoreInfoStoreName = null;
        java.lang.String productGoodsEvaluateBeanLocationPraiseJavaLangStringGoodsEvaluateCountResponseLocationPraise = null;
        java.lang.String productGoodsEvaluateBeanLocationEvaluateConutJavaLangStringGoodsEvaluateCountResponseLocationEvaluateConut = null;
        int cartNumVieModelValue = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand markingLabClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand cupClickCommand = null;
        int youjiStrVieModelValueJavaLangStringLength = 0;
        boolean youjiStrVieModelValueJavaLangStringLengthInt0 = false;
        java.lang.String guiGeVieModelGuiGeStrValue = null;
        boolean cartNumVieModelValueInt0 = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand addCartClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand guiGeClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand fenxiao_zq = null;
        java.lang.Integer cartNumVieModelValueJavaLangInteger = null;
        java.lang.String goodsInfoVieModelValueGoodsInfoName = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand collectClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand fenxiao_fq = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand pingTuanClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand backCommand = null;
        java.lang.Boolean isFenXiaoVieModelValue = null;
        android.databinding.ObservableField<java.lang.String> youjiStrVieModel = null;
        java.lang.String productStoreInfoStoreEvaluateSumVOSumLogisticsScoreStringFormatDouble = null;
        double productStoreInfoStoreEvaluateSumVOSumServerScoreDouble = 0;
        java.lang.String productStoreInfoStoreEvaluateSumVOSumCompositeScoreStringFormatDouble = null;
        java.lang.String showFuWuDesVieModelFuWuDesStr = null;
        double productStoreInfoStoreEvaluateSumVOSumGoodsScoreDouble = 0;
        java.lang.String productStoreInfoStoreEvaluateSumVOSumGoodsScoreStringFormatDouble = null;
        com.galletec.club.module_base.http.bean.resouse.ProductStoreInfoBean productStoreInfoVieModelValue = null;
        android.databinding.ObservableField<java.lang.Integer> cartNumVieModel = null;
        double productStoreInfoStoreEvaluateSumVOSumLogisticsScoreScore = 0;
        com.galletec.club.module_base.http.bean.resouse.ProductStoreInfoBean.StoreEvaluateSumVOBean productStoreInfoStoreEvaluateSumVO = null;
        double productStoreInfoStoreEvaluateSumVOSumCompositeScoreDouble = 0;
        android.databinding.ObservableField<java.lang.Boolean> isFenXiaoVieModel = null;
        java.lang.String productStoreInfoStoreEvaluateSumVOSumServerScoreStringFormatDouble = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand topRightBtnClickCommand = null;
        com.galletec.club.module_base.http.bean.resouse.ProductGoodsEvaluateBean productGoodsEvaluateBeanVieModel = null;
        android.databinding.ObservableField<com.galletec.club.module_base.http.bean.resouse.ProductGoodsEvaluateBean> productGoodsEvaluateBeanVieModel_ = null;
        android.databinding.ObservableField<com.galletec.club.module_base.http.bean.resouse.ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean> goodsInfoVieModel = null;
        android.databinding.ObservableField<com.galletec.club.module_base.http.bean.resouse.ProductStoreInfoBean> productStoreInfoVieModel = null;
        // Read once, so the whole pass uses the same model even if setViewModel runs meanwhile.
        com.galletec.club.module_msg.ui.viewmodel.ProductInfoModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> showFuWuDesVieModel = null;
        com.galletec.club.module_base.http.bean.resouse.ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean goodsInfoVieModelValue_ = null;
        com.galletec.club.module_base.http.bean.resouse.ProductGoodsEvaluateBean.GoodsEvaluateCountResponseBean productGoodsEvaluateBeanVieModelValueGoodsEvaluateCountResponse = null;
        android.databinding.ObservableField<java.lang.String> imgNumShowVieModel = null;
        java.lang.String cartNumVieModelValueJavaLangString = null;
        android.databinding.ObservableField<java.lang.String> guiGeVieModel = null;

        // 0x7ff covers bits 0 to 10, every bit this binding uses, so the whole value phase is
        // skipped when nothing is dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x600 means the model or a full invalidation changed. Only then are the fourteen
            // click commands re-read, since they are plain fields of the model and are not
            // observed.
            if ((dirtyFlags & 0x600L) != 0) {
                    // With a null model every command stays null, and the click bindings below
                    // receive null.
                    if (viewModel != null) {
                        // read viewModel.goBack
                        backCommand = viewModel.goBack;
                        // read viewModel.guiGeClick
                        guiGeClickCommand = viewModel.guiGeClick;
                        // read viewModel.markingLabClick
                        markingLabClickCommand = viewModel.markingLabClick;
                        // read viewModel.addCartClick
                        addCartClickCommand = viewModel.addCartClick;
                        // read viewModel.collectClick
                        collectClickCommand = viewModel.collectClick;
                        // read viewModel.cartClick
                        cartClickCommand = viewModel.cartClick;
                        // read viewModel.gotoAddRessManager
                        gotoAddRessManagerCommand = viewModel.gotoAddRessManager;
                        // read viewModel.cupClick
                        cupClickCommand = viewModel.cupClick;
                        // read viewModel.lookMoreGoodsEvaluate
                        lookMoreGoodsEvaluateCommand = viewModel.lookMoreGoodsEvaluate;
                        // read viewModel.buyClick
                        buyClickCommand = viewModel.buyClick;
                        // read viewModel.fenxiao_fq
                        fenxiao_fq = viewModel.fenxiao_fq;
                        // read viewModel.fenxiao_zq
                        fenxiao_zq = viewModel.fenxiao_zq;
                        // read viewModel.pingTuanClick
                        pingTuanClickCommand = viewModel.pingTuanClick;
                        // read viewModel.topRightBtnClick
                        topRightBtnClickCommand = viewModel.topRightBtnClick;
                    }
            }
            // Each observable block has the same shape: fetch the ObservableField from the model,
            // register it under its local id, then read its value. A null model or field leaves
            // the value null.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showFuWuDes
                        showFuWuDesVieModel = viewModel.showFuWuDes;
                    }
                    // Registration moves the listener for id 0 onto whichever field object the
                    // model now holds, so a replaced field object is still observed.
                    updateRegistration(0, showFuWuDesVieModel);


                    if (showFuWuDesVieModel != null) {
                        // read viewModel.showFuWuDes.get()
                        showFuWuDesVieModelFuWuDesStr = showFuWuDesVieModel.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imgNumShow
                        imgNumShowVieModel = viewModel.imgNumShow;
                    }
                    // Id 1 is imgNumShow. Its value goes straight to mboundView6 without
                    // processing.
                    updateRegistration(1, imgNumShowVieModel);


                    if (imgNumShowVieModel != null) {
                        // read viewModel.imgNumShow.get()
                        imgNumShowVieModelValue = imgNumShowVieModel.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.guiGeStr
                        guiGeVieModel = viewModel.guiGeStr;
                    }
                    // Id 2 is guiGeStr, shown as-is in productInfoGuigeTxt.
                    updateRegistration(2, guiGeVieModel);


                    if (guiGeVieModel != null) {
                        // read viewModel.guiGeStr.get()
                        guiGeVieModelGuiGeStrValue = guiGeVieModel.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goodsInfo
                        goodsInfoVieModel = viewModel.goodsInfo;
                    }
                    // Registers the goods info field under id 3.
                    updateRegistration(3, goodsInfoVieModel);


                    if (goodsInfoVieModel != null) {
                        // read viewModel.goodsInfo.get()
                        goodsInfoVieModelValue_ = goodsInfoVieModel.get();
                    }


                    // The name is read only when the bean is present; otherwise the title text is
                    // set to null.
                    if (goodsInfoVieModelValue_ != null) {
                        // read viewModel.goodsInfo.get().goodsInfoName
                        goodsInfoVieModelValueGoodsInfoName = goodsInfoVieModelValue_.getGoodsInfoName();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.productStoreInfo
                        productStoreInfoVieModel = viewModel.productStoreInfo;
                    }
                    // Registers the store info field under id 4; changes inside the bean's nested
                    // score object are not observed.
                    updateRegistration(4, productStoreInfoVieModel);


                    if (productStoreInfoVieModel != null) {
                        // read viewModel.productStoreInfo.get()
                        productStoreInfoVieModelValue = productStoreInfoVieModel.get();
                    }


                    // The store name and the score summary come from the same bean, so a null bean
                    // leaves both the name and all four scores at their defaults.
                    if (productStoreInfoVieModelValue != null) {
                        // read viewModel.productStoreInfo.get().storeEvaluateSumVO
                        productStoreInfoStoreEvaluateSumVO = productStoreInfoVieModelValue.getStoreEvaluateSumVO();
                        // read viewModel.productStoreInfo.get().storeName
                        storeNameVieModelProductStoreInfoStoreName = productStoreInfoVieModelValue.getStoreName();
                    }


                    // When storeEvaluateSumVO is null the four doubles stay at 0.
                    // AppUtil.formatNum_1 is still called with 0.0 for each, so the score views
                    // show that formatted zero rather than staying blank.
                    if (productStoreInfoStoreEvaluateSumVO != null) {
                        // read viewModel.productStoreInfo.get().storeEvaluateSumVO.sumServerScore
                        productStoreInfoStoreEvaluateSumVOSumServerScoreDouble = productStoreInfoStoreEvaluateSumVO.getSumServerScore();
                        // read viewModel.productStoreInfo.get().storeEvaluateSumVO.sumCompositeScore
                        productStoreInfoStoreEvaluateSumVOSumCompositeScoreDouble = productStoreInfoStoreEvaluateSumVO.getSumCompositeScore();
                        // read viewModel.productStoreInfo.get().storeEvaluateSumVO.sumGoodsScore
                        productStoreInfoStoreEvaluateSumVOSumGoodsScoreDouble = productStoreInfoStoreEvaluateSumVO.getSumGoodsScore();
                        // read viewModel.productStoreInfo.get().storeEvaluateSumVO.sumLogisticsScoreScore
                        productStoreInfoStoreEvaluateSumVOSumLogisticsScoreScore = productStoreInfoStoreEvaluateSumVO.getSumLogisticsScoreScore();
                    }


                    // read AppUtil.formatNum_1(viewModel.productStoreInfo.get().storeEvaluateSumVO.sumServerScore)
                    productStoreInfoStoreEvaluateSumVOSumServerScoreStringFormatDouble = AppUtil.formatNum_1(productStoreInfoStoreEvaluateSumVOSumServerScoreDouble);
                    // read AppUtil.formatNum_1(viewModel.productStoreInfo.get().storeEvaluateSumVO.sumCompositeScore)
                    productStoreInfoStoreEvaluateSumVOSumCompositeScoreStringFormatDouble = AppUtil.formatNum_1(productStoreInfoStoreEvaluateSumVOSumCompositeScoreDouble);
                    // read AppUtil.formatNum_1(viewModel.productStoreInfo.get().storeEvaluateSumVO.sumGoodsScore)
                    productStoreInfoStoreEvaluateSumVOSumGoodsScoreStringFormatDouble = AppUtil.formatNum_1(productStoreInfoStoreEvaluateSumVOSumGoodsScoreDouble);
                    // read AppUtil.formatNum_1(viewModel.productStoreInfo.get().storeEvaluateSumVO.sumLogisticsScoreScore)
                    productStoreInfoStoreEvaluateSumVOSumLogisticsScoreStringFormatDouble = AppUtil.formatNum_1(productStoreInfoStoreEvaluateSumVOSumLogisticsScoreScore);
            }
            // The cart block derives three values from one Integer: the unboxed count, whether it
            // is above zero, and its decimal text.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cartNum
                        cartNumVieModel = viewModel.cartNum;
                    }
                    // Registers the cart count field under id 5.
                    updateRegistration(5, cartNumVieModel);


                    // Worked cases: a null field or a null value unboxes to 0, giving the text "0"
                    // and a hidden badge. A value of 3 gives "3" and a visible badge. A negative
                    // count also hides the badge while still setting its text.
                    if (cartNumVieModel != null) {
                        // read viewModel.cartNum.get()
                        cartNumVieModelValueJavaLangInteger = cartNumVieModel.get();
                    }


                    // read safeUnbox(viewModel.cartNum.get())
                    cartNumVieModelValue = ViewDataBinding.safeUnbox(cartNumVieModelValueJavaLangInteger);


                    // read viewModel.cartNum.get() > 0
                    cartNumVieModelValueInt0 = (cartNumVieModelValue) > (0);


                    // read String.valueOf(viewModel.cartNum.get())
                    cartNumVieModelValueJavaLangString = java.lang.String.valueOf(cartNumVieModelValue);
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFenXiao
                        isFenXiaoVieModel = viewModel.isFenXiao;
                    }
                    // Registers isFenXiao under id 6. The Boolean is passed on unboxed and may be
                    // null.
                    updateRegistration(6, isFenXiaoVieModel);


                    if (isFenXiaoVieModel != null) {
                        // read viewModel.isFenXiao.get()
                        isFenXiaoVieModelValue = isFenXiaoVieModel.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.youjiStr
                        youjiStrVieModel = viewModel.youjiStr;
                    }
                    // Registers youjiStr under id 7.
                    updateRegistration(7, youjiStrVieModel);


                    if (youjiStrVieModel != null) {
                        // read viewModel.youjiStr.get()
                        youjiStrVieModelValue = youjiStrVieModel.get();
                    }


                    // A null string keeps the length at 0, so null and "" both hide
                    // productInfoDesTxt. For "abc" the length is 3, so the view is shown.
                    if (youjiStrVieModelValue != null) {
                            // read viewModel.youjiStr.get().length()
                            youjiStrVieModelValueJavaLangStringLength = youjiStrVieModelValue.length();
                    }


                    // read viewModel.youjiStr.get().length() > 0
                    youjiStrVieModelValueJavaLangStringLengthInt0 = (youjiStrVieModelValueJavaLangStringLength) > (0);
            }
            // 0x700 combines bit 0x100 for productGoodsEvaluateBean with the model and
            // full-invalidation bits.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.productGoodsEvaluateBean
                        productGoodsEvaluateBeanVieModel_ = viewModel.productGoodsEvaluateBean;
                    }
                    // Registers the evaluation bean field under id 8.
                    updateRegistration(8, productGoodsEvaluateBeanVieModel_);


                    if (productGoodsEvaluateBeanVieModel_ != null) {
                        // read viewModel.productGoodsEvaluateBean.get()
                        productGoodsEvaluateBeanVieModel = productGoodsEvaluateBeanVieModel_.get();
                    }


                    // Both counts come from goodsEvaluateCountResponse. If the bean or its
                    // response is null, both texts are set to null.
                    if (productGoodsEvaluateBeanVieModel != null) {
                        // read viewModel.productGoodsEvaluateBean.get().goodsEvaluateCountResponse
                        productGoodsEvaluateBeanVieModelValueGoodsEvaluateCountResponse = productGoodsEvaluateBeanVieModel.getGoodsEvaluateCountResponse();
                    }


                    if (productGoodsEvaluateBeanVieModelValueGoodsEvaluateCountResponse != null) {
                        // read viewModel.productGoodsEvaluateBean.get().goodsEvaluateCountResponse.locationPraise
                        productGoodsEvaluateBeanLocationPraiseJavaLangStringGoodsEvaluateCountResponseLocationPraise = productGoodsEvaluateBeanVieModelValueGoodsEvaluateCountResponse.getLocationPraise();
                        // read viewModel.productGoodsEvaluateBean.get().goodsEvaluateCountResponse.locationEvaluateConut
                        productGoodsEvaluateBeanLocationEvaluateConutJavaLangStringGoodsEvaluateCountResponseLocationEvaluateConut = productGoodsEvaluateBeanVieModelValueGoodsEvaluateCountResponse.getLocationEvaluateConut();
                    }
            }
        }
        // The apply phase begins here. Each block repeats a value-phase mask, so views are written
        // only for inputs that were recomputed in this pass.
        if ((dirtyFlags & 0x600L) != 0) {

            // The false third argument is passed through to mvvmhabit's ViewAdapter.onClickCommand
            // unchanged for every click binding.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, cupClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView18, lookMoreGoodsEvaluateCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.productInfoAddcartTxt, addCartClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.productInfoBuyTxt, buyClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.productInfoCartLay, cartClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.productInfoCollectLay, collectClickCommand, false);
            // Same command as mboundView12, so both cup views trigger one action.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.productInfoCupLay, cupClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.productInfoFenxiaoFq, fenxiao_fq, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.productInfoFenxiaoZq, fenxiao_zq, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.productInfoGuigeLay, guiGeClickCommand, false);
            // productInfoHaopinglvTxt both opens more evaluations on click and shows the praise
            // text set in the 0x700 block.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.productInfoHaopinglvTxt, lookMoreGoodsEvaluateCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.productInfoMarkingLay, markingLabClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.productInfoPingtuanLay, pingTuanClickCommand, false);
            // The xianshou text view's click goes to gotoAddRessManager.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.productInfoXianshouTxt, gotoAddRessManagerCommand, false);
            // Back and top-right actions for the header's left and right layouts.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.signBaseLayLeft, backCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.signBaseLayRight, topRightBtnClickCommand, false);
        }
        // Text is set before visibility, so the badge always carries the current count when it
        // becomes visible.
        if ((dirtyFlags & 0x620L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, cartNumVieModelValueJavaLangString);
            // The visibility follows cartNum > 0 as computed in the value phase.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView27, cartNumVieModelValueInt0);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Null from a missing model or field is passed through as the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, imgNumShowVieModelValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // productInfoDesTxt shows youjiStr and is visible only for a non-empty string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productInfoDesTxt, youjiStrVieModelValue);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.productInfoDesTxt, youjiStrVieModelValueJavaLangStringLengthInt0);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // The Boolean object is passed as read, without safeUnbox, unlike the cart count.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.productInfoFenxiaoLay, isFenXiaoVieModelValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Writes the showFuWuDes value to productInfoFuwuTxt.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productInfoFuwuTxt, showFuWuDesVieModelFuWuDesStr);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // Writes the guiGeStr value to productInfoGuigeTxt.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productInfoGuigeTxt, guiGeVieModelGuiGeStrValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // The praise and evaluation count strings are set together, since both depend only on
            // bit 0x100 and the model bits.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productInfoHaopinglvTxt, productGoodsEvaluateBeanLocationPraiseJavaLangStringGoodsEvaluateCountResponseLocationPraise);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productInfoPingjiaTxt, productGoodsEvaluateBeanLocationEvaluateConutJavaLangStringGoodsEvaluateCountResponseLocationEvaluateConut);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The attitude, quality, score and speed views take the formatted server, goods,
            // composite and logistics scores in turn, and productInfoStoreTxt takes the store
            // name.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productInfoStoreAttitude, productStoreInfoStoreEvaluateSumVOSumServerScoreStringFormatDouble);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productInfoStoreQuality, productStoreInfoStoreEvaluateSumVOSumGoodsScoreStringFormatDouble);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productInfoStoreScore, productStoreInfoStoreEvaluateSumVOSumCompositeScoreStringFormatDouble);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productInfoStoreSpeed, productStoreInfoStoreEvaluateSumVOSumLogisticsScoreStringFormatDouble);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productInfoStoreTxt, storeNameVieModelProductStoreInfoStoreName);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // Last write of the pass. The title shows goodsInfoName, or null when the goods info
            // or its value is missing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productInfoTitleTxt, goodsInfoVieModelValueGoodsInfoName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showFuWuDes
        flag 1 (0x2L): viewModel.imgNumShow
        flag 2 (0x4L): viewModel.guiGeStr
        flag 3 (0x8L): viewModel.goodsInfo
        flag 4 (0x10L): viewModel.productStoreInfo
        flag 5 (0x20L): viewModel.cartNum
        flag 6 (0x40L): viewModel.isFenXiao
        flag 7 (0x80L): viewModel.youjiStr
        flag 8 (0x100L): viewModel.productGoodsEvaluateBean
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}

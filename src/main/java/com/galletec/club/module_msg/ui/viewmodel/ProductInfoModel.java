/*
 * Backs a product detail screen. It loads the product for the current sku, picks a delivery
 * address so the product is queried for that region, and fetches reviews, store info, spec
 * details, follow state and cart count through BaseRepository. Each result goes into an
 * ObservableField for data binding and into the matching SingleLiveEvent in uc for one-shot UI
 * reactions. Loading starts at dataInitReday, which resolves an address and calls dataInitStart,
 * while dataInitOtherData staggers the remaining queries with Handler delays. Click commands open
 * spec, coupon and marketing-label popups, toggle follow state, and send purchases through
 * productBuyContral, which either rushes a flash-sale item or checks and places a normal order
 * before opening the order page.
 */
package com.galletec.club.module_msg.ui.viewmodel;

import android.app.Application;
import android.databinding.ObservableField;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.galletec.club.module_base.base.GlobeBaseViewModel;
import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.data.BaseRepository;
import com.galletec.club.module_base.http.bean.resouse.CouponInfoBean;
import com.galletec.club.module_base.http.bean.resouse.FetchCouponRequest;
import com.galletec.club.module_base.http.bean.resouse.FlashSaleGoodsBean;
import com.galletec.club.module_base.http.bean.resouse.GoodsFollowRequest;
import com.galletec.club.module_base.http.bean.resouse.ProductAddCartBaseRequest;
import com.galletec.club.module_base.http.bean.resouse.ProductAddCartRequest;
import com.galletec.club.module_base.http.bean.resouse.ProductAddCartRequestBean;
import com.galletec.club.module_base.http.bean.resouse.ProductAddressBean;
import com.galletec.club.module_base.http.bean.resouse.ProductBuyRequest;
import com.galletec.club.module_base.http.bean.resouse.ProductFlashSaleGoodsRequest;
import com.galletec.club.module_base.http.bean.resouse.ProductGitBean;
import com.galletec.club.module_base.http.bean.resouse.ProductGoodsDetailBean;
import com.galletec.club.module_base.http.bean.resouse.ProductGoodsEvaluateBean;
import com.galletec.club.module_base.http.bean.resouse.ProductInfoBean;
import com.galletec.club.module_base.http.bean.resouse.ProductIsCollectBean;
import com.galletec.club.module_base.http.bean.resouse.ProductMenuBean;
import com.galletec.club.module_base.http.bean.resouse.ProductStoreInfoBean;
import com.galletec.club.module_base.http.bean.resouse.ProductTypeEnum;
import com.galletec.club.module_base.http.bean.resouse.ResultBaseBeanProduct;
import com.galletec.club.module_base.http.bean.resouse.RushToAppointmentGoodsRequest;
import com.galletec.club.module_base.http.bean.resouse.StoreInfoRequest;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_base.util.DataHelper;
import com.galletec.club.module_base.util.PopupWindowUtils;
import com.galletec.club.module_base.util.cusinterface.AddCartCallBack;
import com.galletec.club.module_base.util.cusinterface.CommonCallBack;
import com.galletec.club.module_base.util.cusinterface.ProductMenuClick;
import com.galletec.club.module_base.widget.CustomPopupWindow;
import com.galletec.club.module_msg.ui.apdapter.CuponDialogAdapter;
import com.galletec.club.module_msg.ui.apdapter.MarkingDialogAdapter;
import com.galletec.club.module_msg.ui.apdapter.ProductInfoMarkingAdapter;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

import org.json.JSONException;

/**
 * The popup fields below are created on first use and then reused. A later tap on the same button
 * shows or hides the existing popup instead of building a new one. Cart and purchase callbacks
 * dismiss whichever of these popups is still showing.
 */
public class ProductInfoModel extends GlobeBaseViewModel {

    public ObservableField<Boolean> isFenXiao = new ObservableField<>(false);
    public ObservableField<Boolean> xianshou = new ObservableField<>(false);

    /**
     * Unit price used when buyClick and rushToAppointmentGoods build a single-item request. It is
     * unboxed into new BigDecimal(double) there, so it must stay non-null; the default is 0.00.
     */
    public ObservableField<Double> price = new ObservableField<>(0.00);
    /**
     * Reservation state. It is set from the server check in isSubscriptionFlag() and after a
     * successful rushToAppointmentGoods. buyClick unboxes it to stop a repeat reservation, so it
     * must stay non-null; the default is false.
     */
    public ObservableField<Boolean> isSubscriptionFlag = new ObservableField<>(false);

    /**
     * Address chosen by dataInitStart. productBuy reads its region ids when it assembles the order
     * request.
     */
    public ObservableField<ProductAddressBean> mproductAddressBean = new ObservableField<>();
    public ObservableField<ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean> marketingLabel = new ObservableField<>();

    /**
     * Key for every per-product request. Most loaders return early while it is null. The rest
     * concatenate it straight into a path, so it must be set before any loading starts.
     */
    public ObservableField<String> sku = new ObservableField<>();//商品skuId
    /**
     * When this or appointmentSaleId holds a positive id, productBuy flags the trade item as that
     * kind of sale. Null or zero leaves the item as an ordinary purchase.
     */
    public ObservableField<Integer> bookingSaleId = new ObservableField<>();
    public ObservableField<Integer> appointmentSaleId = new ObservableField<>();

    /**
     * Initialised to the construction time by the constructor.
     */
    public ObservableField<Date> serviceTime = new ObservableField<>();//服务时间
    /**
     * Holds the raw string returned by the points-goods lookup in findPointsGoodsBySkuId.
     */
    public ObservableField<String> fuwuDes = new ObservableField<>();//服务站点说明

    public ObservableField<String> showFuWuDes = new ObservableField<>();//服务站点说明

    public ObservableField<String> imgNumShow = new ObservableField<>("/");//轮播图页数
    public ObservableField<Integer> imgNumIndex = new ObservableField(0);//当前图片下标

    /**
     * Stays null until the first queryCartNum response arrives. It is refreshed after every
     * successful addCart.
     */
    public ObservableField<Integer> cartNum = new ObservableField<>();

    /**
     * Spec summary text. After a product load it is replaced by the default spec name, and
     * whenever the user picks a spec in any of the spec popups the popup callback replaces it
     * again.
     */
    public ObservableField<String> guiGeStr = new ObservableField<>("无");
    public ObservableField<String> youjiStr = new ObservableField<>("");//有机

    /**
     * Full product response from queryProductBySkuId. showGuiGe does nothing while it is null, and
     * all three spec popups are built from it.
     */
    public ObservableField<ProductInfoBean> productInfo = new ObservableField();
    /**
     * The entry inside productInfo that matches sku, chosen by AppUtil.getGoodsInfosBeanBySku.
     * buyClick, rushToAppointmentGoods and the marking dialog dereference it, so they need a
     * loaded product.
     */
    public ObservableField<ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean> goodsInfo = new ObservableField<>();

    public ObservableField<ProductGoodsDetailBean> productGoodsDetail = new ObservableField<>();

    public ObservableField<ProductStoreInfoBean> productStoreInfo = new ObservableField<>();

    public ObservableField<ProductGoodsEvaluateBean> productGoodsEvaluateBean = new ObservableField<>();

    /**
     * Follow state from goodsFollows. collectClick treats an empty goodsInfos in it as "not
     * followed" and flips that flag locally after each successful toggle.
     */
    public ObservableField<ProductIsCollectBean> productIsCollectBean = new ObservableField<>();

    /**
     * Flash-sale data from flashSaleGoodsInfo. productBuyContral refuses a 秒杀 purchase while this
     * is null and otherwise takes the id of its first flashSaleGoodsVOS entry.
     */
    public ObservableField<FlashSaleGoodsBean> flashSaleGoods = new ObservableField<>();

    /**
     * One-shot events observed by the view. Each mirrors the ObservableField of the same name
     * where one exists.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    private boolean temStatus = true;

    /**
     * mcustomPopupWindow is the spec popup from showGuiGe (mode 3), mcustomPopupWindowForAddCart
     * comes from addCartClick (mode 1) and mcustomPopupWindowForBuy from buyClick (mode 2).
     * mcustomPopupWindowForMarkingDialog is rebuilt on every showMarkingDialog.
     */
    private CustomPopupWindow mcustomPopupWindow, mcustomPopupWindowForMarkingDialog, mcustomPopupWindowForBuy, mcustomPopupWindowForAddCart;//商品规格弹窗
    /**
     * These marking-dialog views are kept as fields so the asynchronous queryGift callback can
     * fill them. They always point to the views of the most recently opened marking dialog.
     */
    private RecyclerView marking_dialog_RecyclerView;
    private LinearLayout marking_dialog_manjian_lay;
    private TextView marking_dialog_kexuan_txt, marking_dialog_manjian_txt;//满减信息

    /**
     * Last address list from the server. gotoAddRessManager clears it so that the next
     * dataInitReday cannot reuse stale entries.
     */
    public ObservableField<List<ProductAddressBean>> addressList = new ObservableField<>();

    /**
     * 商品详情查询request
     */
    private ProductAddCartRequestBean productAddCartRequestBean = new ProductAddCartRequestBean();

    /**
     * Product mode read by the click handlers. 预约中 blocks the spec popup and sends buyClick
     * straight to purchase; 秒杀 also skips the buy popup and makes productBuyContral use the
     * flash-sale path.
     */
    public ObservableField<ProductTypeEnum> productTypeEnum = new ObservableField<>();


    public ProductInfoModel(Application application) {
        super(application);
        serviceTime.set(new Date());
    }

    //UI变化通知
    public class UIChangeObservable {
        //是否已预约
        public SingleLiveEvent<Boolean> isSubscriptionFlag = new SingleLiveEvent<>();
        /**
         * Carries each flash-sale result alongside the flashSaleGoods field.
         */
        public SingleLiveEvent<FlashSaleGoodsBean> flashSaleGoods = new SingleLiveEvent<>();
        /**
         * Set to false after the points-goods lookup and to true after store info arrives. Both
         * requests are asynchronous, so the last value the view sees depends on which response
         * arrives last, not on the order they were posted.
         */
        public SingleLiveEvent<Boolean> showFuWuDes = new SingleLiveEvent<>();
        /**
         * The only place the distributor check result lands; there is no matching field.
         */
        public SingleLiveEvent<Boolean> isDistributor = new SingleLiveEvent<>();
        public SingleLiveEvent<ProductGoodsDetailBean> productGoodsDetail = new SingleLiveEvent<>();
        /**
         * Carousel images. When the product has no image list, this carries a single-entry list
         * built from the goods main image instead.
         */
        public SingleLiveEvent<List<ProductInfoBean.ImagesBean>> productInfoImg = new SingleLiveEvent<>();
        public SingleLiveEvent<ProductGoodsEvaluateBean> productGoodsEvaluate = new SingleLiveEvent<>();
        public SingleLiveEvent<ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean> goodsInfo = new SingleLiveEvent<>();
        public SingleLiveEvent<ProductStoreInfoBean> productStoreInfo = new SingleLiveEvent<>();
        public SingleLiveEvent<ProductIsCollectBean> productIsCollectBean = new SingleLiveEvent<>();

    }

    /**
     * Asks the server whether the current sku is already reserved, then writes the answer to both
     * the field and the event so that bindings and observers agree. The sku is concatenated into
     * the path.
     */
    public void isSubscriptionFlag() {
        BaseRepository.getInstance(this).isSubscriptionFlag("https://api.mall.example/appointmentsale/" + sku.get() + "/isSubscriptionFlag").subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                isSubscriptionFlag.set(aBoolean);
                uc.isSubscriptionFlag.setValue(aBoolean);
            }
        });
    }

    /**
     * 弹出营销标签
     */
    public BindingCommand markingLabClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            showMarkingDialog();
        }
    });

    /**
     * 是否是分销
     */
    public void loginIsDistributor() {

        // Result goes only to uc.isDistributor. A failure is logged and nothing is published.
        BaseRepository.getInstance(this)
                .loginIsDistributor("https://api.mall.example" + Api.MarkPath.PRODUCT_ADDRESS_DISTRIBUTOR)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        uc.isDistributor.setValue(aBoolean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("*******", String.valueOf(throwable.getMessage()));
                    }
                });
    }

    /**
     * Builds a fresh marking popup on every call. The upper list shows the labels from
     * AppUtil.getMarketingLabelNoMiaoSha, and each row opens the marketing page for its
     * marketingId. If AppUtil.getMarketingLabelType2 yields labels, the full-reduction/gift
     * section is revealed and the gift levels of its first label are loaded. The four view fields
     * must be assigned before queryGift is called, because its callback writes into them.
     */
    public void showMarkingDialog() {

        mcustomPopupWindowForMarkingDialog = PopupWindowUtils.showMarkingLab();
        View contentView = mcustomPopupWindowForMarkingDialog.getContentView();
        RecyclerView cup_dialog_RecyclerView = contentView.findViewById(com.galletec.club.module_msg.R.id.cup_dialog_RecyclerView);
        // Both label lists are derived from goodsInfo, so the product must already be loaded. A
        // null or empty list leaves that recycler without an adapter.
        List<ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean> marketingLabelNoMiaoSha = AppUtil.getMarketingLabelNoMiaoSha(goodsInfo.get());
        if (marketingLabelNoMiaoSha != null && !marketingLabelNoMiaoSha.isEmpty()) {

            ProductInfoMarkingAdapter productInfoMarkingAdapter = new ProductInfoMarkingAdapter(marketingLabelNoMiaoSha, true);
            cup_dialog_RecyclerView.setLayoutManager(new LinearLayoutManager(AppManager.getAppManager().currentActivity()));
            cup_dialog_RecyclerView.setAdapter(productInfoMarkingAdapter);
            productInfoMarkingAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);

            productInfoMarkingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // The popup is closed before navigating so it does not remain over the opened
                    // page.
                    mcustomPopupWindowForMarkingDialog.dismiss();
                    openPage(
                            "https://h5.mall.example" + Api.MarkPath.PRODUCT_ADDRESS_GIT + productInfoMarkingAdapter.getData().get(position).getMarketingId(),
                            "",
                            "goodsInfoClick",
                            "商品详情",
                            "查看优惠券"
                    );
                }
            });
        }

        //满减/满赠信息
        List<ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean> marketingLabelType2 = AppUtil.getMarketingLabelType2(goodsInfo.get());
        // Only the first label of this kind is queried. Others in the list are not shown in the
        // gift section.
        if (marketingLabelType2 != null && !marketingLabelType2.isEmpty()) {
            marking_dialog_manjian_lay = contentView.findViewById(com.galletec.club.module_msg.R.id.marking_dialog_manjian_lay);
            marking_dialog_RecyclerView = contentView.findViewById(com.galletec.club.module_msg.R.id.marking_dialog_RecyclerView);

            marking_dialog_kexuan_txt = contentView.findViewById(com.galletec.club.module_msg.R.id.marking_dialog_kexuan_txt);
            marking_dialog_manjian_txt = contentView.findViewById(com.galletec.club.module_msg.R.id.marking_dialog_manjian_txt);

            marking_dialog_manjian_lay.setVisibility(View.VISIBLE);
            queryGift(marketingLabelType2.get(0).getMarketingId());
        }
    }


    /**
     * 返回页面
     */
    public BindingCommand goBack = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            finish();
        }
    });

    /**
     * Looks up the flash sale in progress for skuid and stores the unwrapped context in
     * flashSaleGoods and in uc. A later 秒杀 purchase depends on this having completed.
     */
    public void flashSaleGoodsInfo(String skuid) {

        BaseRepository.getInstance(this)
                .isInProgress("https://api.mall.example/flashsalebase/" + skuid + "/isInProgress")
                .subscribe(new Consumer<ResultBaseBeanProduct<FlashSaleGoodsBean>>() {
                    @Override
                    public void accept(ResultBaseBeanProduct<FlashSaleGoodsBean> productResultBaseBeanProduct) throws Exception {

                        flashSaleGoods.set(productResultBaseBeanProduct.getContext());
                        uc.flashSaleGoods.setValue(productResultBaseBeanProduct.getContext());

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("****", String.valueOf(throwable.getMessage()));
                    }
                });
    }

    /**
     * Fills the marking dialog's gift section from the first gift level. The threshold is shown
     * with a 元 suffix, and a giftType of 0 is shown as 全部 while any other value is shown as its
     * number. For example, fullAmount 99 with giftType 2 shows "99元" and "2". The list below comes
     * from AppUtil.getShowGiftList.
     */
    public void queryGift(int marketingId) {

        BaseRepository.getInstance(this)
                .gift("https://api.mall.example" + Api.MarkPath.PRODUCT_ADDRESS_GIFT + marketingId)
                .subscribe(new Consumer<ProductGitBean>() {
                    @Override
                    public void accept(ProductGitBean productGitBean) throws Exception {

                        marking_dialog_kexuan_txt.setText(productGitBean.getLevelList().get(0).getFullAmount() + "元");

                        marking_dialog_manjian_txt.setText(productGitBean.getLevelList().get(0).getGiftType() == 0 ? "全部" : String.valueOf(productGitBean.getLevelList().get(0).getGiftType()));

                        marking_dialog_RecyclerView.setLayoutManager(new LinearLayoutManager(AppManager.getAppManager().currentActivity()));
                        MarkingDialogAdapter markingDialogAdapter = new MarkingDialogAdapter(AppUtil.getShowGiftList(productGitBean));
                        marking_dialog_RecyclerView.setAdapter(markingDialogAdapter);
                        markingDialogAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        Log.i("****", String.valueOf(throwable.getMessage()));
                    }
                });
    }

    /**
     * 分享返卖赚钱（分销商）
     */
    public BindingCommand fenxiao_fq = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            // Opens the fixed page without passing the sku.
            openPage(
                    "https://h5.mall.example" + Api.MarkPath.PRODUCT_ADDRESS_FAQUAN,
                    "",
                    "goodsInfoClick",
                    "商品详情",
                    "分销商品发圈点击");
        }
    });

    /**
     * 召回提醒（分销商）
     */

    public BindingCommand fenxiao_zq = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            // Shows a toast only; no request is made.
            ToastUtils.showShort("请到小程序端操作");
        }
    });

    /**
     * 拼团
     */
    public BindingCommand pingTuanClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            // The sku is appended to the group-buy path, so it should be set before the tap.
            openPage(
                    "https://h5.mall.example" + Api.MarkPath.PRODUCT_PINGTUAN + sku.get(),
                    "拼团",
                    "goodsInfoClick",
                    "商品详情页",
                    "拼团");
        }
    });

    /**
     * 去地址管理
     */
    public BindingCommand gotoAddRessManager = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            // Removes both address sources that dataInitReday checks. With both the device cache
            // and the in-memory list empty, the next dataInitReday falls through to
            // addressList(false) and fetches a fresh list before loading the product.
            DataHelper.removeSF(Utils.getContext(), Api.PHConstant.MARKET_ADDRESS);

            if (addressList.get() != null) {
                addressList.get().clear();
            }

            openPage(
                    "https://h5.mall.example" + Api.MarkPath.PRODUCT_ADDRESS_MANAGER,
                    "收货地址",
                    "goodsInfoClick",
                    "商品详情页",
                    "收货地址点击");
        }
    });

    /**
     * 查看更多商品评价/全部评价
     */
    public BindingCommand lookMoreGoodsEvaluate = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            // The review page path needs the goodsId, so nothing opens until the product has
            // loaded.
            if (goodsInfo.get() == null) {
                return;
            }
            openPage(
                    "https://h5.mall.example" + Api.MarkPath.PRODUCT_EVALUATE + goodsInfo.get().getGoodsId(),
                    "评价列表",
                    "goodsInfoClick",
                    "商品详情页",
                    "点击评论");
        }
    });

    /**
     * 弹出规格
     */
    public BindingCommand guiGeClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            showGuiGe();
        }
    });

    /**
     * 显示规格弹窗
     */
    public void showGuiGe() {

        // The spec popup stays closed until the product is loaded and while the mode is 预约中. An
        // existing popup is toggled: hidden if showing, shown again if hidden.
        if (productInfo.get() == null) {
            return;
        }
        if (productTypeEnum.get() == ProductTypeEnum.预约中) {
            return;
        }
        if (mcustomPopupWindow != null && mcustomPopupWindow.isShowing()) {
            mcustomPopupWindow.dismiss();
            return;
        }
        if (mcustomPopupWindow != null && !mcustomPopupWindow.isShowing()) {
            mcustomPopupWindow.show();
            return;
        }
        // The first popup is built 50 ms later on the Handler of the calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mcustomPopupWindow = PopupWindowUtils.addCart(productInfo.get(), productTypeEnum.get(), new AddCartCallBack() {
                    @Override
                    public void callback(ProductAddCartBaseRequest productAddCartBaseRequest, int type) {
                        // Mode 3 popup with both actions: type 0 adds to cart, and any other type
                        // goes through productBuyContral as a purchase.
                        if (type == 0) {
                            addCart(productAddCartBaseRequest);
                        } else {
                            productBuyContral(productAddCartBaseRequest);
                        }
                    }
                }, new CommonCallBack() {
                    @Override
                    public void callBack(String result) {
                        guiGeStr.set(result);
                    }
                }, sku.get(), 3);
            }
        }, 50);

    }

    public BindingCommand collectClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            // The follow toggle needs the state from goodsFollows; until it arrives, a toast
            // explains that and nothing is sent.
            if (productIsCollectBean == null || productIsCollectBean.get() == null) {
                ToastUtils.showShort("未获取到商品收藏状态");
                return;
            }

            if (sku.get() == null) {
                return;
            }

            GoodsFollowRequest goodsFollowRequest = new GoodsFollowRequest();
            // An empty goodsInfos means the product is not followed yet, so this branch sends a
            // follow for the single sku. The else branch sends a delete with a one-element id
            // list.
            if (productIsCollectBean.get().getGoodsInfos().isEmpty()) {
                goodsFollowRequest.setGoodsInfoId(sku.get());

                BaseRepository.getInstance(ProductInfoModel.this)
                        .goodsFollow("https://api.mall.example" + Api.MarkPath.PRODUCT_GOODS_FOLLOW, new Builder().marketToBody(goodsFollowRequest))
                        .subscribe(new Consumer<ResultBaseBeanProduct>() {
                            @Override
                            public void accept(ResultBaseBeanProduct bean) throws Exception {
                                // The local state is flipped only after the server accepts, so the
                                // next tap takes the delete branch without refetching. Failures
                                // show the throwable message and leave the state unchanged.
                                productIsCollectBean.get().getGoodsInfos().setEmpty(false);
                                uc.productIsCollectBean.setValue(productIsCollectBean.get());
                                // Tracking needs goodsInfo for the goods id and name. The price is
                                // sent as "--" when the market price is null.
                                if (goodsInfo != null && goodsInfo.get() != null) {
                                    track("likeSuccess", getComJSONObjec()
                                            .put("goodsinfor_id_var", sku.get())
                                            .put("goods_id_var", goodsInfo.get().getGoodsId())
                                            .put("productName_var", goodsInfo.get().getGoodsInfoName())
                                            .put("price_var", goodsInfo.get().getMarketPrice() == null ? "--" : goodsInfo.get().getMarketPrice().doubleValue() + ""));
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtils.showShort(throwable.getMessage());
                            }
                        });
            } else {
                List<String> goodsInfoIds = new ArrayList<>();
                goodsInfoIds.add(sku.get());
                goodsFollowRequest.setGoodsInfoIds(goodsInfoIds);

                BaseRepository.getInstance(ProductInfoModel.this)
                        .goodsFollowDel("https://api.mall.example" + Api.MarkPath.PRODUCT_GOODS_FOLLOW, new Builder().marketToBody(goodsFollowRequest))
                        .subscribe(new Consumer<ResultBaseBeanProduct>() {
                            @Override
                            public void accept(ResultBaseBeanProduct bean) throws Exception {
                                // Marks the product as not followed locally so the next tap
                                // follows it again.
                                productIsCollectBean.get().getGoodsInfos().setEmpty(true);
                                uc.productIsCollectBean.setValue(productIsCollectBean.get());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtils.showShort(throwable.getMessage());
                            }
                        });
            }
        }
    });

    /**
     * 右上角菜单
     */
    public BindingCommand topRightBtnClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            // The chosen menu item is posted on RxBus before anything else, so subscribers see
            // every selection. The item named 首页 finishes this screen; any other item opens its
            // URL path with its name as both page title and tracking label.
            PopupWindowUtils.productMenu(AppManager.getAppManager().currentActivity(), new ProductMenuClick() {
                @Override
                public void callBack(ProductMenuBean productMenuBean) {
                    RxBus.getDefault().post(productMenuBean);
                    if (productMenuBean.getName().equals("首页")) {
                        finish();
                        return;
                    }
                    openPage(
                            "https://h5.mall.example" + productMenuBean.getUrl(),
                            productMenuBean.getName(),
                            "goodsInfoClick",
                            "商品详情页",
                            productMenuBean.getName()
                    );
                }
            });
        }
    });

    /**
     * 跳转到购物车
     */
    public BindingCommand cartClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            // Opens the cart page; no cart state is passed along.
            openPage(
                    "https://h5.mall.example" + Api.MarkPath.PRODUCT_CART,
                    "购物车",
                    "goodsInfoClick",
                    "商品详情页",
                    "跳转到购物车"
            );
        }
    });

    /**
     * 加入购物车
     */
    public BindingCommand addCartClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Toggles an existing add-cart popup. Otherwise it builds one immediately, without the
            // delay showGuiGe uses, in mode 1; its callback always adds to the cart whatever type
            // it reports.
            if (mcustomPopupWindowForAddCart != null && mcustomPopupWindowForAddCart.isShowing()) {
                mcustomPopupWindowForAddCart.dismiss();
                return;
            }
            if (mcustomPopupWindowForAddCart != null && !mcustomPopupWindowForAddCart.isShowing()) {
                mcustomPopupWindowForAddCart.show();
                return;
            }
            mcustomPopupWindowForAddCart = PopupWindowUtils.addCart(productInfo.get(), productTypeEnum.get(), new AddCartCallBack() {
                @Override
                public void callback(ProductAddCartBaseRequest productAddCartBaseRequest, int type) {
                    addCart(productAddCartBaseRequest);
                }
            }, new CommonCallBack() {
                @Override
                public void callBack(String result) {
                    guiGeStr.set(result);
                }
            }, sku.get(), 1);
        }
    });

    /**
     * 立即购买按钮
     */
    public BindingCommand buyClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            // Reservation and flash-sale modes skip the spec popup and buy exactly one unit at
            // price. A 预约中 product that is already reserved stops with a toast. Since
            // productBuyContral only special-cases 秒杀, a 预约中 purchase continues to the normal
            // check-and-buy path.
            if (productTypeEnum.get() == ProductTypeEnum.预约中 || productTypeEnum.get() == ProductTypeEnum.秒杀) {

                if (productTypeEnum.get() == ProductTypeEnum.预约中 && isSubscriptionFlag.get()) {
                    ToastUtils.showShort("您已预约此商品");
                    return;
                }

                List<ProductAddCartRequest> goodsInfoList = new ArrayList<>();
                // Needs goodsInfo loaded and price non-null. Quantity is fixed at 1.
                ProductAddCartRequest productAddCartenty = new ProductAddCartRequest(goodsInfo.get().getGoodsInfoId(), new BigDecimal(price.get()), 1, goodsInfo.get().getGoodsId(), goodsInfo.get().getGoodsInfoName());

                goodsInfoList.add(productAddCartenty);
                ProductAddCartBaseRequest productAddCartBaseRequest = new ProductAddCartBaseRequest(goodsInfoList);
                productBuyContral(productAddCartBaseRequest);

            } else {
                // Other modes toggle a buy popup (mode 2), whose callback always purchases
                // whatever type it reports.
                if (mcustomPopupWindowForBuy != null && mcustomPopupWindowForBuy.isShowing()) {
                    mcustomPopupWindowForBuy.dismiss();
                    return;
                }
                if (mcustomPopupWindowForBuy != null && !mcustomPopupWindowForBuy.isShowing()) {
                    mcustomPopupWindowForBuy.show();
                    return;
                }
                mcustomPopupWindowForBuy = PopupWindowUtils.addCart(productInfo.get(), productTypeEnum.get(), new AddCartCallBack() {
                    @Override
                    public void callback(ProductAddCartBaseRequest productAddCartBaseRequest, int type) {
                        productBuyContral(productAddCartBaseRequest);
                    }
                }, new CommonCallBack() {
                    @Override
                    public void callBack(String result) {
                        guiGeStr.set(result);
                    }
                }, sku.get(), 2);

            }
        }
    });

    /**
     * 显示优惠券
     */
    public BindingCommand cupClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            // The coupon list is requested for a one-element list holding the current sku.
            List<String> stringList = new ArrayList<>();
            stringList.add(sku.get());

            BaseRepository.getInstance(ProductInfoModel.this)
                    .couponList(
                            "https://api.mall.example" + Api.MarkPath.PRODUCT_GOODS_COUPONLIST,
                            new Builder().marketToBody(stringList))
                    .subscribe(new Consumer<CouponInfoBean>() {
                        @Override
                        public void accept(CouponInfoBean bean) throws Exception {

                            // This local variable shadows the spec popup field, so the dismiss in
                            // the row handler closes only this coupon popup. Every successful
                            // response builds a new popup.
                            CustomPopupWindow mcustomPopupWindow = PopupWindowUtils.showCoup();
                            View contentView = mcustomPopupWindow.getContentView();
                            RecyclerView cup_dialog_RecyclerView = contentView.findViewById(com.galletec.club.module_base.R.id.cup_dialog_RecyclerView);
                            CuponDialogAdapter cuponDialogAdapter = new CuponDialogAdapter(bean);
                            cup_dialog_RecyclerView.setLayoutManager(new LinearLayoutManager(Utils.getContext()));
                            cuponDialogAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                            cup_dialog_RecyclerView.setAdapter(cuponDialogAdapter);
                            cuponDialogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                                    // The action is chosen by the tapped child's text, so the
                                    // child must be a TextView. Text equal to 领取 claims the
                                    // coupon; any other text closes the popup and opens that
                                    // coupon's promotion list using its activity and coupon ids.
                                    if (((TextView) view).getText().toString().equals("领取")) {
                                        FetchCouponRequest fetchCouponRequest = new FetchCouponRequest(((CouponInfoBean.CouponViews) cuponDialogAdapter.getData().get(position)).getCouponId(),
                                                ((CouponInfoBean.CouponViews) cuponDialogAdapter.getData().get(position)).getActivityId()
                                        );
                                        BaseRepository.getInstance(ProductInfoModel.this)
                                                .fetchCoupon(
                                                        "https://api.mall.example" + Api.MarkPath.PRODUCT_ADDRESS_FETCH_COUPON,
                                                        new Builder().marketToBody(fetchCouponRequest))
                                                .subscribe(new Consumer<ResultBaseBeanProduct>() {
                                                    @Override
                                                    public void accept(ResultBaseBeanProduct bean) throws Exception {
                                                        // On success the row's fetched flag is set and only
                                                        // that row is redrawn. Otherwise the server message
                                                        // is shown and the row is left as it was.
                                                        if (AppUtil.productRequestIsSuccess(bean)) {
                                                            ToastUtils.showShort("领取成功");
                                                            ((CouponInfoBean.CouponViews) cuponDialogAdapter.getData().get(position)).setHasFetched(true);
                                                            cuponDialogAdapter.notifyItemChanged(position);
                                                        } else {
                                                            ToastUtils.showShort(bean.getMessage());
                                                        }
                                                    }
                                                }, new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(Throwable throwable) throws Exception {
                                                        ToastUtils.showShort(throwable.getMessage());
                                                    }
                                                });
                                    } else {

                                        mcustomPopupWindow.dismiss();

                                        openPage(
                                                "https://h5.mall.example/pages/package-B/goods/coupon-list-promotion/index?activity=" + ((CouponInfoBean.CouponViews) cuponDialogAdapter.getData().get(position)).getActivityId() + "&couponId=" + ((CouponInfoBean.CouponViews) cuponDialogAdapter.getData().get(position)).getCouponId(),
                                                "",
                                                "goodsInfoClick",
                                                "商品详情",
                                                "跳转到卡券列表");
                                    }
                                }
                            });
                        }
                    });
        }
    });

    /**
     * Sends the flash-sale goods id and quantity. On a response it closes the buy and spec popups
     * and opens the order page; rand_t carries the current epoch milliseconds, so each opened URL
     * differs.
     */
    public void rushToBuyFlashSaleGoods(int flashSaleGoodsId, int goodsNum) {

        ProductFlashSaleGoodsRequest productFlashSaleGoodsRequest = new ProductFlashSaleGoodsRequest(flashSaleGoodsId, goodsNum);

        BaseRepository.getInstance(ProductInfoModel.this)
                .rushToBuyFlashSaleGoods(
                        "https://api.mall.example" + Api.MarkPath.PRODUCT_GOODS_FLASHSALE,
                        new Builder().marketToBody(productFlashSaleGoodsRequest))
                .subscribe(new Consumer<ResultBaseBeanProduct>() {
                    @Override
                    public void accept(ResultBaseBeanProduct bean) throws Exception {

                        if (mcustomPopupWindowForBuy != null && mcustomPopupWindowForBuy.isShowing()) {
                            mcustomPopupWindowForBuy.dismiss();
                        }
                        if (mcustomPopupWindow != null && mcustomPopupWindow.isShowing()) {
                            mcustomPopupWindow.dismiss();
                        }

                        openPage(
                                "https://h5.mall.example" + Api.MarkPath.PRODUCT_ORDER + "&rand_t=" + new Date().getTime(),
                                "确认订单",
                                "goodsInfoClick",
                                "商品详情",
                                "跳转到确认秒杀订单点击");
                    }
                });
    }

    /**
     * 秒杀购买和普通购买
     *
     * @param productAddCartBaseRequest
     */
    public void productBuyContral(ProductAddCartBaseRequest productAddCartBaseRequest) {

        try {
            // Only the first item of the request is tracked. A JSONException is printed and
            // swallowed, so a tracking failure never blocks the purchase that follows.
            track("directOrder", getComJSONObjec()
                    .put("goodsinfor_id_var", productAddCartBaseRequest.getGoodsInfos().get(0).getGoodsInfoId())
                    .put("goods_id_var", productAddCartBaseRequest.getGoodsInfos().get(0).getSpuId())
                    .put("productName_var", productAddCartBaseRequest.getGoodsInfos().get(0).getGoodsName())
                    .put("quantity_var", productAddCartBaseRequest.getGoodsInfos().get(0).getBuyCount() + "")
                    .put("price_var", productAddCartBaseRequest.getGoodsInfos().get(0).getPrice().doubleValue() + "")
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 秒杀 goes to rushToBuyFlashSaleGoods with the first flash-sale entry's id and the first
        // item's buy count. Every other mode goes through productBuy's check-then-buy flow.
        if (productTypeEnum.get() == ProductTypeEnum.秒杀) {

            if (flashSaleGoods.get() == null) {
                ToastUtils.showShort("秒杀参数异常");
                return;
            }
            rushToBuyFlashSaleGoods(flashSaleGoods.get().getFlashSaleGoodsVOS().get(0).getId(), productAddCartBaseRequest.getGoodsInfos().get(0).getBuyCount());
            return;
        }

        productBuy(productAddCartBaseRequest);
    }

    public void rushToAppointmentGoods() {

        // The appointment id is read through goodsInfo's appointment VO, so the product must be
        // loaded with that data present.
        RushToAppointmentGoodsRequest rushToAppointmentGoodsRequest = new RushToAppointmentGoodsRequest(goodsInfo.get().getAppointmentSaleVO().getAppointmentSaleGood().getAppointmentSaleId(), sku.get());

        BaseRepository.getInstance(this).rushToAppointmentGoods("https://api.mall.example" + Api.MarkPath.PRODUCT_ADDRESS_RUSHTOAPPOINTMENT,
                new Builder().marketToBody(rushToAppointmentGoodsRequest))
                .subscribe(new Consumer<ResultBaseBeanProduct>() {
                    @Override
                    public void accept(ResultBaseBeanProduct bean) throws Exception {

                        // The server message is shown whether or not the reservation succeeded.
                        ToastUtils.showShort(bean.getMessage());

                        if (AppUtil.productRequestIsSuccess(bean)) {

                            // After a successful reservation, one unit at price is added to the
                            // cart, and the reserved flag is set in both the event and the field
                            // so buyClick blocks a second reservation.
                            ProductAddCartRequest productAddCartenty = new ProductAddCartRequest(sku.get(), new BigDecimal(price.get()), 1, goodsInfo.get().getGoodsId(), goodsInfo.get().getGoodsInfoName());
                            List<ProductAddCartRequest> goodsInfoList = new ArrayList<>();
                            goodsInfoList.add(productAddCartenty);
                            ProductAddCartBaseRequest productAddCartBaseRequest = new ProductAddCartBaseRequest(goodsInfoList);

                            uc.isSubscriptionFlag.setValue(true);
                            isSubscriptionFlag.set(true);
                            addCart(productAddCartBaseRequest);
                        }
                    }
                });
    }

    /**
     * 加入购物车
     */
    public void addCart(ProductAddCartBaseRequest productAddCartBaseRequest) {

        // Sends the batch add. On a response it closes the spec and add-cart popups (the buy popup
        // is left alone), tracks the first item, shows the server message and refreshes the cart
        // count. A thrown error is logged and shown as a toast.
        BaseRepository.getInstance(this).batchAdd("https://api.mall.example" + Api.MarkPath.PRODUCT_ADDRESS_BATCHADD,
                new Builder().marketToBody(productAddCartBaseRequest)
        ).subscribe(new Consumer<ResultBaseBeanProduct>() {
            @Override
            public void accept(ResultBaseBeanProduct bean) {
                if (mcustomPopupWindow != null && mcustomPopupWindow.isShowing()) {
                    mcustomPopupWindow.dismiss();
                }
                if (mcustomPopupWindowForAddCart != null && mcustomPopupWindowForAddCart.isShowing()) {
                    mcustomPopupWindowForAddCart.dismiss();
                }

                // A tracking JSONException is printed only, so the cart refresh below still runs.
                try {
                    track("addToCart", getComJSONObjec()
                            .put("goodsinfor_id_var", productAddCartBaseRequest.getGoodsInfos().get(0).getGoodsInfoId())
                            .put("goods_id_var", productAddCartBaseRequest.getGoodsInfos().get(0).getSpuId())
                            .put("productName_var", productAddCartBaseRequest.getGoodsInfos().get(0).getGoodsName())
                            .put("quantity_var", productAddCartBaseRequest.getGoodsInfos().get(0).getBuyCount() + "")
                            .put("price_var", productAddCartBaseRequest.getGoodsInfos().get(0).getPrice().doubleValue() + "")
                    );
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("***", new Gson().toJson(bean));
                ToastUtils.showShort(bean.getMessage());
                queryCartNum();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i("***", String.valueOf(throwable.getMessage()));
                ToastUtils.showShort(throwable.getMessage());
            }
        });
    }

    /**
     * 查询当前购物车商品数量
     */
    public void queryCartNum() {

        // Publishes the server's cart count to cartNum. Failures are only logged, so the previous
        // count stays.
        BaseRepository.getInstance(this).countGoods("https://api.mall.example/site/countGoods").subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                Log.i("***", integer + "");

                cartNum.set(integer);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i("***", String.valueOf(throwable.getMessage()));
            }
        });
    }

    /**
     * 校验商品规则限制
     *
     * @param productAddCartBaseRequest
     */
    public void productBuy(ProductAddCartBaseRequest productAddCartBaseRequest) {

        // Builds the order check from the first item only: its buy count and sku go into one trade
        // item. That item is flagged as booking or appointment goods when the matching id is
        // positive; for example, bookingSaleId 12 sets bookingSaleGoods true with id 12, while
        // null or 0 leaves the flags untouched.
        ProductBuyRequest productBuyRequest = new ProductBuyRequest();

        ProductBuyRequest.TradeItemsBean productBuyTradeItemBean = new ProductBuyRequest.TradeItemsBean();
        List<ProductBuyRequest.TradeItemsBean> list = new ArrayList<>();
        productBuyTradeItemBean.setNum(productAddCartBaseRequest.getGoodsInfos().get(0).getBuyCount());
        productBuyTradeItemBean.setSkuId(productAddCartBaseRequest.getGoodsInfos().get(0).getGoodsInfoId());

        if (bookingSaleId.get() != null && bookingSaleId.get() > 0) {
            productBuyTradeItemBean.setBookingSaleGoods(true);
            productBuyTradeItemBean.setBookingSaleId(bookingSaleId.get());
        }
        if (appointmentSaleId.get() != null && appointmentSaleId.get() > 0) {
            productBuyTradeItemBean.setAppointmentSaleId(appointmentSaleId.get());
            productBuyTradeItemBean.setAppointmentSaleGoods(true);
        }

        list.add(productBuyTradeItemBean);

        if (mproductAddressBean.get() != null) {
            ProductBuyRequest.Consignee consignee = new ProductBuyRequest.Consignee();
            consignee.setProvinceId(mproductAddressBean.get().getProvinceId());
            consignee.setCityId(mproductAddressBean.get().getCityId());
            consignee.setAreaId(mproductAddressBean.get().getAreaId());
            consignee.setStreetId(mproductAddressBean.get().getStreetId());
        }
        // The same one-item list is set as both tradeItems and tradeItemRequests. The request
        // object built here is passed unchanged to immediateBuy once the check passes.
        productBuyRequest.setForceConfirm(false);
        productBuyRequest.setTradeItems(list);
        productBuyRequest.setTradeItemRequests(list);

        BaseRepository.getInstance(this)
                .checkGoods("https://api.mall.example" + Api.MarkPath.PRODUCT_GOODS_CHECK,
                        new Builder().marketToBody(productBuyRequest))
                .subscribe(new Consumer<ResultBaseBeanProduct>() {
                    @Override
                    public void accept(ResultBaseBeanProduct bean) throws Exception {

                        if (AppUtil.productRequestIsSuccess(bean)) {

                            // immediateBuy is asynchronous, so the buy popup closes right after
                            // the order request is sent, before its result arrives. A failed check
                            // keeps the popup open and shows the server message.
                            immediateBuy(productBuyRequest);

                            if (mcustomPopupWindowForBuy != null) {
                                mcustomPopupWindowForBuy.dismiss();
                            }
                        } else {

                            ToastUtils.showShort(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("***", String.valueOf(throwable.getMessage()));
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    public void immediateBuy(ProductBuyRequest productBuyRequest) {

        // Places the order. On success it dismisses the buy and spec popups and opens the order
        // page with a unique rand_t. A rejected order shows the server message; a thrown error is
        // only logged.
        BaseRepository.getInstance(this)
                .immediateBuy(
                        "https://api.mall.example" + Api.MarkPath.PRODUCT_GOODS_IMMEDIATEBUY,
                        new Builder().marketToBody(productBuyRequest))
                .subscribe(new Consumer<ResultBaseBeanProduct>() {
                    @Override
                    public void accept(ResultBaseBeanProduct bean) throws Exception {
                        if (AppUtil.productRequestIsSuccess(bean)) {

                            if (mcustomPopupWindowForBuy != null) {
                                mcustomPopupWindowForBuy.dismiss();
                            }
                            if (mcustomPopupWindow != null) {
                                mcustomPopupWindow.dismiss();
                            }

                            openPage(
                                    "https://h5.mall.example" + Api.MarkPath.PRODUCT_ORDER + "&rand_t=" + new Date().getTime(),
                                    "确认订单",
                                    "goodsInfoClick",
                                    "商品详情",
                                    "跳转到确认订单点击");

                        } else {
                            ToastUtils.showShort(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        Log.i("***", String.valueOf(throwable.getMessage()));
                    }
                });
    }


    /**
     * Stores the returned string in fuwuDes and signals showFuWuDes with false. Does nothing while
     * sku is null.
     */
    public void findPointsGoodsBySkuId() {
        if (sku.get() == null) {
            return;
        }
        BaseRepository.getInstance(this).findPointsGoodsBySkuId("https://api.mall.example" + Api.MarkPath.PRODUCT_IS_POINTGOODS + sku.get())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        fuwuDes.set(s);
                        uc.showFuWuDes.setValue(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("***", String.valueOf(throwable.getMessage()));
                    }
                });
    }

    /**
     * Posts the sku in a StoreInfoRequest, publishes the store info and signals showFuWuDes with
     * true. Failures are only logged.
     */
    public void storeInfoBySkuId() {
        if (sku.get() == null) {
            return;
        }
        StoreInfoRequest storeInfoRequest = new StoreInfoRequest();
        storeInfoRequest.setSkuId(sku.get());
        BaseRepository.getInstance(this).storeInfoBySkuId("https://api.mall.example/store/storeInfoBySkuId",
                new Builder().marketToBody(storeInfoRequest))
                .subscribe(new Consumer<ProductStoreInfoBean>() {
                    @Override
                    public void accept(ProductStoreInfoBean productStoreInfoBean) throws Exception {

                        productStoreInfo.set(productStoreInfoBean);
                        uc.productStoreInfo.setValue(productStoreInfoBean);
                        uc.showFuWuDes.setValue(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("***", String.valueOf(throwable.getMessage()));

                    }
                });
    }

    /**
     * 查询收货地址（收货地址管理）
     */
    public void addressList(boolean isRefreShCach) {

        // Stores the server list. With isRefreShCach false, it then starts the product load using
        // the default address; with true, only the list is refreshed. On error the product loads
        // without a region regardless of the flag, so an error during the background refresh runs
        // dataInitStart a second time.
        BaseRepository.getInstance(this).addressList("https://api.mall.example/customer/addressList").subscribe(new Consumer<List<ProductAddressBean>>() {
            @Override
            public void accept(List<ProductAddressBean> productAddressBean) {

                addressList.set(productAddressBean);

                if (!isRefreShCach) {
                    dataInitStart(getDefaultAddress(productAddressBean));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i("***", String.valueOf(throwable.getMessage()));
                dataInitStart(null);
                ToastUtils.showShort(throwable.getMessage());
            }
        });
    }

    /**
     * 获取前3条评价
     */
    public void top3EvaluateAndPraiseBySkuId() {

        if (sku.get() == null) {
            return;
        }
        // Fetches the top three reviews for the sku into both the field and the event. Errors are
        // logged and shown as a toast.
        BaseRepository.getInstance(this).top3EvaluateAndPraiseBySkuId("https://api.mall.example/goodsDetailEvaluate/top3EvaluateAndPraiseBySkuId/" + sku.get())
                .subscribe(new Consumer<ProductGoodsEvaluateBean>() {
                    @Override
                    public void accept(ProductGoodsEvaluateBean bean) {

                        productGoodsEvaluateBean.set(bean);
                        uc.productGoodsEvaluate.setValue(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("***", String.valueOf(throwable.getMessage()));
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    public void goodsDetailProper() {

        // Loads the spec/detail properties for the sku into both the field and
        // uc.productGoodsDetail.
        BaseRepository.getInstance(this).goodsDetailProper("https://api.mall.example/goods/goodsDetailProper/" + sku.get())
                .subscribe(new Consumer<ProductGoodsDetailBean>() {
                    @Override
                    public void accept(ProductGoodsDetailBean productGoodsDetailBean) {

                        productGoodsDetail.set(productGoodsDetailBean);
                        uc.productGoodsDetail.setValue(productGoodsDetailBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("***", String.valueOf(throwable.getMessage()));
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    /**
     * 数据初始化就绪
     */
    public void dataInitReday() {

        // Address sources are tried in order: the device cache under MARKET_ADDRESS, then the
        // in-memory addressList, then the server. The cast is unchecked, so the cached value must
        // be a list of ProductAddressBean.
        List<ProductAddressBean> productAddressBeans = (List<ProductAddressBean>) DataHelper.getDeviceData(Utils.getContext(), Api.PHConstant.MARKET_ADDRESS);

        if (productAddressBeans == null || productAddressBeans.isEmpty()) {
            productAddressBeans = addressList.get();
        }

        if (productAddressBeans == null || productAddressBeans.isEmpty()) {
            addressList(false);
        } else {
            // With a local list, the product loads at once using its default address. The list is
            // re-fetched 3 seconds later in refresh mode, which updates addressList without
            // reloading the product.
            dataInitStart(getDefaultAddress(productAddressBeans));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addressList(true);
                }
            }, 3000);
        }

        // The cart count is queried 200 ms later on every path, whether or not the address came
        // from the server.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                queryCartNum();
            }
        }, 200);
    }

    public void dataInitStart(ProductAddressBean productAddressBean) {

        // Without an address, the product is queried with no region. Otherwise the address is
        // remembered for productBuy and its province, city and area ids are passed as strings.
        if (productAddressBean == null) {
            queryProductBySkuId(null, null, null);
        } else {
            mproductAddressBean.set(productAddressBean);
            queryProductBySkuId(String.valueOf(productAddressBean.getProvinceId()), String.valueOf(productAddressBean.getCityId()), String.valueOf(productAddressBean.getAreaId()));
        }
        // Reviews are requested 100 ms after the product query is sent; neither waits for the
        // other's result.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                top3EvaluateAndPraiseBySkuId();
            }
        }, 100);
    }

    /**
     * Starts the secondary queries at 200, 250 and 300 ms: store info, then spec details, then
     * points goods together with follow state. Callers trigger this separately from dataInitReday.
     */
    public void dataInitOtherData() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                storeInfoBySkuId();
            }
        }, 200);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                goodsDetailProper();
            }
        }, 250);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findPointsGoodsBySkuId();
                goodsFollows();
            }
        }, 300);

    }

    /**
     * Returns the first address whose isDefaltAddress equals 1, or the first entry if none does,
     * or null for a null or empty list. For example, flags [0, 1, 1] pick index 1, and [0, 0] pick
     * index 0.
     */
    public ProductAddressBean getDefaultAddress(List<ProductAddressBean> productAddressBeans) {

        if (productAddressBeans == null || productAddressBeans.isEmpty()) {
            return null;
        }
        int num = -1;
        for (int i = 0; i < productAddressBeans.size(); i++) {
            if (productAddressBeans.get(i).getIsDefaltAddress() == 1) {
                num = i;
                break;
            }
        }
        if (num < 0) {
            return productAddressBeans.get(0);
        } else {
            return productAddressBeans.get(num);
        }
    }

    public void goodsFollows() {
        if (sku.get() == null) {
            return;
        }

        GoodsFollowRequest goodsFollowRequest = new GoodsFollowRequest();
        goodsFollowRequest.setGoodsInfoId(sku.get());

        // Fetches the follow state for the sku, which collectClick needs before it can toggle.
        // Failures show the throwable message.
        BaseRepository.getInstance(this)
                .goodsFollows("https://api.mall.example" + Api.MarkPath.PRODUCT_GOODS_FOLLOWS, new Builder().marketToBody(goodsFollowRequest))
                .subscribe(new Consumer<ProductIsCollectBean>() {
                    @Override
                    public void accept(ProductIsCollectBean bean) throws Exception {
                        productIsCollectBean.set(bean);
                        uc.productIsCollectBean.setValue(bean);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    /**
     * 获取商品信息
     */
    public void queryProductBySkuId(String provinceId, String cityId, String areaId) {

        if (sku.get() == null) {
            return;
        }

        // The request bean is a shared field, and region ids are overwritten only when non-empty.
        // A call with nulls therefore keeps any region set by an earlier call, and only a first
        // call with nulls sends no region at all.
        productAddCartRequestBean.setSkuId(sku.get());
        if (!StringUtils.isEmpty(provinceId)) {
            productAddCartRequestBean.setProvinceId(provinceId);
        }
        if (!StringUtils.isEmpty(cityId)) {
            productAddCartRequestBean.setCityId(cityId);
        }
        if (!StringUtils.isEmpty(areaId)) {
            productAddCartRequestBean.setAreaId(areaId);
        }

        BaseRepository.getInstance(this)
                .spusIgnorePointGoods("https://api.mall.example" + Api.MarkPath.PRODUCT_GOODS_DETAILBYAREA,
                        new Builder().marketToBody(productAddCartRequestBean))
                .subscribe(new Consumer<ProductInfoBean>() {
                    @Override
                    public void accept(ProductInfoBean productInfoBean) {

                        // The subtitle becomes youjiStr when present and non-empty; otherwise
                        // youjiStr is cleared to an empty string.
                        productInfo.set(productInfoBean);
                        if (productInfo.get() != null && productInfo.get().getGoods() != null && productInfo.get().getGoods().getGoodsSubtitle() != null && !TextUtils.isEmpty(productInfo.get().getGoods().getGoodsSubtitle())) {
                            youjiStr.set(productInfo.get().getGoods().getGoodsSubtitle());
                        } else {
                            youjiStr.set("");
                        }

                        // With no image list, a single image is built from the goods main image.
                        // If goods is also null, an empty list is published.
                        if (productInfoBean.getImages() == null || productInfoBean.getImages().isEmpty()) {
                            List<ProductInfoBean.ImagesBean> imagesBeans = new ArrayList<>();
                            ProductInfoBean.ImagesBean imagesBean = new ProductInfoBean.ImagesBean();
                            if (productInfoBean.getGoods() != null) {
                                imagesBean.setArtworkUrl(productInfoBean.getGoods().getGoodsImg());
                                imagesBeans.add(imagesBean);
                            }
                            uc.productInfoImg.setValue(imagesBeans);
                        } else {
                            uc.productInfoImg.setValue(productInfoBean.getImages());
                        }

                        // Picks the entry matching the current sku and publishes it. The default
                        // spec name below is then derived from it.
                        ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean goodsInfosBeanBySku = AppUtil.getGoodsInfosBeanBySku(sku.get(), productInfoBean);
                        goodsInfo.set(goodsInfosBeanBySku);
                        uc.goodsInfo.setValue(goodsInfosBeanBySku);


                        guiGeStr.set(AppUtil.getDefaultGuigeNameOld(productInfoBean, goodsInfo.get()));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("***", String.valueOf(throwable.getMessage()));
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }
}

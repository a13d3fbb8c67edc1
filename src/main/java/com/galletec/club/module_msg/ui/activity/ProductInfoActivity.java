/*
 * Shows the detail page for the SKU passed in as skuId, driving its views from the view model's
 * observable fields and LiveData events. initData reports a page view, lays out the scrolling tab
 * header in viewInit, then starts loading through the view model and subscribes to RxBus so that a
 * posted goods info reloads the page for that SKU; onResume also calls dataInitReday every time
 * the activity comes back. When goods info arrives, the goodsInfo observer fills coupons, then
 * productTypeContal picks one sale mode (marketing label, appointment, booking or plain) and its
 * helper sets the status panel, countdown, struck-through price and buy button. That helper writes
 * the chosen ProductTypeEnum into the view model, and later callbacks and observers read it back.
 * The RxBus subscription is kept in subscribeNew and removed in onDestroy.
 */
package com.galletec.club.module_msg.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.arch.lifecycle.Observer;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.collection.GrowingIO;
import com.gyf.immersionbar.ImmersionBar;
import com.galletec.club.module_base.base.BaseActivity;
import com.galletec.club.module_base.http.bean.resouse.FlashSaleGoodsBean;
import com.galletec.club.module_base.http.bean.resouse.ProductGoodsDetailBean;
import com.galletec.club.module_base.http.bean.resouse.ProductGoodsEvaluateBean;
import com.galletec.club.module_base.http.bean.resouse.ProductInfoBean;
import com.galletec.club.module_base.http.bean.resouse.ProductIsCollectBean;
import com.galletec.club.module_base.http.bean.resouse.ProductStoreInfoBean;
import com.galletec.club.module_base.http.bean.resouse.ProductTypeEnum;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_base.util.DateUtil;
import com.galletec.club.module_base.util.cusinterface.ShowTypeAndProceCallBack;
import com.galletec.club.module_base.util.cusinterface.TimeCallBack;
import com.galletec.club.module_msg.BR;
import com.galletec.club.module_msg.R;
import com.galletec.club.module_msg.databinding.ActiveProductInfoBinding;
import com.galletec.club.module_msg.ui.apdapter.EvaluateImgAdapter;
import com.galletec.club.module_msg.ui.apdapter.ProductInfoCupAdapter;
import com.galletec.club.module_msg.ui.apdapter.ProductInfoMarkingAdapter;
import com.galletec.club.module_msg.ui.viewmodel.ProductInfoModel;

import idea.analyzesystem.scrollview.IdeaScrollView;
import idea.analyzesystem.scrollview.IdeaViewPager;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;

/**
 * Registered under this ARouter path; the caller supplies skuId as an extra, which the generated
 * injector in this package copies into the field below.
 */
@Route(path = "/product/ProducInfo")
public class ProductInfoActivity extends BaseActivity<ActiveProductInfoBinding, ProductInfoModel> {
    /**
     * Package-visible, not private, so the generated injector can assign it directly;
     * refershDataSkuChange overwrites it whenever RxBus delivers a new goods info.
     */
    @Autowired(name = "skuId")
    String skuId;
    /**
     * Looked up in viewInit and handed to the scroll view together with the header offset.
     */
    private IdeaViewPager viewPager;
    /**
     * Gate shared by the scroll listeners and radioGroupListener: while false, checking a tab only
     * recolours the buttons and does not call setPosition, so a tab change caused by scrolling
     * does not scroll the page back.
     */
    private boolean isNeedScrollTo = true;
    /**
     * Holds the RxBus subscription from refershDataSkuChange so onDestroy can remove it by
     * reference.
     */
    private Disposable subscribeNew;
    /**
     * Scroll fraction at which setRadioButtonTextColor last repainted the tabs; radioGroupListener
     * also uses it as the alpha for tab colours, so while it is still 0 the colours that listener
     * sets have alpha 0.
     */
    private float currentPercentage = 0;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout whose generated binding class is ActiveProductInfoBinding, the type of the
        // binding field used throughout.
        return R.layout.active_product_info;
    }

    @Override
    public int initVariableId() {
        // Binding variable id under which the view model is bound into that layout.
        return BR.viewModel;
    }

    //加载商品的分类的按钮
    public void productTypeContal(ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean bean) {
        // Called from the goodsInfo observer for each goods info. The add-to-cart button and the
        // middle status step are made visible first, because the full-payment booking case and the
        // marketing-label case hide them. Then extra rows are shown and one sale mode is chosen in
        // fixed order: a marketing label found by AppUtil first, then an appointment VO, then a
        // booking VO, else plain goods.
        final ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean marketLabs = AppUtil.getMarketingLabel(bean);
        binding.productInfoAddcartTxt.setVisibility(View.VISIBLE);
        binding.productInfoStatuKey2Lay.setVisibility(View.VISIBLE);
        binding.productInfoStatuKey2View.setVisibility(View.VISIBLE);
        //拼团
        if (bean.getGrouponLabel() != null) {
            // A group-buy label shows its row and switches the struck-through price to market
            // price; the branches below call linePriceContral again, and the last call decides the
            // text.
            binding.productInfoPingtuanLay.setVisibility(View.VISIBLE);
            linePriceContral(false);
        }
        // The label list appears only when labels exist and getMarketingLabel found none; when a
        // marketing label was found, the list row is hidden even though labels exist.
        if (bean.getMarketingLabels() != null && !bean.getMarketingLabels().isEmpty() && marketLabs == null) {
            binding.productInfoMarkingLay.setVisibility(View.VISIBLE);
            // If this filtered list comes back null or empty, the row stays visible but the
            // recycler gets no new adapter.
            List<ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean> markingNoMs = AppUtil.getMarketingLabelNoMiaoSha(bean);
            if (markingNoMs != null && !markingNoMs.isEmpty()) {
                ProductInfoMarkingAdapter markingAdapter = new ProductInfoMarkingAdapter(markingNoMs);
                binding.productMarkingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                binding.productMarkingRecyclerView.setAdapter(markingAdapter);
                markingAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                markingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Every row opens the same marketing dialog; the clicked position is not
                        // passed on.
                        viewModel.showMarkingDialog();
                    }
                });
                // Height is 65 raw pixels per label, not dp, so three labels give a 195-pixel
                // list; the width wraps its content.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, markingNoMs.size() * 65);
                binding.productMarkingRecyclerView.setLayoutParams(params);
                // With labels listed, the struck-through price shows the line price.
                linePriceContral(true);
            }
        } else {
            binding.productInfoMarkingLay.setVisibility(View.GONE);
        }
        if (marketLabs != null) {
            //营销类型秒杀
            viewModel.marketingLabel.set(marketLabs);
            // The marketing label is stored first because the flashSaleGoods observer reads its
            // end time for the countdown once the flash-sale request made inside msStatusContarl
            // answers.
            msStatusContarl(bean);
            // The price callback in the goodsInfo observer checks for this type and then leaves
            // the flash-sale price alone.
            viewModel.productTypeEnum.set(ProductTypeEnum.秒杀);
        } else if (bean.getAppointmentSaleVO() != null) {
            //预约
            yyStatusContarl(bean);
        } else if (bean.getBookingSaleVO() != null) {
            //预售
            ysProductStatusContarl(bean);
        } else {
            //普通商品
            binding.productInfoYuyueLay.setVisibility(View.GONE);
            binding.productViewDefault.setVisibility(View.VISIBLE);
            binding.productStatusLay.setVisibility(View.GONE);
            // Plain goods: the status panel is hidden and the default view shown. The
            // isDistributor observer can still overwrite this type with the distribution constant
            // when the goods qualify.
            viewModel.productTypeEnum.set(ProductTypeEnum.普通商品);
            linePriceContral(true);
            //判断是否是普通商品下的分销
            viewModel.loginIsDistributor();
        }
    }

    /**
     * Shows the struck-through reference price, the line price when islinePrice is true and the
     * market price otherwise, as ¥ plus formatNum_2. A null or zero price hides the text view
     * instead. It reads viewModel.goodsInfo, so that field must already hold the goods before any
     * sale-mode method runs.
     */
    public void linePriceContral(boolean islinePrice) {
        if (islinePrice) {
            if (viewModel.goodsInfo.get().getLinePrice() != null && viewModel.goodsInfo.get().getLinePrice().doubleValue() != 0) {
                binding.productInfoLinepriceTxt.setText("¥" + AppUtil.formatNum_2(viewModel.goodsInfo.get().getLinePrice().doubleValue()));
                // setFlags replaces the whole flag set, which is why ANTI_ALIAS_FLAG is passed
                // again together with STRIKE_THRU_TEXT_FLAG.
                binding.productInfoLinepriceTxt.getPaint().setAntiAlias(true);
                binding.productInfoLinepriceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                binding.productInfoLinepriceTxt.setVisibility(View.GONE);
            }
        } else {
            if (viewModel.goodsInfo.get().getMarketPrice() != null && viewModel.goodsInfo.get().getMarketPrice().doubleValue() != 0) {
                binding.productInfoLinepriceTxt.setText("¥" + AppUtil.formatNum_2(viewModel.goodsInfo.get().getMarketPrice().doubleValue()));
                binding.productInfoLinepriceTxt.getPaint().setAntiAlias(true);
                binding.productInfoLinepriceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                binding.productInfoLinepriceTxt.setVisibility(View.GONE);
            }
        }
    }

    //秒杀状态控制
    public void msStatusContarl(ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean bean) {
        // Marketing-label mode strikes through the market price, lets the shared helper fill the
        // status panel with step 0 highlighted, then asks the view model for flash-sale goods by
        // goods id; the flashSaleGoods observer fills in price, sold share and countdown.
        linePriceContral(false);
        setProductStatusToShowView(0, "秒杀", bean);
        viewModel.flashSaleGoodsInfo(bean.getGoodsId());
    }

    /**
     * Booking mode. The panel is shown only when AppUtil reports the in-presale status.
     * bookingType 1 runs the deposit flow, counting down to the deposit end time. bookingType 0
     * runs the full-payment flow, counting down to the booking end time. Any other type or status
     * falls back to the plain layout.
     */
    public void ysProductStatusContarl(ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean bean) {
        // The title is written before the status check, so it is also set on the fallback path
        // where the panel ends up hidden.
        binding.productStatusTitile.setText("预定中");
        String status = AppUtil.getBookingSaleStatus(bean.getBookingSaleVO());

        if ("预售中".equals(status)) {
            binding.productStatusLay.setVisibility(View.VISIBLE);
            // The booking id is kept in the view model; this chain and the ones below need
            // bookingSaleGoods to be non-null.
            viewModel.bookingSaleId.set(bean.getBookingSaleVO().getBookingSaleGoods().getBookingSaleId());
            binding.productStatusXsNumTxt.setVisibility(View.VISIBLE);
            // The count is concatenated as is, so a count of 50 reads 限量发售50件 售完为止.
            binding.productStatusXsNumTxt.setText("限量发售" + bean.getBookingSaleVO().getBookingSaleGoods().getCanBookingCount() + "件 售完为止");
            if (bean.getBookingSaleVO().getBookingType() == 1) {
                linePriceContral(true);
                binding.productInfoStatusTitleDes.setText("开售后凭资格预约购买");
                viewModel.productTypeEnum.set(ProductTypeEnum.预售定金);
                binding.productInfoDjysTxt.setVisibility(View.VISIBLE);
                // Deposit text pairs the hand-sel price with the inflation price it offsets, each
                // passed through formatNum_2; both prices must be non-null for doubleValue.
                binding.productInfoDjysTxt.setText("¥" + AppUtil.formatNum_2(bean.getBookingSaleVO().getBookingSaleGoods().getHandSelPrice().doubleValue()) + "定金可抵" + "¥" + AppUtil.formatNum_2(bean.getBookingSaleVO().getBookingSaleGoods().getInflationPrice().doubleValue()));
                setProductStatusToShowView(0, "预售定金", bean);
                // The countdown runs from the view model's server time to the deposit end. The
                // callback starts the countdown view with onTickInt and shows the day subtitle
                // only when days is above 0.
                AppUtil.startAndEndTimeCompareShow(viewModel.serviceTime.get(), DateUtil.strTimeToDate(bean.getBookingSaleVO().getHandSelEndTime()), new TimeCallBack() {
                    @Override
                    public void callBack(int days, long time, long onTickInt) {
                        binding.cvCountdownView.start(onTickInt);
                        if (days > 0) {
                            binding.productStatusSubtitile.setVisibility(View.VISIBLE);
                            binding.productStatusSubtitile.setText("距预定结束" + days + "天");
                        } else {
                            binding.productStatusSubtitile.setVisibility(View.GONE);
                        }
                    }
                });
            } else if (bean.getBookingSaleVO().getBookingType() == 0) {
                // The full-payment flow strikes through the market price rather than the line
                // price and relabels the buy button.
                linePriceContral(false);
                binding.productInfoStatusTitleDes.setText("预售规则");
                viewModel.productTypeEnum.set(ProductTypeEnum.预售全款);
                binding.productInfoBuyTxt.setText("全款预定");
                setProductStatusToShowView(0, "预售全款", bean);
                // Same countdown handling as the deposit flow, but ending at the booking end time.
                AppUtil.startAndEndTimeCompareShow(viewModel.serviceTime.get(), DateUtil.strTimeToDate(bean.getBookingSaleVO().getBookingEndTime()), new TimeCallBack() {
                    @Override
                    public void callBack(int days, long time, long onTickInt) {
                        binding.cvCountdownView.start(onTickInt);
                        if (days > 0) {
                            binding.productStatusSubtitile.setVisibility(View.VISIBLE);
                            binding.productStatusSubtitile.setText("距预定结束" + days + "天");
                        } else {
                            binding.productStatusSubtitile.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                // Unknown booking type: plain layout and type, without touching the struck-through
                // price.
                binding.productInfoYuyueLay.setVisibility(View.GONE);
                binding.productViewDefault.setVisibility(View.VISIBLE);
                binding.productStatusLay.setVisibility(View.GONE);
                viewModel.productTypeEnum.set(ProductTypeEnum.普通商品);
            }
        } else {
            //普通商品
            binding.productInfoYuyueLay.setVisibility(View.GONE);
            binding.productViewDefault.setVisibility(View.VISIBLE);
            binding.productStatusLay.setVisibility(View.GONE);
            viewModel.productTypeEnum.set(ProductTypeEnum.普通商品);
            linePriceContral(true);
        }
    }

    //预约状态控制
    public void yyStatusContarl(ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean bean) {
        // Appointment mode, driven by the status string AppUtil derives from the appointment VO.
        // The plain-goods status or an unrecognised status falls back to the plain layout.
        // Otherwise the panel shows the status as its title, and each known phase sets its own
        // countdown target, highlighted step, button text and type. The appointment phase counts
        // to the appointment end, the ended phase to the snap-up start with the button disabled,
        // and the buying phase to the snap-up end with step 1 highlighted.
        String status = AppUtil.getAppointmentStatus(bean.getAppointmentSaleVO());
        if ("普通商品".equals(status)) {
            linePriceContral(true);
            binding.productInfoYuyueLay.setVisibility(View.GONE);
            binding.productViewDefault.setVisibility(View.VISIBLE);
            binding.productStatusLay.setVisibility(View.GONE);
            viewModel.productTypeEnum.set(ProductTypeEnum.普通商品);
        } else {
            linePriceContral(false);
            binding.productInfoStatusTitleDes.setText("开售后即可购买购买");
            // Saved before branching so every non-plain phase has the id; this requires
            // appointmentSaleGood to be non-null.
            viewModel.appointmentSaleId.set(bean.getAppointmentSaleVO().getAppointmentSaleGood().getAppointmentSaleId());
            binding.productInfoYuyueLay.setVisibility(View.VISIBLE);
            binding.productViewDefault.setVisibility(View.GONE);
            binding.productStatusLay.setVisibility(View.VISIBLE);
            binding.productStatusTitile.setText(status);
            if ("预约中".equals(status)) {
                // Checks whether the user has already booked; when the view model posts true, the
                // isSubscriptionFlag observer turns the button into the booked state.
                viewModel.isSubscriptionFlag();
                AppUtil.startAndEndTimeCompareShow(viewModel.serviceTime.get(), DateUtil.strTimeToDate(bean.getAppointmentSaleVO().getAppointmentEndTime()), new TimeCallBack() {
                    @Override
                    public void callBack(int days, long time, long onTickInt) {
                        binding.cvCountdownView.start(onTickInt);
                        if (days > 0) {
                            // Without whole days left, only the prefix is shown and the countdown
                            // view carries the remaining time.
                            binding.productStatusSubtitile.setText("距预定结束" + days + "天");
                        } else {
                            binding.productStatusSubtitile.setText("距预定结束");
                        }
                    }
                });
                setProductStatusToShowView(0, "预约", bean);
                // The button text is set after the helper, which does not touch it for this
                // status.
                binding.productInfoBuyTxt.setText("立即预约");
                viewModel.productTypeEnum.set(ProductTypeEnum.预约中);
            } else if ("预约结束".equals(status)) {
                binding.productStatusDes.setVisibility(View.VISIBLE);
                // Ended phase: grey and unclickable button. The goodsInfo observer later reads the
                // ended type and keeps the button grey and unclickable when no regional
                // restriction applies.
                binding.productInfoBuyTxt.setBackgroundResource(R.drawable.rectangle_gray_18_bg);
                AppUtil.startAndEndTimeCompareShow(viewModel.serviceTime.get(), DateUtil.strTimeToDate(bean.getAppointmentSaleVO().getSnapUpStartTime()), new TimeCallBack() {
                    @Override
                    public void callBack(int days, long time, long onTickInt) {
                        binding.cvCountdownView.start(onTickInt);
                        if (days > 0) {
                            binding.productStatusSubtitile.setVisibility(View.VISIBLE);
                            // Here the subtitle is only the day count, so 3 days shows 3天.
                            binding.productStatusSubtitile.setText(days + "天");
                        } else {
                            binding.productStatusSubtitile.setVisibility(View.GONE);
                        }
                    }
                });
                setProductStatusToShowView(0, "预约", bean);
                binding.productInfoBuyTxt.setClickable(false);
                binding.productInfoBuyTxt.setText("稍后开抢");
                viewModel.productTypeEnum.set(ProductTypeEnum.预约结束);
            } else if ("抢购中".equals(status)) {
                binding.productStatusSubtitile.setVisibility(View.VISIBLE);
                binding.productStatusDes.setVisibility(View.GONE);
                AppUtil.startAndEndTimeCompareShow(viewModel.serviceTime.get(), DateUtil.strTimeToDate(bean.getAppointmentSaleVO().getSnapUpEndTime()), new TimeCallBack() {
                    @Override
                    public void callBack(int days, long time, long onTickInt) {
                        binding.cvCountdownView.start(onTickInt);
                        if (days > 0) {
                            binding.productStatusSubtitile.setText("距抢购结束" + days + "天");
                        } else {
                            binding.productStatusSubtitile.setText("距抢购结束");
                        }
                    }
                });
                // Step index 1 highlights the second step, the snap-up period, instead of the
                // first.
                setProductStatusToShowView(1, "预约", bean);
                // Set explicitly because the ended phase disables the same button, and the views
                // are reused when RxBus reloads another SKU.
                binding.productInfoBuyTxt.setClickable(true);
                binding.productInfoBuyTxt.setText("立即抢购");
                viewModel.productTypeEnum.set(ProductTypeEnum.抢购中);
            } else {
                binding.productInfoYuyueLay.setVisibility(View.GONE);
                binding.productViewDefault.setVisibility(View.VISIBLE);
                binding.productStatusLay.setVisibility(View.GONE);
                viewModel.productTypeEnum.set(ProductTypeEnum.普通商品);
            }
        }
    }

    /**
     * Fills the three-step timeline shared by the sale modes. status picks labels and date ranges,
     * with each date string parsed by DateUtil.strTimeToDate and reformatted by dateTimeToStr.
     * foursection picks the highlighted step (0 the first, 1 the second, 2 the third): that step
     * gets the red background and dark text, and the step just before it the red-grey background.
     * An unrecognised status changes only the row visibility set first, and a foursection outside
     * 0 to 2 leaves the colours as they were.
     */
    public void setProductStatusToShowView(int foursection, String status, ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean bean) {
        // The timeline row is shown first; the marketing-label case hides it again and shows the
        // status panel instead.
        binding.productInfoYuyueLay.setVisibility(View.VISIBLE);
        switch (status) {
            // The appointment case reads appointmentSaleVO; the two booking cases read
            // bookingSaleVO, so the matching VO must be non-null.
            case "预约":
                binding.productInfoAddcartTxt.setVisibility(View.GONE);
                binding.productInfoStatuKey1Txt.setText("预约");
                binding.productInfoStatuKey2Txt.setText("抢购");
                binding.productInfoStatuKey3Txt.setText("开始发货");
                binding.productInfoStatuValue1Txt.setText(DateUtil.dateTimeToStr(DateUtil.strTimeToDate(bean.getAppointmentSaleVO().getAppointmentStartTime())) + " - " + DateUtil.dateTimeToStr(DateUtil.strTimeToDate(bean.getAppointmentSaleVO().getAppointmentEndTime())));
                binding.productInfoStatuValue2Txt.setText(DateUtil.dateTimeToStr(DateUtil.strTimeToDate(bean.getAppointmentSaleVO().getSnapUpStartTime())) + " - " + DateUtil.dateTimeToStr(DateUtil.strTimeToDate(bean.getAppointmentSaleVO().getSnapUpEndTime())));
                binding.productInfoStatuValue3Txt.setText(DateUtil.dateTimeToStr(DateUtil.strTimeToDate(bean.getAppointmentSaleVO().getDeliverTime())));
                break;
            case "预售定金":
                binding.productInfoBuyTxt.setText("支付定金");
                binding.productInfoAddcartTxt.setVisibility(View.GONE);
                binding.productInfoStatuKey1Txt.setText("支付定金");
                binding.productInfoStatuKey2Txt.setText("支付尾款");
                binding.productInfoStatuKey3Txt.setText("开始发货");
                binding.productInfoStatuValue1Txt.setText(DateUtil.dateTimeToStr(DateUtil.strTimeToDate(bean.getBookingSaleVO().getHandSelStartTime())) + " - " + DateUtil.dateTimeToStr(DateUtil.strTimeToDate(bean.getBookingSaleVO().getHandSelEndTime())));
                binding.productInfoStatuValue2Txt.setText(DateUtil.dateTimeToStr(DateUtil.strTimeToDate(bean.getBookingSaleVO().getTailStartTime())) + " - " + DateUtil.dateTimeToStr(DateUtil.strTimeToDate(bean.getBookingSaleVO().getTailEndTime())));
                binding.productInfoStatuValue3Txt.setText(DateUtil.dateTimeToStr(DateUtil.strTimeToDate(bean.getBookingSaleVO().getDeliverTime())));
                break;
            case "预售全款":
                // Full payment has no separate middle step, so its key layout and divider are
                // hidden; productTypeContal makes them visible again on the next load.
                binding.productInfoStatuKey1Txt.setText("支付全款");
                binding.productInfoStatuKey3Txt.setText("开始发货");
                binding.productInfoAddcartTxt.setVisibility(View.GONE);
                binding.productInfoStatuKey2Lay.setVisibility(View.GONE);
                binding.productInfoStatuKey2View.setVisibility(View.GONE);
                binding.productInfoStatuValue1Txt.setText(DateUtil.dateTimeToStr(DateUtil.strTimeToDate(bean.getBookingSaleVO().getBookingStartTime())) + " - " + DateUtil.dateTimeToStr(DateUtil.strTimeToDate(bean.getBookingSaleVO().getBookingEndTime())));
                binding.productInfoStatuValue3Txt.setText(DateUtil.dateTimeToStr(DateUtil.strTimeToDate(bean.getBookingSaleVO().getDeliverTime())));
                break;
            case "秒杀":
                binding.productStatusTitile.setText("限时秒杀");
                binding.productStatusDes.setVisibility(View.GONE);
                binding.productInfoAddcartTxt.setVisibility(View.GONE);
                binding.productInfoBuyTxt.setText("立即抢购");
                // This sale price is later replaced by the flash-sale price in the flashSaleGoods
                // observer.
                binding.productInfoPriceTxt.setText(AppUtil.formatNum_2(bean.getSalePrice().doubleValue()));
                binding.productInfoYuyueLay.setVisibility(View.GONE);
                binding.productStatusLay.setVisibility(View.VISIBLE);
                break;
        }
        // Colour pass runs after the labels regardless of status.
        switch (foursection) {
            case 0:
                binding.productInfoStatuKey1Txt.setBackgroundResource(R.drawable.bg_red_shadow);
                binding.productInfoStatuValue1Txt.setTextColor(getResources().getColor(R.color.color_1A1A1A));
                binding.productInfoStatuKey2Txt.setBackgroundResource(R.drawable.bg_gray_shadow);
                binding.productInfoStatuValue2Txt.setTextColor(getResources().getColor(R.color.color_999999));
                binding.productInfoStatuKey3Txt.setBackgroundResource(R.drawable.bg_gray_shadow);
                binding.productInfoStatuValue3Txt.setTextColor(getResources().getColor(R.color.color_999999));
                break;
            case 1:
                binding.productInfoStatuKey1Txt.setBackgroundResource(R.drawable.bg_red_gray_shadow);
                binding.productInfoStatuValue1Txt.setTextColor(getResources().getColor(R.color.color_999999));
                binding.productInfoStatuKey2Txt.setBackgroundResource(R.drawable.bg_red_shadow);
                binding.productInfoStatuValue2Txt.setTextColor(getResources().getColor(R.color.color_1A1A1A));
                binding.productInfoStatuKey3Txt.setBackgroundResource(R.drawable.bg_gray_shadow);
                binding.productInfoStatuValue3Txt.setTextColor(getResources().getColor(R.color.color_999999));
                break;
            case 2:
                binding.productInfoStatuKey1Txt.setBackgroundResource(R.drawable.bg_gray_shadow);
                binding.productInfoStatuValue1Txt.setTextColor(getResources().getColor(R.color.color_999999));
                binding.productInfoStatuKey2Txt.setBackgroundResource(R.drawable.bg_red_gray_shadow);
                binding.productInfoStatuValue2Txt.setTextColor(getResources().getColor(R.color.color_999999));
                binding.productInfoStatuKey3Txt.setBackgroundResource(R.drawable.bg_red_shadow);
                binding.productInfoStatuValue3Txt.setTextColor(getResources().getColor(R.color.color_1A1A1A));
                break;
        }
    }

    @Override
    public void initViewObservable() {
        // Registers one observer per view-model event, each bound to this activity's lifecycle, so
        // they receive values only while it is active and are removed when it is destroyed.
        super.initViewObservable();
        //订阅商品
        viewModel.uc.isSubscriptionFlag.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Only true changes the button; false leaves its text and background as they were.
                if (aBoolean) {
                    binding.productInfoBuyTxt.setText("已预约");
                    binding.productInfoBuyTxt.setBackgroundResource(R.drawable.rectangle_gray_18_bg);
                }
            }
        });
        viewModel.uc.isDistributor.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Distribution display needs an audit value of 2, a positive commission and a true
                // result from the login check. It then replaces whatever sale-mode panel was shown
                // with the default view and sets the distribution type.
                if (viewModel.goodsInfo.get().getDistributionGoodsAudit() == 2 && viewModel.goodsInfo.get().getDistributionCommission() > 0 && aBoolean) {
                    //分销商品区域显示
                    viewModel.isFenXiao.set(true);
                    // The commission appears twice, in the share row and in the rate label that
                    // the marketing-label mode also uses.
                    binding.productInfoFenxiaoZq.setText("分享赚" + AppUtil.formatNum_2(viewModel.goodsInfo.get().getDistributionCommission()));
                    binding.productInfoMiaoshaRate.setText("赚" + AppUtil.formatNum_2(viewModel.goodsInfo.get().getDistributionCommission()));
                    binding.productInfoMiaoshaRate.setVisibility(View.VISIBLE);
                    binding.productInfoYuyueLay.setVisibility(View.GONE);
                    binding.productViewDefault.setVisibility(View.VISIBLE);
                    binding.productStatusLay.setVisibility(View.GONE);
                    viewModel.productTypeEnum.set(ProductTypeEnum.分销);
                } else {
                    // Otherwise only the distribution texts are cleared; the panels and type set
                    // by productTypeContal stay.
                    viewModel.isFenXiao.set(false);
                    binding.productInfoFenxiaoZq.setText("");
                    binding.productInfoMiaoshaRate.setText("");
                }
            }
        });
        viewModel.uc.flashSaleGoods.observe(this, new Observer<FlashSaleGoodsBean>() {
            @Override
            public void onChanged(@Nullable final FlashSaleGoodsBean flashSaleGoodsBean) {
                // Only the first flash-sale goods entry is used, so the list must be non-empty.
                // Its price goes through BigDecimal to a double, is stored as the view-model price
                // and is shown via formatNum_2.
                BigDecimal bigDecimal = new BigDecimal(flashSaleGoodsBean.getFlashSaleGoodsVOS().get(0).getPrice());
                double ms = bigDecimal.doubleValue();
                viewModel.price.set(ms);
                binding.productInfoPriceTxt.setText(AppUtil.formatNum_2(ms));
                int allNum;
                // Sold share = salesVolume / (salesVolume + stock), skipped when the total is 0.
                // The float cast keeps the integer division from truncating to 0. For example, 30
                // sold and 70 in stock gives 30f/100 = 0.3, round(0.3*100) = 30, shown as 已抢30%.
                if ((allNum = flashSaleGoodsBean.getFlashSaleGoodsVOS().get(0).getSalesVolume() + flashSaleGoodsBean.getFlashSaleGoodsVOS().get(0).getStock()) > 0) {
                    double pre = (float) flashSaleGoodsBean.getFlashSaleGoodsVOS().get(0).getSalesVolume() / allNum;
                    binding.productInfoMiaoshaRate.setVisibility(View.VISIBLE);
                    BigDecimal preb = new BigDecimal(Math.round(pre * 100));
                    binding.productInfoMiaoshaRate.setText("已抢" + preb.intValue() + "%");
                }
                // This countdown starts from the flash-sale response's own server time, not the
                // view model's, and ends at the stored marketing label's end time.
                AppUtil.startAndEndTimeCompareShow(DateUtil.strTimeToDate(flashSaleGoodsBean.getServerTime()), DateUtil.strTimeToDate(viewModel.marketingLabel.get().getEndTime()), new TimeCallBack() {
                    @Override
                    public void callBack(int days, long time, long onTickInt) {
                        binding.cvCountdownView.start(onTickInt);
                        if (days > 0) {
                            binding.productStatusSubtitile.setVisibility(View.VISIBLE);
                            binding.productStatusSubtitile.setText("距离结束还剩" + days + "天");
                        } else {
                            binding.productStatusSubtitile.setText("距抢购结束");
                        }
                    }
                });
            }
        });
        viewModel.uc.productInfoImg.observe(this, new Observer<List<ProductInfoBean.ImagesBean>>() {
            @Override
            public void onChanged(@Nullable final List<ProductInfoBean.ImagesBean> imagesBeans) {
                // Banner setup is deferred by 100 ms via postDelayed on the banner view, and
                // imagesBeans must be non-null when it runs. The counter starts at 1/N, for
                // example 1/5 for five images.
                binding.banner.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewModel.imgNumShow.set("1/" + imagesBeans.size());
                        DateUtil.productBannerImg(binding.banner, imagesBeans, "productBanner", "商品详情banner");
                    }
                }, 100);
            }
        });
        viewModel.uc.productGoodsDetail.observe(this, new Observer<ProductGoodsDetailBean>() {
            @Override
            public void onChanged(@Nullable ProductGoodsDetailBean productGoodsDetailBean) {
                // The detail HTML is prefixed with a style block that forces images and divs to
                // 97.5% of the viewport width and hides their overflow. A null bean or empty
                // detail shows the no-description view instead.
                if (productGoodsDetailBean != null && !StringUtils.isEmpty(productGoodsDetailBean.getGoodsDetail())) {
                    binding.productInfoNoDes.setVisibility(View.GONE);
                    binding.productInfoWebview.setVisibility(View.VISIBLE);
                    //不显示滑动条
                    binding.productInfoWebview.setHorizontalScrollBarEnabled(false);
                    binding.productInfoWebview.setVerticalScrollBarEnabled(false);
                    String html = "<style>"
                            + "img {\n" +
                            "  width: 97.5vw !important;\n" +
                            "  height: auto !important;\n" +
                            "  overflow: hidden;\n" +
                            "  display: block;\n" +
                            "}\n" +
                            "div {\n" +
                            "  width: 97.5vw !important;\n" +
                            "  overflow: hidden;\n" +
                            "}"
                            + "</style>"
                            + productGoodsDetailBean.getGoodsDetail();
                    // Loaded as an in-memory HTML string, UTF-8, with no base URL and no history
                    // URL.
                    binding.productInfoWebview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                } else {
                    binding.productInfoNoDes.setVisibility(View.VISIBLE);
                    binding.productInfoWebview.setVisibility(View.GONE);

                }
            }
        });
        // Main render path for each goods info, and order matters here. Coupons come first, then
        // productTypeContal sets productTypeEnum, then the price callback and the buy-button state
        // both read that type. The bean must be non-null.
        viewModel.uc.goodsInfo.observe(this, new Observer<ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean>() {
            @Override
            public void onChanged(@Nullable ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean goodsInfosBean) {
                //优惠券类型加载
                if (goodsInfosBean.getCouponLabels() != null && !goodsInfosBean.getCouponLabels().isEmpty()) {
                    binding.productInfoCupLay.setVisibility(View.VISIBLE);
                    ProductInfoCupAdapter productInfoCupAdapter = new ProductInfoCupAdapter(goodsInfosBean.getCouponLabels());
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ProductInfoActivity.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    binding.productCupRecyclerView.setLayoutManager(linearLayoutManager);
                    binding.productCupRecyclerView.setAdapter(productInfoCupAdapter);
                    productInfoCupAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                } else {
                    binding.productInfoCupLay.setVisibility(View.GONE);
                }

                productTypeContal(goodsInfosBean);
                // AppUtil reports a price for the current spec; it replaces the displayed price
                // via formatNum_1 unless the type is the marketing-label one, whose price comes
                // from the flashSaleGoods observer.
                AppUtil.showTypeAndProceForDialog(goodsInfosBean, new ShowTypeAndProceCallBack() {
                    @Override
                    public void callBack(double price, int typeId) {
                        if (viewModel.productTypeEnum.get() != ProductTypeEnum.秒杀) {
                            viewModel.price.set(price);
                            binding.productInfoPriceTxt.setText(AppUtil.formatNum_1(price));
                        }
                    }
                });

                // Regional restriction applies only to goods of typeId 1 with the restriction flag
                // on, and productInfo must be non-null. When the view model holds an address bean,
                // the restricted row shows and the button is grey and disabled. Otherwise, and for
                // unrestricted goods, the button is grey and disabled only for the
                // ended-appointment type, and red and clickable for every other type.
                if(viewModel.productInfo.get().getGoods().getTypeId() == 1 && viewModel.productInfo.get().isGoodsRegionalSalesRestriction() ){
                    //限售地区
                    if(viewModel.mproductAddressBean.get()!=null){
                        //获取到地区 显示限售
                        binding.productInfoXianshouLay.setVisibility(View.VISIBLE);
                        viewModel.xianshou.set(true);
                        binding.productInfoBuyTxt.setBackgroundResource(R.drawable.rectangle_gray_18_bg);
                        binding.productInfoBuyTxt.setClickable(false);
                    }else{
                        //未获取到地区 默认
                        binding.productInfoXianshouLay.setVisibility(View.GONE);
                        viewModel.xianshou.set(false);
                        binding.productInfoBuyTxt.setBackgroundResource(viewModel.productTypeEnum.get() == ProductTypeEnum.预约结束 ? R.drawable.rectangle_gray_18_bg : R.drawable.rectangle_red_18_bg);
                        binding.productInfoBuyTxt.setClickable(viewModel.productTypeEnum.get() != ProductTypeEnum.预约结束);
                    }
                }else{
                    //不限售
                    binding.productInfoXianshouLay.setVisibility(View.GONE);
                    viewModel.xianshou.set(false);
                    binding.productInfoBuyTxt.setBackgroundResource(viewModel.productTypeEnum.get() == ProductTypeEnum.预约结束 ? R.drawable.rectangle_gray_18_bg : R.drawable.rectangle_red_18_bg);
                    binding.productInfoBuyTxt.setClickable(viewModel.productTypeEnum.get() != ProductTypeEnum.预约结束);
                }
            }
        });

        viewModel.uc.productGoodsEvaluate.observe(this, new Observer<ProductGoodsEvaluateBean>() {
            @Override
            public void onChanged(@Nullable ProductGoodsEvaluateBean productGoodsEvaluateBean) {
                // Only the first evaluation is shown. Its score and avatar need a non-null head
                // image url; without one, the default avatar and a zero rating appear even if a
                // score exists.
                if (productGoodsEvaluateBean.getListResponse().getGoodsEvaluateVOList() != null && !productGoodsEvaluateBean.getListResponse().getGoodsEvaluateVOList().isEmpty()) {
                    binding.showGoodsEvalueteLay.setVisibility(View.VISIBLE);
                    binding.showGoodsEvalueteNoLay.setVisibility(View.GONE);
                    //评价内容
                    binding.productInfoEvaluationTxt.setText(productGoodsEvaluateBean.getListResponse().getGoodsEvaluateVOList().get(0).getEvaluateContent());

                    //用户相关
                    if (productGoodsEvaluateBean.getListResponse().getGoodsEvaluateVOList() != null && !productGoodsEvaluateBean.getListResponse().getGoodsEvaluateVOList().isEmpty() &&
                            productGoodsEvaluateBean.getListResponse().getGoodsEvaluateVOList().get(0).getHeadimgurl() != null) {
                        binding.productInfoAndRatingBar.setRating(productGoodsEvaluateBean.getListResponse().getGoodsEvaluateVOList().get(0).getEvaluateScore());
                        AppUtil.showImg(binding.meHeadImg, productGoodsEvaluateBean.getListResponse().getGoodsEvaluateVOList().get(0).getHeadimgurl(), R.drawable.network_img_deafult);
                    } else {
                        binding.meHeadImg.setImageResource(R.drawable.product_eva_default_img);
                        binding.productInfoAndRatingBar.setRating(0);
                    }
                    //用户名称
                    if (productGoodsEvaluateBean.getListResponse().getGoodsEvaluateVOList().get(0).getIsAnonymous() == 1) {
                        binding.productInfoCustomerName.setText("匿名");
                    } else {
                        binding.productInfoCustomerName.setText(productGoodsEvaluateBean.getListResponse().getGoodsEvaluateVOList().get(0).getCustomerName());
                    }
                    //评价图片
                    if (productGoodsEvaluateBean.getListResponse().getGoodsEvaluateVOList().get(0).getIsUpload() == 1) {
                        binding.productInfoEvaluationRecyclerView.setVisibility(View.VISIBLE);
                        binding.productInfoEvaluationRecyclerView.setLayoutManager(new GridLayoutManager(ProductInfoActivity.this, 3));
                        EvaluateImgAdapter eva = new EvaluateImgAdapter(productGoodsEvaluateBean.getListResponse().getGoodsEvaluateVOList().get(0).getEvaluateImageList());
                        binding.productInfoEvaluationRecyclerView.setAdapter(eva);
                        eva.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                    } else {
                        binding.productInfoEvaluationRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    binding.showGoodsEvalueteLay.setVisibility(View.GONE);
                    binding.showGoodsEvalueteNoLay.setVisibility(View.VISIBLE);
                }
            }
        });

        viewModel.uc.productStoreInfo.observe(this, new Observer<ProductStoreInfoBean>() {
            @Override
            public void onChanged(@Nullable ProductStoreInfoBean productStoreInfoBean) {
                // A null store logo falls back to the default icon. A companyType of 0 shows the
                // store-type badge; any other value hides it but keeps its space, because
                // INVISIBLE still takes part in layout.
                if (productStoreInfoBean.getStoreLogo() == null) {
                    binding.productInfoStoreImg.setImageResource(R.drawable.store_default_icon);
                } else {
                    AppUtil.showImg(binding.productInfoStoreImg, productStoreInfoBean.getStoreLogo(), R.drawable.store_default_icon);
                }
                if (productStoreInfoBean.getCompanyType() == 0) {
                    binding.productInfoStoreType.setVisibility(View.VISIBLE);
                } else {
                    binding.productInfoStoreType.setVisibility(View.INVISIBLE);
                }
                // Follower and goods counts are concatenated as is after their labels.
                binding.productInfoStoreFans.setText("粉丝数 " + productStoreInfoBean.getFollowSum());
                binding.productInfoStoreProductNum.setText("商品数 " + productStoreInfoBean.getGoodsSum());
            }
        });

        viewModel.uc.showFuWuDes.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Service note precedence: a non-empty fuwuDes wins with a fixed notice, then a
                // supportReturn of 1 states the limit in hours, else the no-return text. For
                // example, returnLimitDays 7 gives 168 hours.
                if (viewModel.fuwuDes.get() != null && !StringUtils.isEmpty(viewModel.fuwuDes.get())) {
                    viewModel.showFuWuDes.set("积分兑换商品不支持无理由退货");
                } else {
                    if (viewModel.productInfo.get() != null && viewModel.productInfo.get().getGoods() != null && viewModel.productInfo.get().getGoods().getSupportReturn() == 1) {
                        viewModel.showFuWuDes.set("商品签收后" + viewModel.productInfo.get().getGoods().getReturnLimitDays() * 24 + "小时内支持申请退换");
                    } else {
                        viewModel.showFuWuDes.set("非质量问题不支持无理由退货");
                    }
                }
            }
        });
        viewModel.uc.productIsCollectBean.observe(this, new Observer<ProductIsCollectBean>() {
            @Override
            public void onChanged(@Nullable ProductIsCollectBean productIsCollectBean) {
                // An empty goodsInfos list shows the not-collected icon; any other case shows the
                // collected icon.
                if (productIsCollectBean != null && productIsCollectBean.getGoodsInfos().isEmpty()) {
                    binding.productInfoCollectImg.setImageResource(R.drawable.product_default_collect_icon);
                } else {
                    binding.productInfoCollectImg.setImageResource(R.drawable.product_select_collect_icon);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Tracking is reported and the layout set up first, then skuId is checked. With an empty
        // skuId a toast appears, nothing is loaded, and no RxBus subscription is made.
        super.initData();
        GrowingIO.getInstance().setPageName(this, "商品详情页");
        // put returns the same JSONObject, so both page properties are chained onto the view
        // model's common object before tracking; a JSONException is only printed.
        try {
            viewModel.track("pageview", viewModel.getComJSONObjec().put("pageType_var", "三级页面").put("pageName_var", "商品详情页"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        viewInit();
        if (StringUtils.isEmpty(skuId)) {
            ToastUtils.showShort("sku为空");
            return;
        }
        // The view model's sku is set before the loads start; the RxBus handler below keeps it in
        // step with skuId.
        viewModel.sku.set(skuId);
        viewModel.dataInitOtherData();
        refershDataSkuChange();
    }

    public void refershDataSkuChange() {
        // Listens on RxBus for goods info objects, delivered through RxUtils' scheduler
        // transformer. Each non-null item replaces skuId, updates the view-model sku and reruns
        // both loads, so a goods info posted elsewhere reloads this page for that SKU.
        subscribeNew = RxBus.getDefault().toObservable(ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.class).compose(RxUtils.<ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean>schedulersTransformer()).subscribe(new Consumer<ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean>() {
            @Override
            public void accept(@NonNull ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean goodsInfosBean) throws Exception {
                if (goodsInfosBean != null) {
                    skuId = goodsInfosBean.getGoodsInfoId();
                    viewModel.sku.set(skuId);
                    viewModel.dataInitReday();
                    viewModel.dataInitOtherData();
                }
            }
        });
        // Also registered with RxSubscriptions; onDestroy removes it by the same reference.
        RxSubscriptions.add(subscribeNew);
    }

    public void viewInit() {
        // Measures header and section heights with an unspecified spec (see getMeasureHeight),
        // then gives the scroll view the pager offset and the section anchor offsets it uses to
        // keep tabs and scroll position in step.
        viewPager = findViewById(R.id.viewPager);
        Rect frame = new Rect();
        // frame.top is the top of the visible window area and is subtracted from the header
        // height; for example, a 300 px header and a frame top of 60 give an offset of 240.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        binding.ideaScrollView.setViewPager(viewPager, getMeasureHeight(binding.signBaseHeaderParent) - frame.top);

        // The tab header starts fully transparent with the first tab checked; the scroll listener
        // fades it in.
        binding.signBaseHeaderRadioGroupLay.setAlpha(0);
        binding.radioGroup.check(binding.radioGroup.getChildAt(0).getId());

        // Four anchor offsets: 0, then the running heights of sections one, two and three, each
        // minus the header height. For example, header 100, one 800, two 600 and three 400 give 0,
        // 700, 1300 and 1700.
        ArrayList<Integer> arrayDistance = new ArrayList<>();

        arrayDistance.add(0);
        //第一个距离位置
        arrayDistance.add(getMeasureHeight(binding.one) - getMeasureHeight(binding.signBaseHeaderParent));
        //第二个距离位置
        arrayDistance.add(getMeasureHeight(binding.one) + getMeasureHeight(binding.two) - getMeasureHeight(binding.signBaseHeaderParent));
        //第三个距离位置
        arrayDistance.add(getMeasureHeight(binding.one) + getMeasureHeight(binding.two) + getMeasureHeight(binding.three) - getMeasureHeight(binding.signBaseHeaderParent));

        binding.ideaScrollView.setArrayDistance(arrayDistance);

        binding.ideaScrollView.setOnScrollChangedColorListener(new IdeaScrollView.OnScrollChangedColorListener() {
            @Override
            public void onChangedFirstColor(float percentage) {
            }

            @Override
            public void onChangedSecondColor(float percentage) {

            }

            @Override
            public void onChanged(float percentage) {
                Log.i("****", "" + percentage);
                // A fraction above 0.9 counts as 1, so the header is fully opaque before the
                // scroll ends; 0.5 gives white with alpha (int)(0.5*255) = 127.
                int alphaColor = getAlphaColor(percentage > 0.9f ? 1f : percentage);
                binding.signBaseHeaderRadioGroupLay.setBackgroundDrawable(new ColorDrawable(alphaColor));
                binding.radioGroup.setBackgroundDrawable(new ColorDrawable(alphaColor));
                binding.radioGroup.setAlpha((percentage > 0.9f ? 1f : percentage) * 255);
                binding.signBaseHeaderRadioGroupLay.setAlpha((percentage > 0.9f ? 1f : percentage) * 255);

                //未完全滑出顶部时选中第一个标签
                if (percentage < 0.99) {
                    Log.i("**********小于", "" + percentage);
                    binding.radioGroup.check(binding.radioGroup.getChildAt(0).getId());
                    isNeedScrollTo = true;
                }
                // Any scroll above 0 hides signBaseContent; only the very top shows it.
                if (percentage > 0) {
                    binding.signBaseContent.setVisibility(View.GONE);
                } else {
                    binding.signBaseContent.setVisibility(View.VISIBLE);
                }

                setRadioButtonTextColor(percentage);
            }
        });
        binding.ideaScrollView.setOnSelectedIndicateChangedListener(new IdeaScrollView.OnSelectedIndicateChangedListener() {
            @Override
            public void onSelectedChanged(int newIndex) {
                // For scroll-driven selection the flag is false while the tab is checked, so
                // radioGroupListener recolours without calling setPosition back, and it is
                // restored afterwards. An index with no matching tab leaves the flag false until
                // the next reset below 0.99.
                isNeedScrollTo = false;
                if (binding.radioGroup.getChildAt(newIndex) != null) {
                    binding.radioGroup.check(binding.radioGroup.getChildAt(newIndex).getId());
                    isNeedScrollTo = true;
                }
            }
        });
        binding.radioGroup.setOnCheckedChangeListener(radioGroupListener);
        //图片
        binding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewModel.imgNumIndex.set(position);
                // The counter uses the LiveData's current image list, which must hold a value once
                // paging starts; position 2 of 5 shows 3/5.
                viewModel.imgNumShow.set((position + 1) + "/" + viewModel.uc.productInfoImg.getValue().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Repaints the tab text only when the scroll fraction has moved at least 0.1 since the last
     * repaint, for example from 0.0 to 0.12. It then stores the new fraction for later comparisons
     * and for radioGroupListener's alpha.
     */
    public void setRadioButtonTextColor(float percentage) {
        //变化达到0.1时才重设文字颜色
        if (Math.abs(percentage - currentPercentage) >= 0.1f) {
            for (int i = 0; i < binding.radioGroup.getChildCount(); i++) {
                RadioButton radioButton = (RadioButton) binding.radioGroup.getChildAt(i);
                radioButton.setTextColor(getColor(R.color.color_1A1A1A));
            }
            currentPercentage = percentage;
        }
    }


    /**
     * Recolours every tab: the checked one red and the others dark, both with alpha from
     * currentPercentage. The checked tab's index goes to setPosition so the page scrolls there,
     * unless isNeedScrollTo is false.
     */
    private RadioGroup.OnCheckedChangeListener radioGroupListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            //遍历RadioGroup里面所有的RadioButton
            for (int j = 0; j < binding.radioGroup.getChildCount(); j++) {
                RadioButton radioButton = (RadioButton) binding.radioGroup.getChildAt(j);
                radioButton.setTextColor(radioButton.isChecked() ? getRadioCheckedAlphaColor(currentPercentage) : getRadioAlphaColor(currentPercentage));
                if (radioButton.isChecked() && isNeedScrollTo) {
                    binding.ideaScrollView.setPosition(j);
                }
            }
        }
    };


    public int getAlphaColor(float alphaPercent) {
        // Maps a 0-to-1 fraction to an alpha byte on white; 0.5 gives (int)127.5 = 127, and the
        // scroll listener caps its input at 1.
        int backgroundColor = (int) (alphaPercent * 255);
        return Color.argb(backgroundColor, 255, 255, 255);
    }

    public int getLayerAlphaColor(float alphaPercent) {
        int backgroundColor = (int) (alphaPercent * 255);
        return Color.argb(backgroundColor, 9, 193, 244);
    }

    public int getRadioCheckedAlphaColor(float alphaPercent) {
        // Same alpha mapping on red (230, 0, 0), used for the checked tab.
        int backgroundColor = (int) (alphaPercent * 255);
        return Color.argb(backgroundColor, 230, 0, 0);
    }

    public int getRadioAlphaColor(float alphaPercent) {
        // Same alpha mapping on dark grey (26, 26, 26), used for unchecked tabs.
        int backgroundColor = (int) (alphaPercent * 255);
        return Color.argb(backgroundColor, 26, 26, 26);
    }

    public int getMeasureHeight(View view) {
        // Measures with UNSPECIFIED width and height, so the result is the view's natural height
        // whatever its parent allows. viewInit calls it before data arrives, so the heights
        // reflect the content present at that moment.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        int height = view.getMeasuredHeight();
        return height;
    }

    @Override
    protected void initImmersionbar() {
        // White status and navigation bars with dark icons; content is fitted inside the system
        // bars and the keyboard setting is off.
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.white).statusBarColor(R.color.white).navigationBarDarkIcon(true).fitsSystemWindows(true).init();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the page reloads its data whenever the user returns to it.
        viewModel.dataInitReday();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the RxBus subscription from refershDataSkuChange so no later goods info reaches
        // this destroyed activity.
        RxSubscriptions.remove(subscribeNew);
    }
}

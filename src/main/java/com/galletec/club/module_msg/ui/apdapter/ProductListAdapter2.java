/*
 * Binds one product card per search or list result, first picking which SKU to show through
 * AppUtil.getShowGoodsInfo and then filling in image, spec, title, price, sales, rating, stock
 * overlay and two horizontal label strips. The field typeEnum is shared state that several steps
 * overwrite in turn: the distribution check, the sale-type callback, and then the seckill,
 * group-buy and coupon labels. Whatever value it holds when convert ends decides, in
 * showLinePrice, whether the struck-through price shows the market price or the line price. Click
 * targets for sharing and add-to-cart are registered on the holder for the screen to handle.
 */
package com.galletec.club.module_msg.ui.apdapter;

import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galletec.club.module_base.http.bean.resouse.ProductInfoBean;
import com.galletec.club.module_base.http.bean.resouse.ProductTypeEnum;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_base.util.cusinterface.ShowTypeAndProceCallBack;
import com.galletec.club.module_base.widget.NoTouchRecyclerView;
import com.galletec.club.module_msg.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.Utils;
import me.goldze.mvvmhabit.widget.RoundCornerImageView;

public class ProductListAdapter2 extends BaseQuickAdapter<ProductInfoBean.EsGoodsBean.ContentBean, BaseViewHolder> {
    /**
     * Passed to AppUtil.getShowGoodsInfo to choose which SKU of a product is shown; it starts at 0
     * and only setPriceSortFlag changes it.
     */
    private int priceSortFlag=0;
    /**
     * Written during convert and by the sale-type callback, then read by showLinePrice; it is
     * reset at the start of every convert so one card's type does not carry over to the next.
     */
    ProductTypeEnum typeEnum;
    /**
     * Only a distributor sees the "share and earn" panel instead of the add-to-cart button.
     */
    private boolean isDistributor;

    public ProductListAdapter2(boolean isDistributor) {
        super(R.layout.active_product_list_item2);
        this.isDistributor=isDistributor;
    }

    private void setPriceSortFlag(int priceSortFlag){
        this.priceSortFlag=priceSortFlag;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductInfoBean.EsGoodsBean.ContentBean item) {
        // Default type for the card; later steps overwrite it.
        typeEnum = ProductTypeEnum.普通商品;
        //根据价格排序标志，找到对应的商品商品及其信息
        ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean goodsInfosBean = AppUtil.getShowGoodsInfo(priceSortFlag, item);
        //对应商品和tab的预约
        ProductInfoBean.AppointmentSaleVOListBean appointmentSaleVOListBean = AppUtil.getAppintmentSaleByGoodsInfoId(item.getTemAdapterProductInfoBean(), goodsInfosBean);
        // The appointment and booking records are looked up for the chosen SKU and saved on the
        // item before AppUtil.showTypeAndProce runs, because the callback reads them back through
        // item.getAppointmentSaleVOListBean and item.getBookingSaleVOListBean.
        ProductInfoBean.BookingSaleVOListBean bookingSaleVOListBeanTemp = AppUtil.getBookingSaleVOListByGoodsInfoId(item.getTemAdapterProductInfoBean(), goodsInfosBean);
        item.setAppointmentSaleVOListBean(appointmentSaleVOListBean);
        item.setBookingSaleVOListBean(bookingSaleVOListBeanTemp);
        item.setAdapterGoodsInfosBean(goodsInfosBean);
        String titleHtml = "";
        // A null SKU takes the else branch at the end, which shows only the name and clears the
        // price, spec and status views.
        if (goodsInfosBean != null) {
            // The share panel shows only when all three hold: audit state 2, a commission above 0
            // and a distributor user. For example, a commission of 0 keeps the cart button
            // visible.
            if (goodsInfosBean.getDistributionGoodsAudit() == 2 && goodsInfosBean.getDistributionCommission() > 0 && isDistributor == true) {

                helper.getView(R.id.product_list_item_fenxiao_lay).setVisibility(View.VISIBLE);
                helper.getView(R.id.product_list_item2_addCatrt_img).setVisibility(View.GONE);

                TextView zuan = (TextView) helper.getView(R.id.product_list_item_fenxiao_zq);

                zuan.setText("分享赚" + AppUtil.formatNum_2(goodsInfosBean.getDistributionCommission()));

                typeEnum = ProductTypeEnum.分销;

            } else {

                // Both branches set both views because holders are recycled, and a card could
                // otherwise keep the previous row's layout.
                helper.getView(R.id.product_list_item_fenxiao_lay).setVisibility(View.GONE);
                helper.getView(R.id.product_list_item2_addCatrt_img).setVisibility(View.VISIBLE);
            }


            // These are child-click ids, so BaseQuickAdapter reports taps on them to the
            // item-child click listener rather than handling them here.
            helper.addOnClickListener(R.id.product_list_item_fenxiao_fq);
            helper.addOnClickListener(R.id.product_list_item_fenxiao_zq);


            //显示图片
            AppUtil.showImg((ImageView) helper.getView(R.id.prodyct_list_item1_roundImg), goodsInfosBean.getGoodsInfoImg(), R.drawable.network_img_deafult);
            //切圆角
            ((RoundCornerImageView) helper.getView(R.id.prodyct_list_item1_roundImg)).setmCornerType(RoundCornerImageView.CornerType.TOP);
            //规格
            if (goodsInfosBean.getSpecText() == null || StringUtils.isEmpty(goodsInfosBean.getSpecText())) {
                // A null or empty spec text hides the view instead of leaving an empty gap.
                helper.getView(R.id.product_item_specText).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.product_item_specText).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.product_item_specText)).setText(goodsInfosBean.getSpecText());
            }

            // The self-operated badge is added only when companyType is 0 and the store id is
            // positive; otherwise the title is the plain name.
            if (goodsInfosBean.getCompanyType() == 0 && item.getStoreId() > 0) {
                titleHtml = "<span  style='background-color: #FF4B23;' width='80px' border-radius='5px'><font color='#FFFFFF' size='16px'>自营</font></span><font color='#333333' size='30px' line-height='40px'>" + item.getLowGoodsName() + "</font>";
            } else {
                titleHtml = "<font color='#333333' size='30px' >" + item.getLowGoodsName() + "</font>";
            }



            // The callback gets the price to show and a saleType code. It sets the price text and
            // the status overlay and may overwrite typeEnum.
            AppUtil.showTypeAndProce(item, goodsInfosBean, new ShowTypeAndProceCallBack() {
                @Override
                public void callBack(double price, int saleType) {
                    //显示价格
                    ((TextView) helper.getView(R.id.product_item_esSortPrice)).setText(AppUtil.formatNum_1(price));

                    //显示活动,saleType -1：leading_price_group, 0：integral_sale, 1：appointment_sale, 2：booking_sale
                    switch (saleType) {
                        case -1://显示普通商品

                            // Normal and points goods never show the status overlay.
                            helper.getView(R.id.prodyct_list_item1_lack_status_img).setVisibility(View.GONE);
                            typeEnum = ProductTypeEnum.普通商品;

                            break;
                        case 0://显示积分商品

                            helper.getView(R.id.prodyct_list_item1_lack_status_img).setVisibility(View.GONE);
                            typeEnum = ProductTypeEnum.积分商品;


                            break;
                        case 1://预约商品

                            String appointmentStatus = AppUtil.getAppointmentStatus(item.getAppointmentSaleVOListBean());
                            // The status string "普通商品" means there is no active appointment, so
                            // the overlay is hidden and typeEnum keeps its earlier value.
                            if ("普通商品".equals(appointmentStatus)) {


                                helper.getView(R.id.prodyct_list_item1_lack_status_img).setVisibility(View.GONE);


                            } else {


                                helper.getView(R.id.prodyct_list_item1_lack_status_img).setVisibility(View.VISIBLE);
                                ((TextView) helper.getView(R.id.prodyct_list_item1_lack_status_txt)).setText(appointmentStatus);
                                // Any status other than "预约中" or "预约结束" is treated as a flash-sale
                                // in progress.
                                if (appointmentStatus.equals("预约中")) {
                                    typeEnum = ProductTypeEnum.预约中;
                                } else if (appointmentStatus.equals("预约结束")) {
                                    typeEnum = ProductTypeEnum.预约结束;
                                } else {
                                    typeEnum = ProductTypeEnum.抢购中;
                                }
                            }

                            break;
                        case 2://预售商品

                            String bookingSaleStatus = AppUtil.getBookingSaleStatus(item.getBookingSaleVOListBean());
                            if ("普通商品".equals(bookingSaleStatus)) {

                                helper.getView(R.id.prodyct_list_item1_lack_status_img).setVisibility(View.GONE);


                            } else {

                                helper.getView(R.id.prodyct_list_item1_lack_status_img).setVisibility(View.VISIBLE);
                                ((TextView) helper.getView(R.id.prodyct_list_item1_lack_status_txt)).setText(bookingSaleStatus);
                                // For a booking sale, a bookingType of 0 means full prepayment,
                                // and any other value means a deposit.
                                if (item.getBookingSaleVOListBean().getBookingType() == 0) {
                                    typeEnum = ProductTypeEnum.预售全款;
                                } else {
                                    typeEnum = ProductTypeEnum.预售定金;
                                }
                            }

                            break;
                    }
                }
            });

        }else {
            // Without a SKU the card falls back to the plain name and a blank price, shows the
            // cart button, and hides the spec, status overlay and share panel.
            titleHtml = "<font color='#333333' size='30px' >" + item.getLowGoodsName()  + "</font>";
            helper.getView(R.id.product_list_item_fenxiao_lay).setVisibility(View.GONE);
            helper.getView(R.id.product_list_item2_addCatrt_img).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.product_item_esSortPrice)).setText("");
            helper.getView(R.id.product_item_specText).setVisibility(View.GONE);
            helper.getView(R.id.prodyct_list_item1_lack_status_img).setVisibility(View.GONE);
        }
        //标题
        ((TextView) helper.getView(R.id.product_item_title)).setText(Html.fromHtml(titleHtml));
        //销量等
        ((TextView) helper.getView(R.id.product_item_goodsSalesNumt)).setText(item.getGoodsSalesNum() + "销量");
        //是否缺货
        if (item.getStock() == 0) {
            ((ImageView) helper.getView(R.id.prodyct_list_item1_lack_roundImg)).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) helper.getView(R.id.prodyct_list_item1_lack_roundImg)).setVisibility(View.GONE);
        }
        //好评率
        if (item.getGoodsEvaluateNum() == 0) {
            ((TextView) helper.getView(R.id.product_item_goodsEvaluateNum)).setText("100%好评");
            ((TextView) helper.getView(R.id.product_item_goodsFavorableCommentNum)).setText("暂无评论");
        } else {
            // There are evaluations here, but none may be favorable.
            if (item.getGoodsFavorableCommentNum() == 0) {
                ((TextView) helper.getView(R.id.product_item_goodsFavorableCommentNum)).setText(item.getGoodsEvaluateNum() + "条评论");
                ((TextView) helper.getView(R.id.product_item_goodsEvaluateNum)).setText("暂无好评");
            } else {
                //评论率
                BigDecimal pp = new BigDecimal((float) item.getGoodsFavorableCommentNum() / item.getGoodsEvaluateNum());
                // The favourable share is rounded half-up to two decimals before it is scaled. For
                // example, 7 favourable out of 9 gives 0.777…, then 0.78, and the card shows
                // "78%好评". Ratings with zero evaluations are caught earlier, so the division never
                // divides by zero.
                double mmm = pp.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                ((TextView) helper.getView(R.id.product_item_goodsEvaluateNum)).setText(Math.round(mmm * 100) + "%好评");
                ((TextView) helper.getView(R.id.product_item_goodsFavorableCommentNum)).setText(item.getGoodsEvaluateNum() + "条评论");
            }
        }

        //加入购物车
        helper.addOnClickListener(R.id.product_list_item2_addCatrt_img);

        //根据typeId和标签列表显示标签
        List<ProductInfoBean.EsGoodsBean.ContentBean.GoodsLabelListBean> data1 = new ArrayList<>();
        // The labels are copied into a new list so that adding "极速达" does not change the item's
        // own label list.
        data1.addAll(item.getGoodsLabelList());
        // For typeId 3 the "极速达" label is inserted at index 0 so that it always appears first.
        if (item.getTypeId() == 3) {
            //typeId为3时在最前面添加"极速达"标签
            ProductInfoBean.EsGoodsBean.ContentBean.GoodsLabelListBean temp = new ProductInfoBean.EsGoodsBean.ContentBean.GoodsLabelListBean();
            temp.setLabelName("极速达");
            data1.add(0, temp);
        }
        // A fresh adapter and layout manager are bound to the label strip on every bind, so the
        // strip matches the current item.
        ProductListItemLableAdapter adapter1 = new ProductListItemLableAdapter(data1);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(Utils.getContext());
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);

        ((NoTouchRecyclerView) helper.getView(R.id.prodict_item_lable_rv1)).setLayoutManager(layoutManager1);
        ((NoTouchRecyclerView) helper.getView(R.id.prodict_item_lable_rv1)).setAdapter(adapter1);

        // The insert order fixes the display order. Seckill or the other marketing labels are
        // added first, then "拼团" is inserted at the front, then "券" is inserted at the front. A
        // product with all three reads 券, 拼团, 秒杀. Because the type is also set in this order, a
        // coupon leaves typeEnum as 促销.
        List<ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean> data = new ArrayList<>();
        //先添加秒杀标签和其余营销标签
        if (AppUtil.getMarketingLabel(goodsInfosBean) != null) {
            ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean temp = new ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean();
            // These made-up marketing types (5, -2, -1) are mapped back to label text by
            // ProductListItemLableAdapter1.
            temp.setMarketingType(5);
            temp.setMarketingDesc("秒杀");
            data.add(temp);
            typeEnum = ProductTypeEnum.秒杀;

        } else if (AppUtil.getMarketingLabelNoMiaoSha(goodsInfosBean) != null) {
            data.addAll(AppUtil.getMarketingLabelNoMiaoSha(goodsInfosBean));
        }
        if (goodsInfosBean != null && goodsInfosBean.getGrouponLabel() != null) {
            ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean temp1 = new ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean();
            temp1.setMarketingType(-2);
            temp1.setMarketingDesc("拼团");
            data.add(0, temp1);
            typeEnum = ProductTypeEnum.拼团;
        }
        if (goodsInfosBean != null && goodsInfosBean.getCouponLabels() != null && !goodsInfosBean.getCouponLabels().isEmpty()) {
            ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean temp1 = new ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean();
            temp1.setMarketingType(-1);
            temp1.setMarketingDesc("券");
            data.add(0, temp1);
            typeEnum = ProductTypeEnum.促销;
        }

        ProductListItemLableAdapter1 adapter = new ProductListItemLableAdapter1(data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(Utils.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        ((NoTouchRecyclerView) helper.getView(R.id.prodict_item_lable_rv2)).setLayoutManager(layoutManager);
        ((NoTouchRecyclerView) helper.getView(R.id.prodict_item_lable_rv2)).setAdapter(adapter);

        //判断隐藏显示
        if (data1.isEmpty()) {
            helper.getView(R.id.prodict_item_lable_rv1).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.prodict_item_lable_rv1).setVisibility(View.VISIBLE);
        }
        if (data.isEmpty()) {
            helper.getView(R.id.prodict_item_lable_rv2).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.prodict_item_lable_rv2).setVisibility(View.VISIBLE);
        }

        //原价
        showLinePrice(helper, goodsInfosBean, typeEnum);

    }

    /**
     * Sets the struck-through reference price. Appointment, flash-sale, seckill, group-buy and
     * full-prepay cards compare against the market price, and all other types compare against the
     * line price. If there is no SKU or no price, the view is hidden.
     */
    public void showLinePrice(BaseViewHolder helper, ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean data, ProductTypeEnum ppe) {

        BigDecimal marketPrice = null;

        //原价
        if (data == null) {
            marketPrice = null;
        } else if (ppe == ProductTypeEnum.预约结束 || ppe == ProductTypeEnum.预约中 || ppe == ProductTypeEnum.抢购中 || ppe == ProductTypeEnum.秒杀
                || ppe == ProductTypeEnum.拼团 || ppe == ProductTypeEnum.预售全款) {

            marketPrice =data.getMarketPrice();
        } else {

            marketPrice =data.getLinePrice();
        }

        if (marketPrice != null) {
            helper.getView(R.id.product_item_linePrice).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.product_item_linePrice)).setText("¥" + AppUtil.formatNum_2(marketPrice.doubleValue()));
            ((TextView) helper.getView(R.id.product_item_linePrice)).getPaint().setAntiAlias(true);
            ((TextView) helper.getView(R.id.product_item_linePrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            helper.getView(R.id.product_item_linePrice).setVisibility(View.GONE);
        }
    }


}

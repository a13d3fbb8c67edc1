/*
 * Binds each product search result into one list row. It picks the SKU to show through AppUtil
 * using the price sort flag, stores that SKU's appointment and booking sale data back on the item,
 * then fills image, spec, title HTML, rating text and two horizontal label lists. The shared
 * typeEnum field is rewritten as binding proceeds: by the distribution check, by the price
 * callback and by the marketing labels. Its last value makes showLinePrice choose market price or
 * line price for the struck-through price. Cart and share views register child click listeners so
 * the hosting screen handles those taps.
 */
package com.galletec.club.module_msg.ui.apdapter;

import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.util.Log;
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

/**
 * Row adapter over ContentBean items, inflating active_product_list_item1 for every row.
 */
public class ProductListAdapter extends BaseQuickAdapter<ProductInfoBean.EsGoodsBean.ContentBean, BaseViewHolder> {


    /**
     * isdis decides whether a qualifying SKU shows the share-to-earn layout instead of the cart
     * button.
     */
    public   ProductListAdapter(boolean isdis) {
        super(R.layout.active_product_list_item1);
        this.isDistributor=isdis;
    }

    private boolean isDistributor;
    /**
     * Passed to AppUtil.getShowGoodsInfo to choose which SKU of the item is shown; it stays 0
     * unless setPriceSortFlag is called.
     */
    private int priceSortFlag=0;//价格排序,默认为0
    private void setPriceSortFlag(int sortFlag)
    {
        priceSortFlag=sortFlag;
    }


    /**
     * A field rather than a local so the anonymous callback in convert can assign it, since a
     * local would have to be effectively final; it is shared by all rows.
     */
    ProductTypeEnum typeEnum;
    @Override
    protected void convert(final BaseViewHolder helper, final ProductInfoBean.EsGoodsBean.ContentBean item) {
        helper.addOnClickListener(R.id.product_list_item_addCatrt_img);//购物车

        // Reset on every bind so a type left by the previously bound row does not carry over.
        typeEnum=ProductTypeEnum.普通商品;
        // goodsInfo may be null; the null checks below guard the views that depend on it.
        ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean goodsInfo= AppUtil.getShowGoodsInfo(priceSortFlag,item);
        // The appointment and booking results are stored on the item so cases 1 and 2 of the price
        // callback can read them back.
        item.setAppointmentSaleVOListBean(AppUtil.getAppintmentSaleByGoodsInfoId(item.getTemAdapterProductInfoBean(),goodsInfo));
        item.setBookingSaleVOListBean(AppUtil.getBookingSaleVOListByGoodsInfoId(item.getTemAdapterProductInfoBean(),goodsInfo));
        item.setAdapterGoodsInfosBean(goodsInfo);

        // Plain title; replaced below by a version with a self-run badge prefix when the SKU
        // qualifies.
        String title= "<font color='#333333' size='30px' >"+item.getLowGoodsName()+"</font>";
        if (goodsInfo!=null)
        {
            // All three must hold: audit state 2, a positive commission and a distributor adapter;
            // e.g. commission 3.5 shows 分享赚 followed by formatNum_2(3.5).
            if ((goodsInfo.getDistributionGoodsAudit()==2)&&(goodsInfo.getDistributionCommission()>0)&&isDistributor)
            {
         helper.getView(R.id.product_list_item_fenxiao_lay).setVisibility(View.VISIBLE);
                helper.getView(R.id.product_list_item_addCatrt_img).setVisibility(View.GONE);
           ((TextView)helper.getView(R.id.product_list_item_fenxiao_zq)).setText("分享赚"+AppUtil.formatNum_2( goodsInfo.getDistributionCommission()));
                typeEnum=ProductTypeEnum.分销;
            }else
            {
                // Visibility is set in both branches because row views are recycled and may still
                // carry the previous row's state.
                helper.getView(R.id.product_list_item_fenxiao_lay).setVisibility(View.GONE);
                helper.getView(R.id.product_list_item_addCatrt_img).setVisibility(View.VISIBLE);
            }
            // Both share views get listeners even when their layout is hidden.
            helper.addOnClickListener(R.id.product_list_item_fenxiao_fq);//分享
            helper.addOnClickListener(R.id.product_list_item_fenxiao_zq);//分享
            AppUtil.showImg((ImageView)helper.getView(R.id.prodyct_list_item1_roundImg),goodsInfo.getGoodsInfoImg(),R.drawable.network_img_deafult);

            // Spec text is shown only when non-null and non-empty, otherwise the view is
            // collapsed.
            if (goodsInfo.getSpecText()!=null&&!StringUtils.isEmpty(goodsInfo.getSpecText()))
            {

                helper.getView(R.id.product_item_specText).setVisibility(View.VISIBLE);
               ((TextView)helper.getView(R.id.product_item_specText)).setText(goodsInfo.getSpecText());
            }else
            {
                helper.getView(R.id.product_item_specText).setVisibility(View.GONE);
            }
            //商品类型
            if ((goodsInfo.getCompanyType() == 0)&&(item.getStoreId()>0))
            {
                title="<span  style='background-color:#FF4B23;' width='80px'border-radius='5px'><font color='#FFFFFF' size='12px'>自营</font></span>"+"<font color='#333333' size='30px' line-height='40px'>"+item.getLowGoodsName()+"</font>";

            }

            // The callback supplies the display price and a type flag: -1 normal, 0 points, 1
            // appointment, 2 presale. Any other flag leaves the status badge and typeEnum as they
            // were.
            AppUtil.showTypeAndProce(item,goodsInfo, new ShowTypeAndProceCallBack() {
                @Override
                public void callBack(double price, int showTypeFlg) {

                    Log.i("##############"+helper.getPosition(),price+"----"+showTypeFlg);
                    ((TextView)helper.getView(R.id.product_item_esSortPrice)).setText(AppUtil.formatNum_1(price));
                    switch (showTypeFlg) {
                        case -1:
                            //普通商品
                            typeEnum=ProductTypeEnum.普通商品;
                            helper.getView(R.id.prodyct_list_item1_lack_status_img).setVisibility(View.GONE);
                            break;
                        case 0:
                            //积分商品
                            typeEnum=ProductTypeEnum.积分商品;
                            helper.getView(R.id.prodyct_list_item1_lack_status_img).setVisibility(View.GONE);
                            break;
                        case 1:
                            //1 预约中/结束
                            String  lowAppointmentStatus = AppUtil.getAppointmentStatus(item.getAppointmentSaleVOListBean());
                            Log.i("##############",lowAppointmentStatus);
                            // A status of 普通商品 means no appointment badge is needed, so the badge
                            // is hidden and typeEnum is left unchanged.
                            if ("普通商品".equals(lowAppointmentStatus)) {
                                helper.getView(R.id.prodyct_list_item1_lack_status_img).setVisibility(View.GONE);
                            } else {
                                helper.getView(R.id.prodyct_list_item1_lack_status_img).setVisibility(View.VISIBLE);
                                ((TextView) helper.getView(R.id.prodyct_list_item1_lack_status_txt)).setText(lowAppointmentStatus);
                                if (lowAppointmentStatus.equals("预约中")) {
                                    typeEnum=ProductTypeEnum.预约中;
                                }
                               else if (lowAppointmentStatus.equals("预约结束")) {
                                    typeEnum=ProductTypeEnum.预约结束;
                                } else
                                {
                                    // Any status other than 预约中 or 预约结束 is treated as a flash sale
                                    // in progress.
                                    typeEnum=ProductTypeEnum.抢购中;
                                }
                            }
                            break;
                        case 2:
                            //预售
                            String      newBookingSaleStatus = AppUtil.getBookingSaleStatus(item.getBookingSaleVOListBean());
                            if ("普通商品".equals(newBookingSaleStatus)) {
                                helper.getView(R.id.prodyct_list_item1_lack_status_img).setVisibility(View.GONE);
                            } else {
                                helper.getView(R.id.prodyct_list_item1_lack_status_img).setVisibility(View.VISIBLE);
                                ((TextView) helper.getView(R.id.prodyct_list_item1_lack_status_txt)).setText(newBookingSaleStatus);
                                // Booking type 0 means full-payment presale; any other value means
                                // deposit presale.
                                if (item.getBookingSaleVOListBean().getBookingType() == 0)
                                {
                                    typeEnum=ProductTypeEnum.预售全款;
                                }else {
                                    typeEnum=ProductTypeEnum.预售定金;
                                }
                            }

                            break;
                    }


                }
            });
        }
        // Only a stock of exactly 0 shows the out-of-stock overlay.
        if (item.getStock() == 0) {
            //无货
            ((ImageView) helper.getView(R.id.prodyct_list_item1_lack_roundImg)).setVisibility(View.VISIBLE);

        } else {
            ((ImageView) helper.getView(R.id.prodyct_list_item1_lack_roundImg)).setVisibility(View.GONE);
        }
        ((TextView) helper.getView(R.id.product_item_title)).setText(Html.fromHtml(title));
        ((TextView) helper.getView(R.id.product_item_goodsSalesNumt)).setText(item.getGoodsSalesNum()+"销量");
        // With no evaluations the row shows 100%好评 and 暂无评论; with evaluations but none favorable
        // it shows the count and 暂无好评.
        if (item.getGoodsEvaluateNum()==0)
        {
            ((TextView) helper.getView(R.id.product_item_goodsEvaluateNum)).setText("100%好评");
            ((TextView) helper.getView(R.id.product_item_goodsFavorableCommentNum)).setText("暂无评论");
        } else if (item.getGoodsFavorableCommentNum()==0) {
            ((TextView) helper.getView(R.id.product_item_goodsFavorableCommentNum)).setText(item.getGoodsEvaluateNum() + "条评论");
            ((TextView) helper.getView(R.id.product_item_goodsEvaluateNum)).setText("暂无好评");

        }
        else {
            // The float cast avoids integer division. Example: 45 favorable of 50 gives 0.9f,
            // which setScale(2, 4) rounds half-up to 0.90, and Math.round(90.0) shows 90%好评.
            float num=(float) item.getGoodsFavorableCommentNum()/item.getGoodsEvaluateNum();
            BigDecimal b = new BigDecimal(num);
            double goodEvaluate= b.setScale(2, 4).doubleValue();
            ((TextView) helper.getView(R.id.product_item_goodsEvaluateNum)).setText(Math.round(goodEvaluate*100)+"%好评");
            ((TextView) helper.getView(R.id.product_item_goodsFavorableCommentNum)).setText(item.getGoodsEvaluateNum()+"条评论");

        }
        // Labels are copied into a new list so that inserting 极速达 does not change the item's own
        // label list.
        List<ProductInfoBean.EsGoodsBean.ContentBean.GoodsLabelListBean> lableLis1 = new ArrayList<>();
        lableLis1.addAll(item.getGoodsLabelList());
       // Type id 3 puts the 极速达 label first.
       if (item.getTypeId()==3)
       {
           ProductInfoBean.EsGoodsBean.ContentBean.GoodsLabelListBean labelListBean1 =new ProductInfoBean.EsGoodsBean.ContentBean.GoodsLabelListBean();
           labelListBean1.setLabelName("极速达");
           lableLis1.add(0,labelListBean1);
       }
        // A new adapter and layout manager are created on every bind. NoTouchRecyclerView holds
        // the labels in one horizontal row.
        ProductListItemLableAdapter adapter1 = new ProductListItemLableAdapter(lableLis1);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(Utils.getContext());
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        ((NoTouchRecyclerView)helper.getView(R.id.prodict_item_lable_rv1)).setLayoutManager(linearLayoutManager1);
        ((NoTouchRecyclerView)helper.getView(R.id.prodict_item_lable_rv1)).setAdapter(adapter1);
        //右下角
        //秒杀,促销,活动,拼团,优惠券
        List<ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean> lableLis2 = new ArrayList<>();
         // A flash sale label takes the place of all other marketing labels; the non-flash-sale
         // labels are used only when there is no flash sale label.
         if (AppUtil.getMarketingLabel(goodsInfo)!=null)
          {
              ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean labelListBean =new ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean();
              labelListBean.setMarketingType(5);
              labelListBean.setMarketingDesc("秒杀");
              lableLis2.add(labelListBean);
               typeEnum=ProductTypeEnum.秒杀;
          }else if (AppUtil.getMarketingLabelNoMiaoSha(goodsInfo)!=null)
          {
              lableLis2.addAll(AppUtil.getMarketingLabelNoMiaoSha(goodsInfo));
          }

        // Inserted at index 0, and the coupon label inserted later goes ahead of it, so the order
        // becomes 券, 拼团, then the other labels.
        if (goodsInfo!=null&&goodsInfo.getGrouponLabel()!=null)
        {
            ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean labelListBean =new ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean();
            labelListBean.setMarketingType(-2);
            labelListBean.setMarketingDesc("拼团");
            lableLis2.add(0,labelListBean);
            typeEnum=ProductTypeEnum.拼团;
        }
        // Coupon runs last, so when coupon labels exist typeEnum ends as 促销, replacing 秒杀 or 拼团
        // set just before.
        if ((goodsInfo!=null)&&(goodsInfo.getCouponLabels()!=null)&&(!goodsInfo.getCouponLabels().isEmpty()))
        {
            ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean labelListBean =new ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean();
            labelListBean.setMarketingType(-1);
            labelListBean.setMarketingDesc("券");
            lableLis2.add(0,labelListBean);
            typeEnum=ProductTypeEnum.促销;
        }

        ProductListItemLableAdapter1 adapter2 = new ProductListItemLableAdapter1(lableLis2);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(Utils.getContext());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        ((NoTouchRecyclerView)helper.getView(R.id.prodict_item_lable_rv2)).setLayoutManager(linearLayoutManager2);
        ((NoTouchRecyclerView)helper.getView(R.id.prodict_item_lable_rv2)).setAdapter(adapter2);



        // Empty label lists collapse their RecyclerView so recycled rows do not keep an old
        // visible state.
        if (lableLis1.isEmpty())
        {
            helper.getView(R.id.prodict_item_lable_rv1).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.prodict_item_lable_rv1).setVisibility(View.VISIBLE);

        }

        if (lableLis2.isEmpty())
        {

            helper.getView(R.id.prodict_item_lable_rv2).setVisibility(View.GONE);

        }else {

            helper.getView(R.id.prodict_item_lable_rv2).setVisibility(View.VISIBLE);
        }
        // Runs after every typeEnum assignment above, so the line price reflects the last type
        // chosen.
        showLinePrice(helper, goodsInfo, typeEnum);



    }
    /**
     * 预约结束, 预约中, 抢购中, 秒杀, 拼团 and 预售全款 strike through the market price. Every other type, including
     * 预售定金, 促销, 分销 and 积分商品, uses the line price. A null SKU or null price hides the view.
     */
    public void showLinePrice(BaseViewHolder helper, ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean goodsInfo, ProductTypeEnum pte)
    {
        BigDecimal marketPrice;
        if (goodsInfo == null) {
            marketPrice = null;
        } else if (((pte == ProductTypeEnum.预约结束) || (pte == ProductTypeEnum.预约中) || (pte == ProductTypeEnum.抢购中) || (pte == ProductTypeEnum.秒杀) || (pte == ProductTypeEnum.拼团) || (pte==ProductTypeEnum.预售全款))) {
            marketPrice = goodsInfo.getMarketPrice();
        } else {
            marketPrice = goodsInfo.getLinePrice();
        }

        if (marketPrice != null) {
            helper.getView(R.id.product_item_linePrice).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.product_item_linePrice)).setText("¥" + AppUtil.formatNum_2(marketPrice.doubleValue()));
            ((TextView) helper.getView(R.id.product_item_linePrice)).getPaint().setAntiAlias(true);//抗锯齿
            ((TextView) helper.getView(R.id.product_item_linePrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            helper.getView(R.id.product_item_linePrice).setVisibility(View.GONE);
        }
    }
}

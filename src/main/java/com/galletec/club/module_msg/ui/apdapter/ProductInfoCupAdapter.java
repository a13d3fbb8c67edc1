/*
 * Shows the coupon labels on a product's detail page. The constructor binds the label list to the
 * cup_item layout, and convert writes each label's coupon description into its single text view.
 */
package com.galletec.club.module_msg.ui.apdapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galletec.club.module_base.http.bean.resouse.ProductInfoBean;
import com.galletec.club.module_msg.R;

import java.util.List;

/**
 * 商品详情优惠券标签
 */
public class ProductInfoCupAdapter extends BaseQuickAdapter<ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.CouponLabelsBean, BaseViewHolder> {

    public ProductInfoCupAdapter(List<ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.CouponLabelsBean> list) {
        super(R.layout.cup_item, list);
    }

    /**
     * No other view is bound, so a row shows only the description text.
     */
    @Override
    protected void convert(BaseViewHolder dialog, ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.CouponLabelsBean dialogBean) {
        ((TextView) dialog.getView(R.id.cup_item_txt)).setText(dialogBean.getCouponDesc());

    }
}

/*
 * Draws each product label in the first label strip as a small tag, and gives the "极速达" label a
 * white-on-blue style while every other label uses the brown-on-red style.
 */
package com.galletec.club.module_msg.ui.apdapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galletec.club.module_base.http.bean.resouse.ProductInfoBean;
import com.galletec.club.module_msg.R;

import java.util.List;

public class ProductListItemLableAdapter extends BaseQuickAdapter<ProductInfoBean.EsGoodsBean.ContentBean.GoodsLabelListBean, BaseViewHolder> {

    public ProductListItemLableAdapter(List<ProductInfoBean.EsGoodsBean.ContentBean.GoodsLabelListBean> data) {
        super(R.layout.item_lable, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ProductInfoBean.EsGoodsBean.ContentBean.GoodsLabelListBean item) {



        ((TextView) helper.getView(R.id.item_lable_txt)).setText(item.getLabelName());

        // Text color and background are set in both branches because rows are recycled, and a
        // reused row would otherwise keep the style of the previous label.
        if (item.getLabelName().equals("极速达")) {
            ((TextView) helper.getView(R.id.item_lable_txt)).setTextColor(mContext.getResources().getColor(R.color.white));
            ((TextView) helper.getView(R.id.item_lable_txt)).setBackgroundResource(R.drawable.rectangle_blue_5_bg);
        } else {
            ((TextView) helper.getView(R.id.item_lable_txt)).setTextColor(mContext.getResources().getColor(R.color.color_FF8D6233));
            ((TextView) helper.getView(R.id.item_lable_txt)).setBackgroundResource(R.drawable.rectangle_red1_5_bg);
        }


    }

}

/*
 * Draws marketing tags in the second label strip by turning each label's numeric marketingType
 * into fixed text. Types 3, 4 and any type not listed fall back to the label's own marketingDesc.
 * The negative types -1 and -2 and type 5 are the ones ProductListAdapter2 builds for coupons,
 * group buying and seckill.
 */
package com.galletec.club.module_msg.ui.apdapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galletec.club.module_base.http.bean.resouse.ProductInfoBean;
import com.galletec.club.module_msg.R;

import java.util.List;

public class ProductListItemLableAdapter1 extends BaseQuickAdapter<ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean, BaseViewHolder> {

    public ProductListItemLableAdapter1(List<ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean> data) {
        super(R.layout.item_lable, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean item) {

        ((TextView)helper.getView(R.id.item_lable_txt)).setBackgroundResource(R.drawable.rectangle_red_white_5_bg);
        // For example, a label with marketingType 1 reads "满折" whatever its description says,
        // while marketingType 4 shows its description as it is.
        switch (item.getMarketingType()) {
            case -1:
                ((TextView) helper.getView(R.id.item_lable_txt)).setText("券");
                break;
            case -2:
                ((TextView) helper.getView(R.id.item_lable_txt)).setText("拼团");
                break;
            case 0:
                ((TextView) helper.getView(R.id.item_lable_txt)).setText("满减");
                break;
            case 1:
                ((TextView) helper.getView(R.id.item_lable_txt)).setText("满折");
                break;
            case 2:
                ((TextView) helper.getView(R.id.item_lable_txt)).setText("满赠");
                break;
            case 3:
            case 4:
                ((TextView) helper.getView(R.id.item_lable_txt)).setText(item.getMarketingDesc());
                break;
            case 5:
                ((TextView) helper.getView(R.id.item_lable_txt)).setText("秒杀");
                break;
            default:
                ((TextView) helper.getView(R.id.item_lable_txt)).setText(item.getMarketingDesc());

        }

    }
}

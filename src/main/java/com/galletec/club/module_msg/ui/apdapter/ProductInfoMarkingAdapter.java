/*
 * Renders a product's marketing labels in product_info_marking_item rows. The two-argument
 * constructor chooses whether each row shows its right-side image; the one-argument constructor
 * leaves it hidden. convert then sets the row title from the marketing type and always writes the
 * marketing description below it.
 */
package com.galletec.club.module_msg.ui.apdapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.galletec.club.module_base.http.bean.resouse.ProductInfoBean;
import com.galletec.club.module_msg.R;

import java.util.List;

/**
 * 商品详情营销
 */
public class ProductInfoMarkingAdapter extends BaseQuickAdapter<ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean, BaseViewHolder> {


    /**
     * Fixed per adapter instance: this class has no setter, so the value is set only through the
     * constructor.
     */
    private boolean isShowRightImg = false;

    public ProductInfoMarkingAdapter(List<ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean> list) {
        super(R.layout.product_info_marking_item, list);
    }

    public ProductInfoMarkingAdapter(List<ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean> list, boolean  isShowRightImg) {
        super(R.layout.product_info_marking_item, list);
        this.isShowRightImg = isShowRightImg;
    }

    @Override
    protected void convert(BaseViewHolder base, ProductInfoBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean dialogBean) {
        //判断是否显示右侧图标  是前往查看
        if(isShowRightImg){
            base.getView(R.id.marking_item_right_img).setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((base.getView(R.id.marking_item_right_img)), View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the image's space in the row layout, so row width
            // does not change with the flag.
            base.getView(R.id.marking_item_right_img).setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility((base.getView(R.id.marking_item_right_img)), View.INVISIBLE);
        }
        // Registered on every bind so the adapter's child click listener receives taps on this
        // image.
        base.addOnClickListener(R.id.marking_item_right_img);

        // Types 0, 1, 2 and 5 get fixed titles; types 3, 4 and any unlisted type reuse the
        // description as the title, e.g. type 4 with description X shows X twice.
        switch (dialogBean.getMarketingType()){
            case  0:
                ((TextView)base.getView(R.id.marking_item_title_txt)).setText("满减");
                break;
            case  1:
                ((TextView)base.getView(R.id.marking_item_title_txt)).setText("满折");

                break;
            case  2:
                ((TextView)base.getView(R.id.marking_item_title_txt)).setText("满赠");

                break;
            case  3:
            case  4:
                ((TextView)base.getView(R.id.marking_item_title_txt)).setText(dialogBean.getMarketingDesc());

                break;
            case  5:
                ((TextView)base.getView(R.id.marking_item_title_txt)).setText("秒杀");

                break;
            default:
                ((TextView)base.getView(R.id.marking_item_title_txt)).setText(dialogBean.getMarketingDesc());

                break;
        }


        ((TextView) base.getView(R.id.marking_item_des_txt)).setText(dialogBean.getMarketingDesc());

    }
}

/*
 * Binds the option names of one spec group. The option whose position equals defaultSelectIndex is
 * drawn red on the selected background and the rest are drawn grey. Binding also writes each
 * option bean's selectIndex flag to match.
 */
package com.galletec.club.module_base.util.adapter;

import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galletec.club.module_base.R;
import com.galletec.club.module_base.http.bean.resouse.ProductInfoBean;

import java.util.List;

public class GoodsSpecsItemAdapter extends BaseQuickAdapter<ProductInfoBean.GoodsSpecDetails, BaseViewHolder> {
    /**
     * This is a zero-based position and is compared with the holder positions. A value that
     * matches no position leaves every option unhighlighted and flagged false.
     */
    private int defaultSelectIndex = 0;
    public GoodsSpecsItemAdapter(List<ProductInfoBean.GoodsSpecDetails> data,int defaultSelectIndex) {
        super(R.layout.product_addcart_dialog_item_item, data);
        this.defaultSelectIndex = defaultSelectIndex;
    }

    public void refershData(){
        notifyDataSetChanged();
    }

    /**
     * Rebinding every row through notifyDataSetChanged clears the old highlight and draws the new
     * one.
     */
    public void setDefaultSelectIndex(int defaultSelectIndex) {
        this.defaultSelectIndex = defaultSelectIndex;
        refershData();
    }

    public int getDefaultSelectIndex() {
        return defaultSelectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductInfoBean.GoodsSpecDetails item) {
        ((TextView) helper.getView(R.id.item_txt)).setText(item.getDetailName());
        Log.i("*******",getDefaultSelectIndex()+"---"+helper.getPosition());
        if (helper.getPosition()==getDefaultSelectIndex()){
            ((TextView) helper.getView(R.id.item_txt)).setTextColor(mContext.getResources().getColor(R.color.color_fb3b23));
            ((TextView) helper.getView(R.id.item_txt)).setBackgroundResource(R.drawable.search_red_select_14_bg);
            // The bean flag is only written when the row is bound, so options that have not been
            // bound keep their earlier flag.
            item.setSelectIndex(true);
        }else {
            ((TextView) helper.getView(R.id.item_txt)).setTextColor(mContext.getResources().getColor(R.color.color_999999));
            ((TextView) helper.getView(R.id.item_txt)).setBackgroundResource(R.drawable.rectangle_gray_input_14_bg);
            item.setSelectIndex(false);
        }
    }
}

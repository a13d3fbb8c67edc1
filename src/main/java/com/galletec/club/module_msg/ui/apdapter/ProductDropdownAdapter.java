/*
 * Renders the product dropdown menu with one name per row and highlights a single row. The row
 * whose holder position equals defaultSelectIndex shows sign_base_img and uses color_E60000 for
 * its text. Every other row hides the image and uses color_666666.
 */
package com.galletec.club.module_msg.ui.apdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galletec.club.module_base.http.bean.resouse.ProductMenuBean;
import com.galletec.club.module_msg.R;

import java.util.List;

/**
 * 商品下拉菜单适配器
 */
public class ProductDropdownAdapter extends BaseQuickAdapter<ProductMenuBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted until a caller changes it.
     */
    private int defaultSelectIndex = 0;

    public ProductDropdownAdapter(List<ProductMenuBean> list) {
        super(R.layout.product_dropdown_expanded_item, list);
    }

    public void refershData() {
        notifyDataSetChanged();
    }

    /**
     * Only stores the index; call refershData afterwards so the visible rows are rebound with the
     * new highlight.
     */
    public void setDefaultSelectIndex(int defaultSelectIndex) {
        this.defaultSelectIndex = defaultSelectIndex;
    }

    @Override
    protected void convert(BaseViewHolder base, ProductMenuBean dialogBean) {
        ((TextView) base.getView(R.id.sign_base_areaItem_tv)).setText(dialogBean.getName());
        // Both branches set the image and the color because recycled rows would otherwise keep an
        // old highlight.
        if (base.getPosition() == defaultSelectIndex) {
            ((ImageView) base.getView(R.id.sign_base_img)).setVisibility(View.VISIBLE);
            ((TextView) base.getView(R.id.sign_base_areaItem_tv)).setTextColor(mContext.getColor(R.color.color_E60000));
        } else {
            ((ImageView) base.getView(R.id.sign_base_img)).setVisibility(View.GONE);
            ((TextView) base.getView(R.id.sign_base_areaItem_tv)).setTextColor(mContext.getColor(R.color.color_666666));
        }

    }
}

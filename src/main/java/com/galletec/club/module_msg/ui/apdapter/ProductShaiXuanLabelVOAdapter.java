/*
 * Shows a list of label items as selectable chips, one TextView per item, and keeps the selected
 * adapter positions in a list. Callers toggle a position with setDefaultSelectIndex and then call
 * refershData, because toggling never redraws by itself. On every bind, convert checks that list
 * to choose the red or the gray style.
 */
package com.galletec.club.module_msg.ui.apdapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galletec.club.module_base.http.bean.resouse.ProductInfoBean;
import com.galletec.club.module_msg.R;

import java.util.ArrayList;
import java.util.List;

public class ProductShaiXuanLabelVOAdapter extends BaseQuickAdapter<ProductInfoBean.GoodsLabelVOList, BaseViewHolder> {


    public ProductShaiXuanLabelVOAdapter(List<ProductInfoBean.GoodsLabelVOList> data) {
        super(R.layout.product_dropdown_shaixuan_item, data);
    }

    /**
     * Redraws every row. Call it after setDefaultSelectIndex, which changes the selection without
     * notifying the adapter.
     */
    public void refershData() {
        notifyDataSetChanged();

    }


    /**
     * Holds adapter positions, not item identities, so a selected position stays selected even if
     * the data list changes under it.
     */
    private List<Integer> defaultSelectIndexs = new ArrayList<>();

    /**
     * Returns the live field, not a copy, so a caller that changes the list also changes the
     * selection.
     */
    public List<Integer> getDefaultSelectIndex() {
        return defaultSelectIndexs;
    }

    /**
     * Toggles a position: it is added if absent and removed if present. The isEmpty branch gives
     * the same result as the final add. Example: [] then 2 gives [2], then 5 gives [2, 5], then 2
     * again gives [5].
     */
    public void setDefaultSelectIndex(int index) {

        if (defaultSelectIndexs.isEmpty()) {
            defaultSelectIndexs.add(index);
        } else if (defaultSelectIndexs.contains(index)) {
            // The Integer cast selects remove(Object). Without it, remove(int) would delete by
            // slot, so removing 5 from [2, 5] would fail with an index error instead of removing
            // the value.
            defaultSelectIndexs.remove((Integer) index);
        } else {
            defaultSelectIndexs.add(index);
        }

    }

    public void clearSelectIndexs() {
        defaultSelectIndexs.clear();
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, ProductInfoBean.GoodsLabelVOList item) {
        // Compares the holder's position with the selected list, so the selection follows row
        // positions rather than items.
        if (defaultSelectIndexs.contains(helper.getPosition())) {
            helper.<TextView>getView(R.id.shaixuan_item_txt).setTextColor(mContext.getResources().getColor(R.color.color_fb3b23));
            helper.<TextView>getView(R.id.shaixuan_item_txt).setBackgroundResource(R.drawable.search_red_select_14_bg);
        } else {
            helper.<TextView>getView(R.id.shaixuan_item_txt).setTextColor(mContext.getResources().getColor(R.color.color_333333));
            helper.<TextView>getView(R.id.shaixuan_item_txt).setBackgroundResource(R.drawable.rectangle_gray_input_14_bg);
        }
        helper.<TextView>getView(R.id.shaixuan_item_txt).setText(item.getLabelName());
    }
}

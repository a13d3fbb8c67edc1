/*
 * Shows brand names as filter chips and tracks which adapter positions are selected in a list of
 * position indexes. setDefaultSelectIndex toggles a position but does not redraw, so the caller
 * follows it with refershData. clearSelectIndexs empties the selection and redraws at once.
 */
package com.galletec.club.module_msg.ui.apdapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galletec.club.module_base.http.bean.resouse.ProductInfoBean;
import com.galletec.club.module_msg.R;

import java.util.ArrayList;
import java.util.List;

public class ProductShaiXuanBrandsAdapter extends BaseQuickAdapter<ProductInfoBean.BrandsBean, BaseViewHolder> {
    /**
     * Holds positions, not brands, and the toggle logic keeps each position in the list at most
     * once.
     */
    private List<Integer> defaultSelectIndexs=new ArrayList<>();


    public ProductShaiXuanBrandsAdapter(List<ProductInfoBean.BrandsBean> data) {
        super(R.layout.product_dropdown_shaixuan_item, data);
    }
    public void refershData(){
        notifyDataSetChanged();
    }

    /**
     * Returns the live list itself, so any change the caller makes to it changes the selection.
     */
    public List<Integer>  getDefaultSelectIndex(){
        return defaultSelectIndexs;
    }

    public void setDefaultSelectIndex(int index){
        if (defaultSelectIndexs.isEmpty()){
            defaultSelectIndexs.add(index);
        }else {

            if (defaultSelectIndexs.contains(index)){
                // Integer.valueOf makes this remove the value rather than the element at that
                // index; with a plain int, toggling position 5 would remove the sixth entry.
                defaultSelectIndexs.remove(Integer.valueOf(index));
            }else {
                defaultSelectIndexs.add(index);
            }
        }

    }
    public void clearSelectIndexs(){
        defaultSelectIndexs.clear();
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, ProductInfoBean.BrandsBean item) {
        // A chip is highlighted when its current holder position is in the selection list, so the
        // indexes only stay correct while the brand list keeps its order.
        if (defaultSelectIndexs.contains(helper.getPosition())){
            ((TextView)helper.getView(R.id.shaixuan_item_txt)).setTextColor(mContext.getResources().getColor(R.color.color_fb3b23));
            ((TextView)helper.getView(R.id.shaixuan_item_txt)).setBackgroundResource(R.drawable.search_red_select_14_bg);

        }else {
            ((TextView)helper.getView(R.id.shaixuan_item_txt)).setTextColor(mContext.getResources().getColor(R.color.color_333333));
            ((TextView)helper.getView(R.id.shaixuan_item_txt)).setBackgroundResource(R.drawable.rectangle_gray_input_14_bg);
        }


        ((TextView)helper.getView(R.id.shaixuan_item_txt)).setText(item.getBrandName());
    }

}

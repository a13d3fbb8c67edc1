/*
 * Binds each ProductMenuBean into the product_menu_item layout, showing its drawable resource in
 * the image view and its name in the text view.
 */
package com.galletec.club.module_base.util.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galletec.club.module_base.R;
import com.galletec.club.module_base.http.bean.resouse.ProductMenuBean;

import java.util.List;

public class ProductMenuAdapter extends BaseQuickAdapter<ProductMenuBean, BaseViewHolder> {
  public ProductMenuAdapter(List<ProductMenuBean> data) {
    super(R.layout.product_menu_item, data);
  }

  /**
   * The bean's resource id must point to a drawable that exists, because it is passed straight to
   * setImageResource.
   */
  @Override
  protected void convert(BaseViewHolder helper, ProductMenuBean item) {
    ((ImageView) helper.getView(R.id.menu_item_img)).setImageResource(item.getResId());
    ((TextView) helper.getView(R.id.menu_item_name)).setText(item.getName());
  }
}

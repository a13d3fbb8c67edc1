/*
 * Lists a product's spec groups, one row for each GoodsSpecs. Each row holds a flow-laid-out list
 * of options driven by its own GoodsSpecsItemAdapter. Binding a row creates that nested adapter
 * and records it at the row's position. Tapping an option updates that adapter's selected index,
 * the options' selectIndex flags and the optional callback. getSelectSkuNames then reads the
 * selected option from every recorded adapter.
 */
package com.galletec.club.module_base.util.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galletec.club.module_base.R;
import com.galletec.club.module_base.http.bean.resouse.ProductInfoBean;
import com.galletec.club.module_base.util.cusinterface.CommonDialogCallBack;
import com.library.flowlayout.FlowLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.goldze.mvvmhabit.utils.StringUtils;

public class GoodsSpecsAdapter extends BaseQuickAdapter<ProductInfoBean.GoodsSpecs, BaseViewHolder> {
  private CommonDialogCallBack commonDialogCallBack;
  /**
   * One item adapter per row, stored at the row's position. Rebinding a row replaces its entry.
   */
  List<GoodsSpecsItemAdapter> goodsSpecsItemAdapters = new ArrayList<GoodsSpecsItemAdapter>();
  private ProductInfoBean mproductInfoBean;

  public GoodsSpecsAdapter(ProductInfoBean productInfoBean, List<ProductInfoBean.GoodsSpecs> data) {
    super(R.layout.product_addcart_dialog_item, data);
    this.mproductInfoBean = productInfoBean;
  }

  /**
   * The callback is optional; while it is null, option taps still update the selection but notify
   * no one.
   */
  public void setCommonDialogCallBack(CommonDialogCallBack commonDialogCallBack) {
    this.commonDialogCallBack = commonDialogCallBack;
  }

  /**
   * Joins the selected option name of each recorded row adapter in list order, separated by two
   * spaces. For example, Red and XL give "Red  XL". An empty list returns "". The separator is
   * only added once skuNames is non-empty.
   */
  public String getSelectSkuNames() {
    String skuNames = "";
    if (!goodsSpecsItemAdapters.isEmpty()) {
      Iterator iterator = goodsSpecsItemAdapters.iterator();

      while (iterator.hasNext()) {
        GoodsSpecsItemAdapter option = (GoodsSpecsItemAdapter) iterator.next();
        if (StringUtils.isEmpty(skuNames)) {
          skuNames += ((ProductInfoBean.GoodsSpecDetails) option.getData().get(option.getDefaultSelectIndex())).getDetailName();
        } else {
          skuNames += "  " + ((ProductInfoBean.GoodsSpecDetails) option.getData().get(option.getDefaultSelectIndex())).getDetailName();
        }
      }
    }
    return skuNames;
  }

  protected void convert(BaseViewHolder helper, ProductInfoBean.GoodsSpecs item) {
    ((TextView) helper.getView(R.id.product_addcart_dialog_item_title)).setText(item.getSpecName());
    GoodsSpecsItemAdapter goodsSpecsItemAdapter = new GoodsSpecsItemAdapter(item.getGoodsSpecDetailsList(), item.getDefaultSelectId());
    // The list is padded so that index row exists. For example, if row 2 binds first into an empty
    // list, three copies of its adapter fill indices 0 to 2. The slots before it hold that copy
    // until rows 0 and 1 bind and overwrite them.
    int row = helper.getPosition();
    while (goodsSpecsItemAdapters.size() <= row) {
      goodsSpecsItemAdapters.add(goodsSpecsItemAdapter);
    }
    goodsSpecsItemAdapters.set(row, goodsSpecsItemAdapter);
    ((RecyclerView) helper.getView(R.id.product_addcart_dialog_item_RecyclerView)).setLayoutManager(new FlowLayoutManager());
    ((RecyclerView) helper.getView(R.id.product_addcart_dialog_item_RecyclerView)).setAdapter(goodsSpecsItemAdapter);
    goodsSpecsItemAdapter.setOnItemClickListener(new OnItemClickListener() {
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is looked up by the holder's position at the time of the click, not the position
        // it had when bound. Setting the index makes the nested list redraw its highlight.
        GoodsSpecsAdapter.this.goodsSpecsItemAdapters.get(helper.getPosition()).setDefaultSelectIndex(position);
        // Exactly one option in this group is flagged selected: the one that was tapped.
        for (int i = 0; i < item.getGoodsSpecDetailsList().size(); i++) {
          if (i == position) {
            item.getGoodsSpecDetailsList().get(i).setSelectIndex(true);
          } else {
            item.getGoodsSpecDetailsList().get(i).setSelectIndex(false);
          }
        }
        if (commonDialogCallBack != null) {
          // The callback gets the option's index within this row, not the row's index.
          commonDialogCallBack.callback(position);
        }
      }
    });
  }
}

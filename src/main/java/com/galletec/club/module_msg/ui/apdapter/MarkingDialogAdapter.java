/*
 * Lists the gift items for a product in product_git_dialog_item rows. convert loads each gift's
 * image through AppUtil.setImageUri and writes its quantity as x, then the count, then the unit,
 * e.g. a count of 2 shows x2 followed by the unit.
 */
package com.galletec.club.module_msg.ui.apdapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galletec.club.module_base.http.bean.resouse.ProductGitBean;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_msg.R;

import java.util.List;

public class MarkingDialogAdapter extends BaseQuickAdapter<ProductGitBean.GiftListBean, BaseViewHolder> {
    public MarkingDialogAdapter(List<ProductGitBean.GiftListBean> list) {
        super(R.layout.product_git_dialog_item, list);
    }

    @Override
    protected void convert(BaseViewHolder dialog, ProductGitBean.GiftListBean dialogBean) {
        // The same default drawable is given for both drawable arguments of setImageUri.
        AppUtil.setImageUri((ImageView) dialog.getView(R.id.gift_item_img), dialogBean.getGoodsInfoImg(), R.drawable.network_img_deafult, R.drawable.network_img_deafult);
        ((TextView) dialog.getView(R.id.gift_item_num)).setText("x" + dialogBean.getTemProductNum() + dialogBean.getGoodsUnit());
    }
}

/*
 * Shows one review image per row. The constructor passes the image list to BaseQuickAdapter with
 * the product_info_evaluate_img_item layout, and convert loads each item's artwork URL into the
 * rounded image view through AppUtil.showImg.
 */
package com.galletec.club.module_msg.ui.apdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galletec.club.module_base.http.bean.resouse.ProductGoodsEvaluateBean;
import com.galletec.club.module_base.util.AppUtil;
import com.galletec.club.module_msg.R;

import java.util.List;

public class EvaluateImgAdapter extends BaseQuickAdapter<ProductGoodsEvaluateBean.ListResponseBean.GoodsEvaluateVOListBean.EvaluateImageListBean, BaseViewHolder> {
    public EvaluateImgAdapter(List<ProductGoodsEvaluateBean.ListResponseBean.GoodsEvaluateVOListBean.EvaluateImageListBean> list) {
        super(R.layout.product_info_evaluate_img_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductGoodsEvaluateBean.ListResponseBean.GoodsEvaluateVOListBean.EvaluateImageListBean item) {
        // network_img_deafult is passed as the default drawable argument of the image load.
        AppUtil.showImg((ImageView) helper.getView(R.id.product_info_evaluate_img_item_RoundCornerImageView),item.getArtworkUrl(),R.drawable.network_img_deafult);
    }
}

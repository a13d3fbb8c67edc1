/*
 * Binds each coupon of a CouponInfoBean into a cup_dialog_item row. The constructor hands the
 * bean's coupon list to BaseQuickAdapter and keeps the bean itself, so convert can look up store
 * names in its store map. For each row, convert fills in the amount, the minimum-spend text, the
 * claimed state, the coupon scope and the validity period. It also registers the action button so
 * taps reach the adapter's child click listener.
 */
package com.galletec.club.module_msg.ui.apdapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.galletec.club.module_base.http.bean.resouse.CouponInfoBean;
import com.galletec.club.module_base.util.cusinterface.CommonCallBack;
import com.galletec.club.module_msg.R;

import java.math.BigDecimal;

public class CuponDialogAdapter extends BaseQuickAdapter<CouponInfoBean.CouponViews, BaseViewHolder> {

    private CommonCallBack commonCallBack;
    /**
     * Whole response, kept for getStoreMap lookups keyed by the store id as a string.
     */
    private CouponInfoBean mcouponInfoBean;

    public CuponDialogAdapter(CouponInfoBean mcouponInfoBean) {
        super(R.layout.cup_dialog_item, mcouponInfoBean.getCouponViews());
        this.mcouponInfoBean = mcouponInfoBean;

    }

    public CommonCallBack getCommonCallBack() {
        return commonCallBack;
    }

    public void setCommonCallBack(CommonCallBack commonCallBack) {
        this.commonCallBack = commonCallBack;
    }

    @Override
    protected void convert(BaseViewHolder dialog, CouponInfoBean.CouponViews dialogBean) {
        ((TextView) dialog.getView(R.id.cup_dialog_value)).setText("" + new BigDecimal(dialogBean.getDenomination()).intValue());
        // A null minimum spend shows the no-threshold text; otherwise the amount is truncated the
        // same way, e.g. 100.5 gives 满100可用.
        if (dialogBean.getFullBuyPrice() == null) {
            ((TextView) dialog.getView(R.id.cup_dialog_fullByuse)).setText("无门槛");
        } else {
            ((TextView) dialog.getView(R.id.cup_dialog_fullByuse)).setText("满" + (new BigDecimal(dialogBean.getFullBuyPrice()).intValue()) + "可用");
        }

        // Both branches set the status view's visibility because rows are recycled and would
        // otherwise keep the previous coupon's state.
        if (dialogBean.isHasFetched()) {
            dialog.getView(R.id.cup_dialog_cup_status).setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((dialog.getView(R.id.cup_dialog_cup_status)), View.VISIBLE);
            ((TextView) dialog.getView(R.id.cup_dialog_cup_btn)).setText("立即使用");
        } else {
            ((TextView) dialog.getView(R.id.cup_dialog_cup_btn)).setText("领取");
            dialog.getView(R.id.cup_dialog_cup_status).setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((dialog.getView(R.id.cup_dialog_cup_status)), View.GONE);
        }
        dialog.addOnClickListener(R.id.cup_dialog_cup_btn);
        // A negative store id marks a general coupon; zero or any positive id is treated as a
        // store coupon.
        if (dialogBean.getStoreId() < 0) {
            ((TextView) dialog.getView(R.id.cup_dialog_cup)).setText("通用券");
        } else {
            // The store name is shown only when the map holds the id, e.g. id 12 is looked up
            // under "12"; otherwise the name view is hidden.
            if (!mcouponInfoBean.getStoreMap().isEmpty() && mcouponInfoBean.getStoreMap().containsKey(String.valueOf(dialogBean.getStoreId()))) {
                dialog.getView(R.id.cup_dialog_cup_des).setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility((dialog.getView(R.id.cup_dialog_cup_des)), View.VISIBLE);
                ((TextView) dialog.getView(R.id.cup_dialog_cup_des)).setText(mcouponInfoBean.getStoreMap().get(String.valueOf(dialogBean.getStoreId())));
            } else {
                dialog.getView(R.id.cup_dialog_cup_des).setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility((dialog.getView(R.id.cup_dialog_cup_des)), View.GONE);
            }
            ((TextView) dialog.getView(R.id.cup_dialog_cup)).setText("店铺券");
        }

        // Zero effective days means a fixed start-end range is shown; any other count is shown as
        // a period counted from claiming.
        if(dialogBean.getEffectiveDays() == 0){
            ((TextView) dialog.getView(R.id.cup_dialog_cup_useTime)).setText(dialogBean.getCouponStartTime() + "-" + dialogBean.getCouponEndTime());
        } else {
            ((TextView) dialog.getView(R.id.cup_dialog_cup_useTime)).setText("领券后" + dialogBean.getEffectiveDays() + "天内有效");

        }

    }
}

/*
 * Quick adapter that lists AreaOpenDoorBean areas, showing each area name and a marker image. The
 * marker is visible only on the row whose position equals defaultSelectIndex.
 * setDefaultSelectIndex only stores the index; rows redraw only after refershData calls
 * notifyDataSetChanged and convert runs again.
 */
package com.galletec.club.module_home.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galletec.club.module_base.http.bean.resouse.AreaOpenDoorBean;
import com.galletec.club.module_home.R;

import java.util.List;

public class OpenDoorExpendedAdapter extends BaseQuickAdapter<AreaOpenDoorBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Zero by default, so the first row is marked until changed; an index that matches no row
     * marks none.
     */
    private int defaultSelectIndex = 0;

    public OpenDoorExpendedAdapter(List<AreaOpenDoorBean> data, Context context) {
        super(R.layout.activity_opendoor_expanded_item_new, data);
        mContext = context;
    }

    public void refershData (){
        this.notifyDataSetChanged();
    }

    public void setDefaultSelectIndex(int index){
        this.defaultSelectIndex = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaOpenDoorBean item) {
        ((TextView) helper.getView(R.id.openDoor_areaItem_tv)).setText(item.getAreaName());
        // Each branch sets visibility explicitly, because a recycled holder would otherwise keep
        // the marker state of the row it showed before.
        if(helper.getPosition() == defaultSelectIndex){
            ((ImageView) helper.getView(R.id.openDoor_areaItem_img)).setVisibility(View.VISIBLE);
        }else {
            ((ImageView) helper.getView(R.id.openDoor_areaItem_img)).setVisibility(View.GONE);
        }
    }
}

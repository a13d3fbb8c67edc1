/*
 * Item view model for one product row under ProductListModel. The constructor fills a private
 * observable title with a fixed markup string that holds a styled label followed by a text span.
 */
package com.galletec.club.module_msg.ui.viewmodel;

import android.databinding.ObservableField;

import com.galletec.club.module_base.http.bean.resouse.ProductInfoBean;

import me.goldze.mvvmhabit.base.ItemViewModel;

public class ProductListItem  extends ItemViewModel<ProductListModel> {
    private ObservableField<String> title = new ObservableField<>();
    public ProductListItem(ProductListModel viewModel, ProductInfoBean entity) {
        super(viewModel);
        this.title.set("<label style=\"width: 54rpx;height: 30rpx;text-align: center;background-color: #FF4B23;border-radius: 5rpx;color: #FFFFFF;font-size: 24rpx;line-height: 30rpx;\">自营</label>" +
                "<text style=\"color:  #333333;line-height: 40rpx;text-align: left;margin-left: 6rpx;\">春雨茄子泥膜蜂蜜睡眠面膜补水保湿收缩毛孔</text>\n");
    }
}

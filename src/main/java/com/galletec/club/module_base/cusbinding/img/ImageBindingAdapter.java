/*
 * Static binding helpers that put a tag string on a TextView and load an image URL into an
 * ImageView through Glide.
 */
package com.galletec.club.module_base.cusbinding.img;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ImageBindingAdapter {

    /**
     * 使用databinding事件绑定XML中属性
     * @param textView
     * @param tagsIdentifidierList
     */
    public static void taskTagOne(TextView textView, List<String> tagsIdentifidierList
            ,String tagContent) {
        textView.setText(tagContent);
    }

    /**
     * 图片加载属性
     *
     * @param imageView
     * @param url
     */
    public static void bindImageUrl(ImageView imageView, String url) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .dontAnimate();
        // Glide.with(imageView) ties the request to the view's lifecycle; centerCrop fills the
        // view and dontAnimate skips any fade between images.
        Glide.with(imageView).load(url).apply(requestOptions).into(imageView);
    }

}

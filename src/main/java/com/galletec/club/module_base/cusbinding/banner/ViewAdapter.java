/*
 * Turns material beans into image URLs and starts an auto-playing banner that loads them through
 * MyLoader.
 */
package com.galletec.club.module_base.cusbinding.banner;

import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.http.bean.MaterialBean;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图
 */
public class ViewAdapter {
    /**
     * @param bannerView 首页轮播图列表
     * @param data       资讯数据
     */
    public static void bannerAddDatas(Banner bannerView, List<MaterialBean> data) {
        final List<String> images = new ArrayList<>();
        // Null or empty data leaves the list empty, yet the banner is still configured and
        // started.
        if (data != null && !data.isEmpty()) {
            for (MaterialBean bean : data) {
                // Each picture name is appended to imgPath unchanged, e.g. "a.jpg" becomes imgPath
                // + "a.jpg".
                images.add(Api.imgPath + bean.getPicUrl());
            }
        }
        bannerView.setBannerStyle(5);
        bannerView.setImageLoader(new MyLoader());
        bannerView.setImages(images);
        bannerView.setBannerAnimation(Transformer.Default);
        // Slides advance every 3000 ms, that is every three seconds, while autoplay is on.
        bannerView.setDelayTime(3000);
        bannerView.isAutoPlay(true);
        bannerView.setIndicatorGravity(6)
                .start();
    }
}

package com.galletec.club.module_base.cusbinding.img;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.galletec.club.module_base.R;

import me.goldze.mvvmhabit.crash.CustomActivityOnCrash;

public class ViewAdapter {
    /**
     * 自定义二级属性url
     *
     * @param imageView 需要设置的imageView
     * @param url       url
     * @param drawIds   默认占位图 id（<=0 时使用默认图）
     * @param errorIds  异常处理图 id（<=0 时使用默认图）
     */
    public static void setCusImageUrl(ImageView imageView, String url, int drawIds, int errorIds) {
        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true)
                        .build();
        RequestOptions options = new RequestOptions()
                //图片缓存签名处理
                .signature(new ObjectKey((CustomActivityOnCrash.getVersionName(imageView.getContext()))));
        options = options
                //设置占位图
                .placeholder(drawIds <= 0 ? R.drawable.network_img_deafult : drawIds)
                .error(errorIds <= 0 ? R.drawable.network_error : errorIds)
                // 未获取到图片Fallback 内部逻辑判断如果drawable为空,
                // withFallback有图像Uri为空、模型为空、URI指向的是不存在的资源，
                // 未指定fallbackId，用collectFallbackDrawable返回默认图片
                .fallback(new ColorDrawable(Color.GRAY))
                //缓存策略
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop();

        // A null or empty url loads a null model, so the view drops whatever image it already
        // shows and the gray fallback is displayed instead.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView.getContext())
                    .load(url)
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade(factory))//过度效果
                    .thumbnail(0.6f)
                    .into(imageView);
        } else {
            Glide.with(imageView.getContext())
                    .load((String) null)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * Does nothing; callers get no cache clearing from it.
     */
    public static void clearAll(Context context) {
    }
}

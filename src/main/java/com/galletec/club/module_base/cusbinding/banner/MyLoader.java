/*
 * Loads each banner image with Glide: the path is fetched as a URL string, shown with a
 * cross-fade, and cached under a key that includes the app's version name.
 */
package com.galletec.club.module_base.cusbinding.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.galletec.club.module_base.R;
import com.youth.banner.loader.ImageLoader;

import me.goldze.mvvmhabit.crash.CustomActivityOnCrash;

class MyLoader extends ImageLoader {
    public MyLoader() {
    }

    /**
     * The path must be a String or the cast throws ClassCastException. thumbnail(0.6f) first shows
     * a copy at 60% of the target size, then cross-fades to the full image.
     */
    @Override
    public void displayImage(final Context context, Object path, ImageView imageView) {
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true).build();
        //Glide 加载图片简单用法
        Glide.with(imageView.getContext())
                .load((String) path)
                .apply(createCusRequestOptions(imageView.getContext()))
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .thumbnail(0.6f)
                .into(imageView);
    }

    /**
     * Signing the cache with the version name makes each app update miss older disk entries; while
     * loading the placeholder shows, a failed load shows the error image, and a null path gets the
     * grey fallback.
     */
    public static RequestOptions createCusRequestOptions(Context context) {
        return new RequestOptions()
                .signature(new ObjectKey(CustomActivityOnCrash.getVersionName(context)))
                .placeholder(R.drawable.network_img_deafult)
                .error(R.drawable.network_error)
                .fallback(new ColorDrawable(Color.GRAY))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop();
    }
}

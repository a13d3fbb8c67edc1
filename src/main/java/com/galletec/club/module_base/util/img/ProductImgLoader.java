/*
 * Glide loader for product banner images. It loads each URL with a placeholder, error and fallback
 * drawables, a 0.6-scale thumbnail and a 10 dp rounded-corner transform. Unlike the other banner
 * loader, it keeps the memory cache on. It also creates plain ImageViews and registers a GrowingIO
 * impression mark for each one.
 */
package com.galletec.club.module_base.util.img;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.collection.ImpressionMark;
import com.galletec.club.module_base.R;
import com.youth.banner.loader.ImageLoader;

import me.goldze.mvvmhabit.crash.CustomActivityOnCrash;

import org.json.JSONException;
import org.json.JSONObject;

/**商品banner图
 */
public class ProductImgLoader extends ImageLoader {

    //加载图片
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path must be a String, otherwise this cast throws ClassCastException before anything
        // is loaded.
        String url = (String) path;
        android.util.Log.i("******banner上报", url);
        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true)
                        .build();

        Glide.with(imageView.getContext()).load(url)
                .apply(createCusRequestOptions(imageView.getContext()))
                .thumbnail(0.6f)
                .into(imageView);
    }

    public RequestOptions createCusRequestOptions(Context context){
        // The version-name signature keys the cache per app version, and building
        // GlideRoundTransform(10) sets the radius shared by every instance to 10 dp.
        RequestOptions options = new RequestOptions()
                .signature(new ObjectKey(CustomActivityOnCrash.getVersionName(context)))
                .placeholder(R.drawable.network_img_deafult)
                .error(R.drawable.network_error)
                .fallback(new ColorDrawable(Color.GRAY))
                .priority(Priority.HIGH)
                .transform(new GlideRoundTransform(10))
                .centerCrop();
        return options;

    }
    @Override
    public ImageView createImageView(Context context, Object path, String posName, String impressId, String entryType) {
        ImageView photoView = new ImageView(context);

        // A null path makes the view's label the fixed text 商品图, but posName is still written into
        // the impression variables below.
        if (path != null)
            GrowingIO.setViewContent(photoView, posName);
        else
            GrowingIO.setViewContent(photoView, "商品图");

        //TODO 一次请求不管成功与否，都会有一次展示上报
        try {
            // The impression is reported when half of the view has stayed visible for 500 ms. A
            // JSONException only skips the mark, and the view is returned anyway.
            GrowingIO.getInstance().markViewImpression(new ImpressionMark(photoView, impressId)
                    .setVariable(new JSONObject()
                            .put("entryType_vara", entryType)
                            .put("positonName_var", posName)
                    )
                    .setVisibleScale(0.5f)
                    .setDelayTimeMills(500));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return photoView;
    }
}

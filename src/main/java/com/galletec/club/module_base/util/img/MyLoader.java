/*
 * Banner image loader that loads each banner URL into its view through Glide and builds the views
 * that show those images. displayImage fetches the image, showing a placeholder while loading and
 * other drawables on error or a null model. It draws a 0.6-scale thumbnail first and applies the
 * shared rounded-corner transform. createImageView builds a rounded-corner view for each banner.
 * It tags that view with its position name for GrowingIO and registers an impression mark, so
 * showing the view can be reported with the entry type and the position name.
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
import me.goldze.mvvmhabit.widget.RoundCornerImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class MyLoader extends ImageLoader {

    //加载图片
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path must be a String; any other type throws ClassCastException here.
        String url = (String) path;
        android.util.Log.i("*******显示banner", url);
        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true)
                        .build();

        // The view's own context is used, so the Glide request follows that view's lifecycle
        // rather than the context passed in.
        Glide.with(imageView.getContext()).load(url)
                .apply(createCusRequestOptions(imageView.getContext()))
                .thumbnail(0.6f)
                .into(imageView);
    }

    public RequestOptions createCusRequestOptions(Context context){
        // The cache signature is the app version name, so cached images are loaded again after the
        // version changes. skipMemoryCache means each display is served from disk or network,
        // never from memory, and GlideRoundTransform(10) also resets the shared radius to 10 dp.
        RequestOptions options = new RequestOptions()
                .signature(new ObjectKey(CustomActivityOnCrash.getVersionName(context)))
                .placeholder(R.drawable.network_img_deafult)
                .error(R.drawable.network_error)
                .fallback(new ColorDrawable(Color.GRAY))
                .priority(Priority.HIGH)
                .skipMemoryCache(true)
                .transform(new GlideRoundTransform(10))
                .centerCrop();
        return options;
    }


    @Override
    public ImageView createImageView(Context context, Object path, String posName, String impressId, String entryType) {
        RoundCornerImageView photoView = new RoundCornerImageView(context);

        // posName is logged and used as the view's content label before the impression mark is
        // built.
        android.util.Log.i("******banner上报", posName);
        //给view标记名称
        GrowingIO.setViewContent(photoView, posName);

        //TODO 一次请求不管成功与否，都会有一次展示上报
        try {
            // The impression counts once at least half of the view has been visible for 500 ms. If
            // building the JSON variables throws, no mark is registered and the view is still
            // returned.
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

/*
 * Glide bitmap transformation that center-crops an image to the target size and then paints it
 * onto a new bitmap with rounded corners. The corner radius is converted from dp to pixels with
 * the system display density. The result comes from the bitmap pool when one of the same size is
 * free; otherwise a new bitmap is created.
 */
package com.galletec.club.module_base.util.img;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 功能:圆角
 */
public class GlideRoundTransform extends BitmapTransformation {
    /**
     * Static, so every constructor call replaces the radius for all instances; the value used at
     * draw time is the one set last.
     */
    private static float radius = 0f;

    public GlideRoundTransform()
    {
        this(4);
    }

    public GlideRoundTransform(int dp)
    {
        // dp times system density, e.g. 10 dp at density 3.0 gives a radius of 30 px.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;

    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight)
    {
        // Cropping runs first, so the rounding is drawn on a bitmap already at outWidth by
        // outHeight.
        return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    private static Bitmap roundCrop(BitmapPool pool, Bitmap source)
    {
        // A null crop result is passed through as null, with nothing drawn.
        if (source == null) return null;
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP on both axes repeats edge pixels, but the shader is only sampled inside the source
        // bounds here.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // This fills from y = 100 px down to the bottom with square corners. On a bitmap taller
        // than about 100 px plus the radius, only the top two corners remain rounded.
        canvas.drawRect(new RectF(0f,100f,source.getWidth(),source.getHeight()), paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}

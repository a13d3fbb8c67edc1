/*
 * Draws the image view's drawable clipped to a rounded rectangle, rounding only the corners chosen
 * by a CornerType. On each draw the drawable becomes a bitmap, which is wrapped in a clamped
 * BitmapShader and scaled by a shared matrix so it covers the view. It is then painted through a
 * ShapeDrawable with a RoundRectShape sized to the view. The radius and corner type live in
 * fields, and their setters trigger a redraw and return the view so calls can be chained.
 */
package me.goldze.mvvmhabit.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class RoundCornerImageView extends AppCompatImageView {

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A transparent background lets whatever is behind the view show through outside the
        // rounded corners.
        int color = ContextCompat.getColor(context, android.R.color.transparent);
        setBackgroundColor(color);
        mMatrix = new Matrix();
        new Paint().setAntiAlias(true);
    }

    /**
     * Radius in pixels, default 10, used as both the x and y radius of every selected corner.
     */
    private int mBorderRadius = 10;
    private Matrix mMatrix;
    private CornerType mCornerType = CornerType.ALL;

    /**
     * Invalidating makes the next onDraw build its shape with the new radius.
     */
    public RoundCornerImageView setmBorderRadius(int mBorderRadius) {
        this.mBorderRadius = mBorderRadius;
        invalidate();
        return this;
    }

    public RoundCornerImageView setmCornerType(CornerType mCornerType) {
        this.mCornerType = mCornerType;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // With no drawable nothing is painted, because super.onDraw is never called.
        if (null == drawable) {
            return;
        }
        Bitmap bitmap = drawableToBitmap(drawable);

        // CLAMP repeats the bitmap's edge pixels wherever the scaled image falls short of the
        // shape bounds.
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        // Scale the bitmap so that it covers the whole view
        float scale = 1.0f;
        // The larger of the two ratios makes the image cover the view in both directions. For
        // example, a 200x100 bitmap in a 100x100 view gives max(0.5, 1.0) = 1.0. The height then
        // fits exactly and 100 pixels of width are cut off on the right, since the matrix scales
        // from the top-left with no translation.
        if (bitmapWidth != getWidth() || bitmapHeight != getHeight()) {
            scale = getWidth() * 1.0f / bitmap.getWidth();
            float scale2 = getHeight() * 1.0f / bitmap.getHeight();
            scale = Math.max(scale, scale2);
        }

        mMatrix.setScale(scale, scale);
        bitmapShader.setLocalMatrix(mMatrix);

        drawRoundCorner(canvas, bitmapShader, getWidth(), getHeight(), mBorderRadius);
    }

    private void drawRoundCorner(Canvas canvas, BitmapShader bitmapShader, int width, int height, int borderRadius) {
        // Radii pairs in order: top-left, top-right, bottom-right, bottom-left
        float[] outerR;
        // Each case puts the radius into the x,y pairs of its corners and 0 elsewhere. For
        // example, LEFT rounds top-left and bottom-left. The default branch gives the same result
        // as ALL.
        switch (mCornerType) {
            case ALL:
                outerR = new float[]{borderRadius, borderRadius, borderRadius, borderRadius,
                        borderRadius, borderRadius, borderRadius, borderRadius};
                break;
            case LEFT_TOP:
                outerR = new float[]{borderRadius, borderRadius, 0, 0,
                        0, 0, 0, 0};
                break;
            case LEFT_BOTTOM:
                outerR = new float[]{0, 0, 0, 0,
                        0, 0, borderRadius, borderRadius};
                break;
            case RIGHT_TOP:
                outerR = new float[]{0, 0, borderRadius, borderRadius,
                        0, 0, 0, 0};
                break;
            case RIGHT_BOTTOM:
                outerR = new float[]{0, 0, 0, 0,
                        borderRadius, borderRadius, 0, 0};
                break;
            case LEFT:
                outerR = new float[]{borderRadius, borderRadius, 0, 0,
                        0, 0, borderRadius, borderRadius};
                break;
            case RIGHT:
                outerR = new float[]{0, 0, borderRadius, borderRadius,
                        borderRadius, borderRadius, 0, 0};
                break;
            case BOTTOM:
                outerR = new float[]{0, 0, 0, 0,
                        borderRadius, borderRadius, borderRadius, borderRadius};
                break;
            case TOP:
                outerR = new float[]{borderRadius, borderRadius, borderRadius, borderRadius,
                        0, 0, 0, 0};
                break;
            default:
                outerR = new float[]{borderRadius, borderRadius, borderRadius, borderRadius,
                        borderRadius, borderRadius, borderRadius, borderRadius};
                break;
        }

        // Passing null for the inner rectangle makes the shape solid, with no hole.
        RoundRectShape roundRectShape = new RoundRectShape(outerR, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        Paint paint = shapeDrawable.getPaint();
        paint.setShader(bitmapShader);
        // The bounds span the whole view, so the shader's scaled image fills the rounded shape.
        shapeDrawable.setBounds(0, 0, width, height);
        shapeDrawable.draw(canvas);
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable hands back its existing bitmap and no new bitmap is drawn.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Other drawables are rendered into a new ARGB_8888 bitmap on every draw. It uses their
        // intrinsic size, or the view's size when that is zero or negative, as with a
        // ColorDrawable that reports -1.
        int w = drawable.getIntrinsicWidth() <= 0 ? getWidth() : drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight() <= 0 ? getHeight() : drawable.getIntrinsicHeight();

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }


    public enum CornerType {
        ALL, LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM,
        LEFT, RIGHT, BOTTOM, TOP
    }

}

/*
 * Pre-renders the arc frames as bitmaps once, in the constructor. draw then picks a frame from the
 * clock and scales it into rectF, which setPercent places just below the bottom of the bounds and
 * offsetTopAndBottom shifts. start and stop only drive redraws through nextFrame, which needs the
 * drawable's callback to be set, as PullRefreshLayout does.
 */
package com.galletec.club.module_base.widget.pullrefresh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull indicator of PullRefreshLayout: 11 frames of a turning arc, grown with the pull (setPercent)
 * and turning while the layout refreshes.
 */
public class PlaneDrawable extends Drawable implements Animatable {
    private static final int FRAMES = 11;
    /**
     * At 50 ms per frame, a full turn of 11 frames takes 550 ms.
     */
    private static final long FRAME_TIME = 50;

    protected final PullRefreshLayout mParent;
    protected final List<Bitmap> bitmaps = new ArrayList<>();
    protected final RectF rectF = new RectF();
    protected float mPercent;
    protected int mOffset;
    /**
     * Half of the indicator's full width, in px.
     */
    protected int drawableMinddleWidth;
    private boolean running;

    /**
     * Reposts itself every FRAME_TIME while running; each invalidateSelf reaches the callback,
     * which redraws the drawable.
     */
    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            invalidateSelf();
            if (running) {
                scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_TIME);
            }
        }
    };

    public PlaneDrawable(Context context, PullRefreshLayout mPullRefreshLayout, int drawableMiddle) {
        this.mParent = mPullRefreshLayout;
        this.drawableMinddleWidth = drawableMiddle;
        // For drawableMiddle 48 the frames are 96 px square with a 9.6 px stroke, and the oval is
        // inset by the stroke width so the line stays inside the bitmap. Frames are at least 2 px
        // even for a zero width.
        int size = Math.max(2, drawableMiddle * 2);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(1f, size / 10f));
        paint.setColor(Color.GRAY);
        float inset = paint.getStrokeWidth();
        RectF oval = new RectF(inset, inset, size - inset, size - inset);
        for (int i = 0; i < FRAMES; i++) {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            // Frame i starts its 270-degree arc i * 360 / 11 degrees later, so frame 1 starts at
            // about 32.7 degrees and the frames step the arc round once.
            new Canvas(bitmap).drawArc(oval, i * 360f / FRAMES, 270, false, paint);
            bitmaps.add(bitmap);
        }
    }

    /**
     * How far the pull has gone, 0 to 1: the indicator grows with it.
     */
    public void setPercent(float percent) {
        this.mPercent = percent;
        // percent 0.5 with drawableMinddleWidth 48 gives a 48 px square whose top edge is the
        // bottom of the bounds; percent 0 gives an empty rect and nothing shows. The rect comes
        // from the current bounds, so they must be set first.
        float half = mPercent * drawableMinddleWidth;
        int centerX = getBounds().centerX();
        int bottom = getBounds().bottom;
        rectF.set(centerX - half, bottom, centerX + half, bottom + 2 * half);
    }

    /**
     * Moves the indicator down by offset px from the bottom of its bounds.
     */
    public void offsetTopAndBottom(int offset) {
        mOffset = offset;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas c) {
        // The frame comes from uptime, not from a counter, so any redraw shows the current frame
        // whether or not running is set.
        int position = (int) ((SystemClock.uptimeMillis() / FRAME_TIME) % FRAMES);
        int count = c.save();
        c.translate(0, mOffset);
        // A null source rect draws the whole bitmap, scaled into rectF.
        c.drawBitmap(bitmaps.get(position), null, rectF, null);
        c.restoreToCount(count);
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            // The running check keeps a second start from launching a second chain of nextFrame
            // posts.
            scheduleSelf(nextFrame, SystemClock.uptimeMillis() + FRAME_TIME);
        }
    }

    @Override
    public void stop() {
        running = false;
        // Removes the pending post so the chain ends now rather than after one more frame.
        unscheduleSelf(nextFrame);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

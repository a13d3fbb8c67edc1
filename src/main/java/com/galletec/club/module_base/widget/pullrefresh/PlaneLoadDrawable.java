/*
 * Draws a pull-refresh loading animation by cycling bitmap frames over time. The frames sit inside
 * a rectangle whose size tracks the pull percent. setPercent must run before draw so that rectF
 * holds the current size.
 */
package com.galletec.club.module_base.widget.pullrefresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

public class PlaneLoadDrawable extends PlaneDrawable {


    public PlaneLoadDrawable(Context context, PullRefreshLayout mPullRefreshLayout, int drawableMiddle) {
        super(context, mPullRefreshLayout,drawableMiddle);
    }


    /**
     * Builds a rectangle hanging below the bounds' bottom edge. It is
     * 2·percent·drawableMinddleWidth wide, centred on centerX, and twice that width tall. With
     * percent 0.5 and width 40, it is 40 wide and 40 tall.
     */
    @Override
    public void setPercent(float percent) {
        this.mPercent = percent;

        int centerX = getBounds().centerX();
        int bottom = getBounds().bottom;

        RectF rectF = this.rectF;

        rectF.left = centerX - mPercent * drawableMinddleWidth;

        rectF.right = centerX + mPercent * drawableMinddleWidth;

        rectF.top = bottom;

        rectF.bottom = bottom + mPercent * 2 * drawableMinddleWidth;


    }

    @Override
    public void draw(Canvas c) {

        // Picks the frame index from the clock, moving on every 50 ms and wrapping through 0–10,
        // so bitmaps needs at least 11 entries.
        int position = (int) ((System.currentTimeMillis() / 50) % 11);

        // Saving the canvas and restoring to this count keeps the mOffset translation from leaking
        // into later drawing.
        int count = c.save();

        c.translate(0, mOffset);

        c.drawBitmap(bitmaps.get(position), null, rectF, null);

        c.restoreToCount(count);
    }



}

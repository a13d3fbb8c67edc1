/*
 * ViewPager whose swipe paging can be turned on or off at run time; it starts with swiping off.
 * While off, the pager takes no touches away from its children and consumes touches that reach it
 * itself without paging, so pages only change in code.
 */
package com.galletec.club.module_base.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {
    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    /**
     * Default false, so swiping stays disabled until setScroll(true) is called.
     */
    private boolean isScroll = false;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true while disabled consumes the event, so it goes no further up and paging
        // never starts.
        return isScroll ? super.onTouchEvent(ev) : true;
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // False while disabled lets child views keep every touch, even horizontal drags.
        return isScroll ? super.onInterceptTouchEvent(ev) : false;
    }
    //设置是否可左右滑动
    public void setScroll(boolean scrolls) {
        isScroll = scrolls;
    }
}

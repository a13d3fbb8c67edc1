/*
 * Keeps RecyclerView's layout and drawing but never scrolls or handles touches itself.
 */
package com.galletec.club.module_base.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A RecyclerView that takes no touches, so a tap on it reaches the list item it sits in.
 */
public class NoTouchRecyclerView extends RecyclerView {

    public NoTouchRecyclerView(Context context) {
        super(context);
    }

    public NoTouchRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Never intercepting lets its own item views still receive touches.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning false for the down event means no later events of that gesture come here, so
        // the list never scrolls and unconsumed touches go back to the parent.
        return false;
    }
}

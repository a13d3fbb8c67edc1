/*
 * WebView with a JS bridge that reports its vertical scroll position to one optional listener each
 * time the view scrolls. The listener is set through setOnScrollListener, and passing null stops
 * the reports.
 */
package com.galletec.club.module_base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class MyBridgeWebView extends BridgeWebView {

    /**
     * Only one listener is held, so setting a new one replaces the old one.
     */
    private IScrollListener mScrollListener;

    public interface IScrollListener {
        void onScrollChanged(int y);
    }

    public void setOnScrollListener(IScrollListener listener) {
        mScrollListener = listener;
    }

    private float downX;
    private float downY;
    private float moveX;
    private float currX;
    private float currY;




    public MyBridgeWebView(Context context) {
        super(context);
    }

    public MyBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The super call runs first, so the view's own scroll handling is done before the listener
        // hears of it.
        super.onScrollChanged(l, t, oldl, oldt);

        if (mScrollListener != null) {
            // Only the new top offset t goes out; the horizontal offset and the old values are
            // dropped.
            mScrollListener.onScrollChanged(t);
        }
    }
}

/*
 * Wraps a PopupWindow sized to the whole window, with options taken from a Builder. The
 * constructor copies the builder's values into the window and calls the listener once with the
 * content view, so view setup happens before show. show then looks for the Activity behind the
 * content view's context and anchors the popup to its decor view.
 */
package com.galletec.club.module_base.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Full-window popup around a content view, shown in the middle of its activity. Built with
 * Builder; customListener sets up the content view before the popup is used.
 */
public class CustomPopupWindow extends PopupWindow {
    private final View mContentView;

    private CustomPopupWindow(Builder builder) {
        // MATCH_PARENT in both directions makes the popup cover its parent window; the builder's
        // isFocus is passed as the focusable flag.
        super(builder.contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, builder.isFocus);
        mContentView = builder.contentView;
        // The background is transparent, so the activity stays visible wherever the content view
        // draws nothing.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(builder.isOutsideTouch);
        // -1 means no animation was chosen, and the window's default style is kept.
        if (builder.animationStyle != -1) {
            setAnimationStyle(builder.animationStyle);
        }
        if (builder.listener != null) {
            // Runs exactly once per popup, in the constructor, not on every show.
            builder.listener.initPopupView(mContentView);
        }
    }

    public static View inflateView(Context context, int layoutId) {
        // With a null root the inflater drops the layout attributes of the layout's top element,
        // since there is no parent to build them for.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * Shows the popup over the window of the activity the content view was inflated in.
     */
    public void show() {
        View parent = mContentView;
        Activity activity = findActivity(mContentView.getContext());
        if (activity != null) {
            // The decor view gives showAtLocation the activity window's token; without an
            // activity, the content view itself is passed as the parent.
            parent = activity.getWindow().getDecorView();
        }
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers, such as a theme wrapper, until an Activity turns up; a
        // base context that is not a wrapper ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public interface CustomPopupWindowListener {
        void initPopupView(View contentView);
    }

    /**
     * Defaults are focusable, outside-touchable, default animation and no listener; each setter
     * returns the builder for chaining.
     */
    public static class Builder {
        private View contentView;
        private int animationStyle = -1;
        private boolean isFocus = true;
        private boolean isOutsideTouch = true;
        private CustomPopupWindowListener listener;

        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder animationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder isFocus(boolean isFocus) {
            this.isFocus = isFocus;
            return this;
        }

        public Builder isOutsideTouch(boolean isOutsideTouch) {
            this.isOutsideTouch = isOutsideTouch;
            return this;
        }

        public Builder customListener(CustomPopupWindowListener listener) {
            this.listener = listener;
            return this;
        }

        public CustomPopupWindow build() {
            // A popup always needs a content view, so build throws rather than create one without
            // it.
            if (contentView == null) {
                throw new IllegalStateException("contentView is required");
            }
            return new CustomPopupWindow(this);
        }
    }
}

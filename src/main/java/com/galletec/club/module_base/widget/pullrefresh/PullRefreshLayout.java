/*
 * Moves its first child up or down by mCurrentOffset and draws a PlaneDrawable in the gap this
 * opens. onInterceptTouchEvent claims a gesture only once it passes the touch slop toward an edge
 * the content can't scroll past. onTouchEvent then turns finger movement into an offset and, on
 * release, either opens at mTotalDragDistance or springs back. Every offset change, dragged or
 * animated, goes through setOffset, which requests a new layout and resizes the indicators;
 * onLayout then places the child at the offset. While refreshing or loading, touches pass through,
 * and the layout stays open until the matching setter closes it.
 */
package com.galletec.club.module_base.widget.pullrefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh container of one content view. Pulled down at the top past the threshold and
 * let go, it stays open and calls OnRefreshListener until setRefreshing(false); in mode BOTH a
 * pull up at the end calls OnLoadListener until setLoading(false).
 */
public class PullRefreshLayout extends ViewGroup {
    /**
     * The content moves half as far as the finger.
     */
    private static final float DRAG_RATE = .5f;
    /**
     * 64 dp is both the release threshold and the open position; at density 3 that is 192 px.
     */
    private static final int DRAG_DISTANCE_DP = 64;
    /**
     * At density 3 the indicator is 48 px half-wide, or 96 px at full size.
     */
    private static final int INDICATOR_HALF_DP = 16;

    /**
     * The first child, cached by getTarget.
     */
    private View mTarget;
    private final PlaneDrawable mRefreshDrawable;
    private final PlaneDrawable mLoadDrawable;
    private final int mTotalDragDistance;
    private final int mTouchSlop;
    private RefreshMode mRefreshMode = RefreshMode.PULL_FROM_START;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadListener mOnLoadListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mIsBeingDragged;
    private float mInitialMotionY;
    /**
     * -1 means no gesture is being tracked.
     */
    private int mActivePointerId = -1;
    /**
     * How far the content is moved: positive pulled down, negative pulled up.
     */
    private int mCurrentOffset;
    private ValueAnimator mAnimator;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mTotalDragDistance = (int) (DRAG_DISTANCE_DP * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshDrawable = new PlaneLoadDrawable(context, this, (int) (INDICATOR_HALF_DP * density));
        mLoadDrawable = new PlaneLoadDrawable(context, this, (int) (INDICATOR_HALF_DP * density));
        // With this view as callback, the drawables' invalidateSelf and scheduleSelf reach
        // invalidateDrawable and the view's scheduler.
        mRefreshDrawable.setCallback(this);
        mLoadDrawable.setCallback(this);
        setWillNotDraw(false);
    }

    public void setRefreshMode(RefreshMode refreshMode) {
        mRefreshMode = refreshMode;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    /**
     * true opens the layout at the top and turns the indicator (without calling the listener);
     * false closes it.
     */
    public void setRefreshing(boolean refreshing) {
        // Calls from code never reach the listener; only a release past the threshold notifies it.
        setRefreshing(refreshing, false);
    }

    /**
     * Closes the refresh after delay ms.
     */
    public void stopRefreshing(long delay) {
        // Even a delay of 0 closes on a later pass of the message queue, not during this call.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setRefreshing(false);
            }
        }, delay);
    }

    public void setLoading(boolean loading) {
        setLoading(loading, false);
    }

    private void setRefreshing(boolean refreshing, boolean notify) {
        // A repeated call with the same state does nothing unless notify is set, so a release
        // always restarts the animation and calls the listener.
        if (mRefreshing == refreshing && !notify) {
            return;
        }
        mRefreshing = refreshing;
        if (refreshing) {
            mRefreshDrawable.start();
            // Animates from wherever the drag left off, for example from 250 back to 192.
            animateOffsetTo(mTotalDragDistance);
            if (notify && mOnRefreshListener != null) {
                mOnRefreshListener.onRefresh();
            }
        } else {
            mRefreshDrawable.stop();
            animateOffsetTo(0);
        }
    }

    private void setLoading(boolean loading, boolean notify) {
        if (mLoading == loading && !notify) {
            return;
        }
        mLoading = loading;
        // The mode isn't checked here, so setLoading(true) opens the bottom in any mode.
        if (loading) {
            mLoadDrawable.start();
            animateOffsetTo(-mTotalDragDistance);
            if (notify && mOnLoadListener != null) {
                mOnLoadListener.onLoad();
            }
        } else {
            mLoadDrawable.stop();
            animateOffsetTo(0);
        }
    }

    private View getTarget() {
        // Only the first child is used, and it stays fixed after the first lookup even if children
        // change later.
        if (mTarget == null && getChildCount() > 0) {
            mTarget = getChildAt(0);
        }
        return mTarget;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout takes the size it is given, and the child is then measured to exactly the
        // inner size, whatever size it asks for.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View target = getTarget();
        if (target == null) {
            return;
        }
        target.measure(
                MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View target = getTarget();
        if (target == null) {
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // The child keeps its size and moves by mCurrentOffset, so a pull down shows an empty gap
        // above it and a pull up shows one below it.
        target.layout(left, top + mCurrentOffset, left + target.getMeasuredWidth(), top + target.getMeasuredHeight() + mCurrentOffset);
        int width = r - l;
        int height = b - t;
        // Both bounds are zero-height lines, at the top and bottom edges. setPercent hangs each
        // indicator's rect below its line, and offsetTopAndBottom moves it into the gap.
        mRefreshDrawable.setBounds(0, 0, width, 0);
        mLoadDrawable.setBounds(0, height, width, height);
        // The indicators are recomputed after the bounds because setPercent reads them.
        updateIndicators();
    }

    private boolean canChildScrollUp() {
        View target = getTarget();
        // canScrollVertically(-1) is true while the content is not yet at its top, which blocks a
        // pull down.
        return target != null && target.canScrollVertically(-1);
    }

    private boolean canChildScrollDown() {
        View target = getTarget();
        return target != null && target.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing or loading, nothing is intercepted, so the content gets all touches.
        if (!isEnabled() || mRefreshing || mLoading || getTarget() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = ev.getPointerId(0);
                mInitialMotionY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int index = ev.findPointerIndex(mActivePointerId);
                if (index < 0) {
                    return false;
                }
                float dy = ev.getY(index) - mInitialMotionY;
                // dy is measured from the down event. Moves smaller than the slop stay with the
                // child, so taps and small moves reach it.
                if (dy > mTouchSlop && !canChildScrollUp()) {
                    mIsBeingDragged = true;
                } else if (dy < -mTouchSlop && mRefreshMode == RefreshMode.BOTH && !canChildScrollDown()) {
                    mIsBeingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                mActivePointerId = -1;
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While the layout is open, it takes no touches itself.
        if (!isEnabled() || mRefreshing || mLoading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = ev.getPointerId(0);
                mInitialMotionY = ev.getY();
                // Reached only when no child took the down event; claiming it keeps the rest of
                // the gesture here.
                return true;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(mActivePointerId);
                // If the tracked pointer is gone, for example after it was lifted while a second
                // finger stays down, moves are ignored.
                if (index < 0) {
                    return false;
                }
                // dy counts from the original down, slop included. At density 3, a finger 500 px
                // down gives 250, past the 192 px threshold. The offset is capped at 384 px, which
                // takes 768 px of finger travel.
                float dy = (ev.getY(index) - mInitialMotionY) * DRAG_RATE;
                int limit = mTotalDragDistance * 2;
                int offset;
                if (dy > 0 && !canChildScrollUp()) {
                    offset = (int) Math.min(dy, limit);
                } else if (dy < 0 && mRefreshMode == RefreshMode.BOTH && !canChildScrollDown()) {
                    offset = (int) Math.max(dy, -limit);
                } else {
                    // A move toward a side that can't open puts the content back at rest.
                    offset = 0;
                }
                // Any move here marks the gesture as a drag, so the release below always settles
                // the offset.
                mIsBeingDragged = true;
                setOffset(offset);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean dragged = mIsBeingDragged;
                mIsBeingDragged = false;
                mActivePointerId = -1;
                if (!dragged) {
                    return false;
                }
                // Only a real release opens the layout, and a cancel always springs back; an
                // offset of 150 px after 300 px of finger travel also springs back.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && mCurrentOffset >= mTotalDragDistance) {
                    setRefreshing(true, true);
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mCurrentOffset <= -mTotalDragDistance) {
                    setLoading(true, true);
                } else {
                    animateOffsetTo(0);
                }
                return true;
            }
            default:
                // Other actions, such as a second pointer going down, are taken but ignored.
                return true;
        }
    }

    private void animateOffsetTo(int offset) {
        if (mAnimator != null) {
            // A running animation is stopped where it is, so two animators never fight over the
            // offset.
            mAnimator.cancel();
        }
        // Runs 200 ms from the current offset, and each frame goes through setOffset, so layout
        // and indicators follow.
        mAnimator = ValueAnimator.ofInt(mCurrentOffset, offset);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void setOffset(int offset) {
        mCurrentOffset = offset;
        // onLayout reads mCurrentOffset to place the child.
        requestLayout();
        updateIndicators();
    }

    /**
     * Sizes each indicator by the pull and centres it in the gap the pull opens.
     */
    private void updateIndicators() {
        // percent is clamped to 1. At density 3, offset 96 gives percent 0.5 and a 48 px
        // indicator; (96 - 48) / 2 = 24 places it from 24 to 72, centred in the 96 px gap. For
        // offset -96 the load indicator moves by -96 + 24 = -72, spanning height - 72 to height -
        // 24.
        float percent = Math.min(1f, Math.abs(mCurrentOffset) / (float) mTotalDragDistance);
        // Both drawables are built with the same half width, so the refresh one's value serves for
        // both.
        float size = percent * 2 * mRefreshDrawable.drawableMinddleWidth;
        // Offset 0 goes through the refresh branch.
        if (mCurrentOffset >= 0) {
            // While refreshing, the indicator is drawn at full size, even while the offset
            // animates to the open position.
            mRefreshDrawable.setPercent(mRefreshing ? 1f : percent);
            mRefreshDrawable.offsetTopAndBottom((int) ((mCurrentOffset - size) / 2));
        } else {
            mLoadDrawable.setPercent(mLoading ? 1f : percent);
            mLoadDrawable.offsetTopAndBottom((int) (mCurrentOffset + (-mCurrentOffset - size) / 2));
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Only the open side is drawn, and at rest neither is.
        if (mCurrentOffset > 0) {
            mRefreshDrawable.draw(canvas);
        } else if (mCurrentOffset < 0) {
            mLoadDrawable.draw(canvas);
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // View accepts scheduleDrawable and similar calls only for drawables this returns true
        // for, so the indicators' frame posts depend on it.
        return who == mRefreshDrawable || who == mLoadDrawable || super.verifyDrawable(who);
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        // The indicators draw outside their zero-height bounds, so invalidating just those bounds
        // would miss them; the whole view is redrawn instead.
        if (drawable == mRefreshDrawable || drawable == mLoadDrawable) {
            invalidate();
        } else {
            super.invalidateDrawable(drawable);
        }
    }

    /**
     * Called on the UI thread, once per release past the top threshold.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadListener {
        void onLoad();
    }
}

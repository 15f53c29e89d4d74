/*
 * Slides two children sideways by scrolling itself between 0 and maxScrollX. Child 1, or the only
 * child, is content laid out at x 0, and child 0 sits just past its right edge, so scrolling right
 * reveals it. onInterceptTouchEvent decides when a horizontal drag starts, and onTouchEvent drags
 * within range. On release, a fling or the halfway point picks open() or close(), which animate
 * through the Scroller and computeScroll. setState records the end position in savedScrollX, which
 * onMeasure reapplies, and tells the listener when the state flips.
 */
package com.zenlenix.client.view.wheel;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.zenlenix.client.utils.GlobalUtil;

public class RightSliderLayout extends ViewGroup {
    private Scroller scroller;
    private VelocityTracker velocityTracker;

    private int maxScrollX, minWidth, flingThreshold, maxVelocity;

    // for touch event
    private boolean enabled = true;
    private float downX, downY;
    private int touchSlop;
    /**
     * SCROLLING once this layout has claimed a gesture; reset to STANDBY on up or cancel.
     */
    private TOUCH_STATE touchState = TOUCH_STATE.STANDBY;
    /**
     * True after an up or cancel until the next handled down; while true, onTouchEvent hit-tests
     * against the content.
     */
    private boolean touchReleased = false;

    // for content view
    private View contentView = null;

    /**
     * The offset onMeasure restores; drags update it, and setState sets it to maxScrollX when open
     * or 0 when closed.
     */
    private int savedScrollX = 0;
    private OnRightSliderLayoutStateListener sliderListener = null;

    // for internal state
    private boolean isOpen = false;

    public RightSliderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightSliderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        // The slide range is 280 dp, the width for a MATCH_PARENT child 0 is 60 dp, and the fling
        // threshold is 150, all in dp. Velocities are computed in pixels per second.
        maxScrollX = (int) GlobalUtil.dp2px(context, 280);
        minWidth = (int) GlobalUtil.dp2px(context, 60);
        flingThreshold = (int) GlobalUtil.dp2px(context, 150);
        maxVelocity = (int) GlobalUtil.dp2px(context, 1000);
    }

    /**
     * Created on the first event of a gesture and recycled on up or cancel, so each gesture's
     * velocity starts fresh.
     */
    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null)
            velocityTracker = VelocityTracker.obtain();

        velocityTracker.addMovement(event);
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private int getMaxScrollX() {
        return maxScrollX;
    }

    private int getMinScrollX() {
        return 0;
    }

    private void setState(boolean isOpen) {
        // Same as this.isOpen != isOpen. The listener fires only on a real change, but
        // savedScrollX is reset on every call.
        boolean changed = (this.isOpen && !isOpen) || (!this.isOpen && isOpen);

        this.isOpen = isOpen;
        savedScrollX = this.isOpen ? getMaxScrollX() : 0;

        if (changed && sliderListener != null)
            sliderListener.onStateChanged(this.isOpen);
    }

    public void open() {
        if (enabled) {
            // If maxScrollX is 840 and scrollX is 300, this animates by 540.
            animateScrollBy(getMaxScrollX() - getScrollX());
            setState(true);
        }
    }

    void animateScrollBy(int dx) {
        if (dx != 0) {
            // Duration equals distance in milliseconds, so every animation moves at one pixel per
            // millisecond: 540 px takes 540 ms.
            scroller.startScroll(getScrollX(), 0, dx, 0, Math.abs(dx));
            invalidate();
        }
    }

    public void close() {
        if (enabled) {
            animateScrollBy(-getScrollX());
            setState(false);
        }
    }

    @Override
    public void computeScroll() {
        // Called during drawing; while the scroller runs it jumps to the interpolated position and
        // asks for another frame, so the animation advances until computeScrollOffset returns
        // false.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enabled)
            return super.onInterceptTouchEvent(ev);

        // When the listener returns false this layout does not intercept, and the children keep
        // the event.
        if (sliderListener != null) {
            if (!sliderListener.onInterceptTouch(ev))
                return false;
        }

        final int action = ev.getAction();
        // A gesture already claimed keeps being intercepted without re-testing the distance.
        if ((action == MotionEvent.ACTION_MOVE) && (touchState != TOUCH_STATE.STANDBY))
            return true;

        int dx, dy;
        final float x = ev.getX();
        final float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                // A down during a running animation claims the gesture at once, so the user can
                // catch the sliding view.
                touchState = scroller.isFinished() ? TOUCH_STATE.STANDBY
                        : TOUCH_STATE.SCROLLING;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchState = TOUCH_STATE.STANDBY;
                break;

            case MotionEvent.ACTION_MOVE:
                dx = (int) Math.abs(downX - x);
                dy = (int) Math.abs(downY - y);
                System.out.println("devtrace.........................xDiff:"+dx+",xDiff"+dx);
                // Integer division: dy/dx < 1 means dy < dx, and dx > touchSlop rules out dividing
                // by zero. With touchSlop 16 and dx 30, dy 20 gives 0 and claims the drag; dy 40
                // gives 1 and does not.
                if ((dx > touchSlop) && (dy/dx < 1))
                    touchState = TOUCH_STATE.SCROLLING;
                break;
        }

        // Returning true takes the rest of the gesture from the children and routes it to
        // onTouchEvent.
        return touchState != TOUCH_STATE.STANDBY;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        if (childCount <= 0)
            return;

        if (contentView != null)
            contentView.layout(0, 0, contentView.getMeasuredWidth(), contentView.getMeasuredHeight());

        if (childCount > 1) {
            View mainView = getChildAt(0);
            int mainWidth, mainHeight;
            ViewGroup.LayoutParams layoutParams = mainView.getLayoutParams();
            if ((layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) || (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT))
                mainWidth = minWidth;
            else
                mainWidth = layoutParams.width;

            mainHeight = mainView.getMeasuredHeight();
            // Relies on onMeasure having set contentView. Width comes from layout params, not
            // measurement: with content width 1080 and minWidth 180, child 0 spans 1080 to 1260,
            // off screen until scrolled.
            mainView.layout(contentView.getMeasuredWidth(), 0, contentView.getMeasuredWidth() + mainWidth, mainHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY)
            throw new IllegalStateException("RightSliderLayout only canmCurScreen run at EXACTLY mode!");

        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY)
            throw new IllegalStateException("RightSliderLayout only can run at EXACTLY mode!");

        // keep only the first two children; remove from the end so indices stay valid
        int childCount = getChildCount();
        for (int index = childCount - 1; index >= 2; index--)
            this.removeViewAt(index);

        if ((childCount = getChildCount()) > 0) {
            if (childCount > 1) {
                // Index 1 is the content and index 0 the side view; both get the parent's exact
                // specs.
                contentView = getChildAt(1);
                View mainView = getChildAt(0);
                mainView.measure(widthMeasureSpec, heightMeasureSpec);
            } else
                contentView = getChildAt(0);
            contentView.measure(widthMeasureSpec, heightMeasureSpec);
        }

        // Keeps an open, closed or dragged position across remeasures.
        scrollTo(savedScrollX, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enabled)
            return super.onTouchEvent(ev);

        // ignore touch event away from contentView touch area
        if ((contentView != null) && (touchState != TOUCH_STATE.SCROLLING) && touchReleased) {
            Rect hitRect = new Rect();
            contentView.getHitRect(hitRect);

            // Adding scrollX turns the touch x into content coordinates: at scrollX 840, a touch
            // at 100 tests 940. A touch outside the content is not consumed.
            if (!hitRect.contains((int) ev.getX() + getScrollX(), (int) ev.getY()))
                return false;
        }

        trackVelocity(ev);

        int dx;
        final int action = ev.getAction();
        final float x = ev.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Stops a running animation where it is, so the drag continues from the current
                // offset.
                if (!scroller.isFinished())
                    scroller.abortAnimation();

                touchReleased = false;
                downX = x;
                break;

            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves left, which raises scrollX toward open.
                dx = (int) (downX - x);

                // downX moves only by the distance actually scrolled. From scrollX 20 with downX
                // 500 and x 550, dx -50 is clamped to -20 and downX becomes 520, so the finger
                // must come back past 520 before scrolling resumes the other way.
                if (getScrollX() + dx < getMinScrollX()) {
                    dx = getMinScrollX() - getScrollX();
                    downX -= dx;
                } else if (getScrollX() + dx > getMaxScrollX()) {
                    dx = getMaxScrollX() - getScrollX();
                    downX -= dx;
                } else
                    downX = x;

                if (dx != 0)
                    scrollBy(dx, 0);

                savedScrollX = getScrollX();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second, the unit flingThreshold is compared in.
                velocityTracker.computeCurrentVelocity(1000);

                // A negative velocity means the finger moved left, toward opening. Below the
                // threshold the half point decides: with maxScrollX 840, a slow release at 500 is
                // at or past 420, so open().
                if (getScrollX() > 0) {
                    int velocityX = (int) velocityTracker.getXVelocity();
                    if (velocityX < -flingThreshold)
                        open();
                    else if (velocityX > flingThreshold)
                        close();
                    else if (getScrollX() >= getMaxScrollX() / 2)
                        open();
                    else
                        close();
                } else {
                    if (getScrollX() > 0)
                        animateScrollBy(-getScrollX());

                    // Already at 0, so only the state is marked closed.
                    setState(false);
                }

                releaseVelocityTracker();

                touchState = TOUCH_STATE.STANDBY;
                // Makes the next down subject to the content hit test.
                touchReleased = true;
                break;
        }

        return true;
    }

    /**
     * @param enable the enable to set
     */
    public void setEnable(boolean enable) {
        // When false, touches fall to the ViewGroup defaults and open() and close() do nothing.
        this.enabled = enable;
    }

    /**
     * @param listener the sliderListener to set
     */
    public void setOnRightSliderLayoutListener(OnRightSliderLayoutStateListener listener) {
        this.sliderListener = listener;
    }

    /**
     * onStateChanged fires when setState flips the open state; onInterceptTouch is asked on every
     * intercept check and can veto it.
     */
    public interface OnRightSliderLayoutStateListener {
        void onStateChanged(boolean isOpen);
        boolean onInterceptTouch(MotionEvent e);
    }

    enum TOUCH_STATE {
        STANDBY,
        SCROLLING
    }
}

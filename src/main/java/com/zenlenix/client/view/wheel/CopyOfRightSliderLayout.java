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

/**
 * The Class CopyOfRightSliderLayout.
 */
public class CopyOfRightSliderLayout extends ViewGroup {

    /** The scroller. */
    private Scroller scroller;

    /** The velocity tracker. */
    private VelocityTracker velocityTracker;
    
    /** Scroll range, width of the main view, fling threshold and velocity units. */
    private int maxScrollX, minWidth, flingThreshold, maxVelocity;

    /** The enabled. */
    // for touch event
    private boolean enabled = true;
    
    /** The down x. */
    private float downX, downY;
    
    /** The touch slop. */
    private int touchSlop;
    
    /** The touch state. */
    private TOUCH_STATE touchState = TOUCH_STATE.STANDBY;
    
    /** The touch released. */
    private boolean touchReleased = false;

    /** The content view. */
    // for content view
    private View contentView = null;

    /** The saved scroll x. */
    private int savedScrollX = 0;
    
    /** The slider listener. */
    private OnRightSliderLayoutStateListener sliderListener = null;

    /** The is open. */
    // for internal state
    private boolean isOpen = false;

    /**
     * Instantiates a new copy of right slider layout.
     *
     * @param context the context
     * @param attrs the attrs
     */
    public CopyOfRightSliderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Instantiates a new copy of right slider layout.
     *
     * @param context the context
     * @param attrs the attrs
     * @param defStyle the def style
     */
    public CopyOfRightSliderLayout(Context context, AttributeSet attrs, int defStyle) {
        // Holds at most two children. Child 1, or the only child, is the content at the left edge;
        // child 0 sits just right of it and is revealed as scrollX goes from 0 to maxScrollX.
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        // Sizes are dp converted to pixels. Velocities are computed in pixels per second and
        // compared against flingThreshold, which scales with density like the velocities do.
        maxScrollX = (int) GlobalUtil.dp2px(context, 280);
        minWidth = (int) GlobalUtil.dp2px(context, 60);
        flingThreshold = (int) GlobalUtil.dp2px(context, 150);
        maxVelocity = (int) GlobalUtil.dp2px(context, 1000);
    }

    /**
     * Track velocity.
     *
     * @param event the event
     */
    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null)
            velocityTracker = VelocityTracker.obtain();

        velocityTracker.addMovement(event);
    }

    /**
     * Release velocity tracker.
     */
    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Gets the max scroll x.
     *
     * @return the max scroll x
     */
    private int getMaxScrollX() {
        return maxScrollX;
    }

    /**
     * Gets the min scroll x.
     *
     * @return the min scroll x
     */
    private int getMinScrollX() {
        return 0;
    }

    /**
     * Sets the state.
     *
     * @param isOpen the new state
     */
    private void setState(boolean isOpen) {
        // True only when the open flag flips, so the listener hears each change once.
        boolean changed = (this.isOpen && !isOpen) || (!this.isOpen && isOpen);

        this.isOpen = isOpen;
        // Stores the end position right away, so a remeasure during the animation jumps to where
        // the animation is heading.
        savedScrollX = this.isOpen ? getMaxScrollX() : 0;

        if (changed && sliderListener != null)
            sliderListener.onStateChanged(this.isOpen);
    }

    /**
     * Open.
     */
    public void open() {
        if (enabled) {
            // The state flips at once, before the animation finishes.
            animateScrollBy(getMaxScrollX() - getScrollX());
            setState(true);
        }
    }

    /**
     * Animate scroll by.
     *
     * @param dx the dx
     */
    void animateScrollBy(int dx) {
        if (dx != 0) {
            // Duration in ms equals the distance in pixels: a 280 px move takes 280 ms.
            scroller.startScroll(getScrollX(), 0, dx, 0, Math.abs(dx));
            invalidate();
        }
    }

    /**
     * Close.
     */
    public void close() {
        if (enabled) {
            animateScrollBy(-getScrollX());
            setState(false);
        }
    }

    /* (non-Javadoc)
     * @see android.view.View#computeScroll()
     */
    @Override
    public void computeScroll() {
        // Runs every frame until the Scroller finishes, moving the view to the animated position.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    /* (non-Javadoc)
     * @see android.view.ViewGroup#onInterceptTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enabled)
            return super.onInterceptTouchEvent(ev);

        // The listener can veto interception; false leaves the whole event to the children.
        if (sliderListener != null) {
            if (!sliderListener.onInterceptTouch(ev))
                return false;
        }

        final int action = ev.getAction();
        // Once scrolling, every later move is claimed without checking again.
        if ((action == MotionEvent.ACTION_MOVE) && (touchState != TOUCH_STATE.STANDBY))
            return true;

        int dx, dy;
        final float x = ev.getX();
        final float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                // A down during a running animation counts as scrolling, so the layout takes the
                // touch.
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
                // A horizontal drag past the touch slop starts scrolling.
                if ((dx > touchSlop) && (dy/dx < 1))
                    touchState = TOUCH_STATE.SCROLLING;
                break;
        }

        return touchState != TOUCH_STATE.STANDBY;
    }

    /* (non-Javadoc)
     * @see android.view.ViewGroup#onLayout(boolean, int, int, int, int)
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        if (childCount <= 0)
            return;

        // contentView is assigned in onMeasure, which must run first.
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
            // Starts at the content's right edge, off screen until scrolled. This relies on
            // contentView being child 1, set in onMeasure.
            mainView.layout(contentView.getMeasuredWidth(), 0, contentView.getMeasuredWidth() + mainWidth, mainHeight);
        }
    }

    /* (non-Javadoc)
     * @see android.view.View#onMeasure(int, int)
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both dimensions must be EXACTLY; any other mode throws.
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
                contentView = getChildAt(1);
                View mainView = getChildAt(0);
                mainView.measure(widthMeasureSpec, heightMeasureSpec);
            } else
                contentView = getChildAt(0);
            contentView.measure(widthMeasureSpec, heightMeasureSpec);
        }

        // Reapplies the last scroll offset so that remeasuring does not reset an open or
        // half-dragged slider.
        scrollTo(savedScrollX, 0);
    }

    /* (non-Javadoc)
     * @see android.view.View#onTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enabled)
            return super.onTouchEvent(ev);

        // ignore touch event away from contentView touch area
        if ((contentView != null) && (touchState != TOUCH_STATE.SCROLLING) && touchReleased) {
            Rect hitRect = new Rect();
            contentView.getHitRect(hitRect);

            // The hit rect is in parent coordinates, so adding scrollX puts the touch point in the
            // same space.
            if (!hitRect.contains((int) ev.getX() + getScrollX(), (int) ev.getY()))
                return false;
        }

        // Called before the switch so that down, move and up all feed the same tracker.
        trackVelocity(ev);

        int dx;
        final int action = ev.getAction();
        final float x = ev.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished())
                    scroller.abortAnimation();

                touchReleased = false;
                downX = x;
                break;

            case MotionEvent.ACTION_MOVE:
                // A positive dx means a leftward drag, which moves toward open.
                dx = (int) (downX - x);

                // Clamps scrollX to the range 0 to maxScrollX, and downX moves only by the step
                // taken. For example, at 270 of 280 a 20 px drag scrolls 10, and downX shifts by
                // those 10.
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

                // Saved so that a remeasure in mid-drag keeps the finger position.
                savedScrollX = getScrollX();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);

                if (getScrollX() > 0) {
                    int velocityX = (int) velocityTracker.getXVelocity();
                    // A fast leftward fling opens and a fast rightward one closes. Otherwise the
                    // slider snaps at half range: 140 of 280 opens and 139 closes.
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

                    setState(false);
                }

                // The tracker belongs to one gesture; trackVelocity obtains a new one on the next
                // event.
                releaseVelocityTracker();

                touchState = TOUCH_STATE.STANDBY;
                // From now on, a new touch must land inside the content's hit rect to be handled.
                touchReleased = true;
                break;
        }

        return true;
    }

    /**
     * Sets the enable.
     *
     * @param enable the enable to set
     */
    public void setEnable(boolean enable) {
        this.enabled = enable;
    }

    /**
     * Sets the on right slider layout listener.
     *
     * @param listener the new on right slider layout listener
     */
    public void setOnRightSliderLayoutListener(OnRightSliderLayoutStateListener listener) {
        this.sliderListener = listener;
    }

    /**
     * Listener for open/close changes and touch interception of a CopyOfRightSliderLayout.
     */
    public interface OnRightSliderLayoutStateListener {

        /**
         * On state changed.
         *
         * @param isOpen the is open
         */
        void onStateChanged(boolean isOpen);

        /**
         * On intercept touch.
         *
         * @param e the e
         * @return true, if successful
         */
        boolean onInterceptTouch(MotionEvent e);
    }

    /**
     * The Enum TOUCH_STATE.
     */
    enum TOUCH_STATE {

        /** The standby. */
        STANDBY,

        /** The scrolling. */
        SCROLLING
    }
}

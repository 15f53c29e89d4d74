/*
 * Vertical wheel picker driven by two pieces of state: currentItem picks which item sits in the
 * middle band, and scrollingOffset shifts every item by a few pixels. A drag reaches doScroll
 * straight from onScroll. A fling or an animated setCurrentItem runs the Scroller, and scrollStep,
 * posted about every 16 ms, feeds doScroll the change in the Scroller's Y since lastScrollY. When
 * the Scroller stops, justify starts one more short scroll (with justifying set) to snap to the
 * nearest item. When that ends, finishScrolling zeroes the offset. doScroll changes currentItem
 * one or more items at a time and notifies the listeners on each change.
 */
package cn.zenlenix.lib_core.widget.timeselector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel showing the adapter's items, five at a time, with the current item in the
 * middle band. Dragging moves the items, a fling keeps them moving, and when the movement ends
 * the wheel snaps to the item nearest the middle. A label (e.g. a unit) can follow the middle item; listeners
 * added with addChangingListener hear every change of the current item.
 */
public class WheelView extends View {

    /**
     * Sets the measured height (five item heights). As VISIBLE_ITEMS / 2 + 1 = 3, it also sets how
     * many neighbours onDraw draws on each side: one more than fits, so items sliding in during a
     * drag are drawn.
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * Milliseconds for both an animated setCurrentItem and the snap started by justify.
     */
    private static final int SCROLLING_DURATION = 400;
    /**
     * Pixel tolerance: justify skips the snap within one pixel of rest, and scrollStep ends the
     * Scroller within one pixel of its final Y.
     */
    private static final int MIN_DELTA_FOR_SCROLLING = 1;

    /** Item text size in pixels; read on every layout and draw. */
    public int textSize;

    private WheelAdapter adapter;
    private int currentItem = 0;
    private String label;

    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bandPaint = new Paint();

    /** How far the items are moved from their resting place, in pixels; positive is down. */
    private int scrollingOffset;
    private boolean isScrollingPerformed;
    /**
     * Scroller Y seen on the previous step; scrollStep turns the change since then into the pixel
     * delta it passes to doScroll.
     */
    private int lastScrollY;
    /**
     * True while the Scroller runs the snap from justify, so its end calls finishScrolling instead
     * of justifying again.
     */
    private boolean justifying;

    private GestureDetector gestureDetector;
    private Scroller scroller;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();


    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // 18sp converted to pixels for this display.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, context.getResources().getDisplayMetrics());
        bandPaint.setColor(0x22000000);
        gestureDetector = new GestureDetector(context, gestureListener);
        // With long press on, GestureDetector stops reporting onScroll once a long press fires, so
        // holding still before dragging would freeze the wheel.
        gestureDetector.setIsLongpressEnabled(false);
        // The interpolator shapes startScroll moves (animated and snapping); fling follows the
        // Scroller's own deceleration.
        scroller = new Scroller(context, new DecelerateInterpolator());
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /**
     * Sets the items; the current item stays where it was unless the new adapter has fewer items.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // E.g. current item 7 with a new five-item adapter becomes 4; an empty adapter gives
        // Math.max(0, -1) = 0.
        if (adapter != null && currentItem >= adapter.getItemsCount()) {
            int old = currentItem;
            currentItem = Math.max(0, adapter.getItemsCount() - 1);
            if (currentItem != old) {
                notifyChangingListeners(old, currentItem);
            }
        }
        scrollingOffset = 0;
        // Layout is requested because onMeasure sizes the width from the items.
        requestLayout();
        invalidate();
    }

    /**
     * Text drawn after the middle item, e.g. "点"; null for none.
     */
    public void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * An index outside the adapter's items is ignored.
     */
    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * With animated the wheel scrolls to the item; otherwise it jumps there at once.
     */
    public void setCurrentItem(int index, boolean animated) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        if (index < 0 || index >= adapter.getItemsCount() || index == currentItem) {
            return;
        }
        if (animated) {
            // currentItem changes only as doScroll passes items, so listeners hear the items in
            // between, e.g. 2 to 5 in small steps reports 2→3, 3→4, 4→5.
            scroll(index - currentItem, SCROLLING_DURATION);
        } else {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void notifyChangingListeners(int oldValue, int newValue) {
        // Iterating a copy lets a listener add listeners inside onChanged without a
        // ConcurrentModificationException.
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private int getTextSizePx() {
        return textSize;
    }

    private int getItemHeight() {
        // The size is set here because textSize is a public field that can change between calls;
        // an item is 1.8 font line spacings tall.
        itemPaint.setTextSize(getTextSizePx());
        return (int) (itemPaint.getFontSpacing() * 1.8f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        itemPaint.setTextSize(getTextSizePx());
        float textWidth = 0;
        if (adapter != null) {
            int maxLength = adapter.getMaximumLength();
            // A positive maximum length sizes for that many '0' characters instead of measuring
            // every item.
            if (maxLength > 0) {
                textWidth = itemPaint.measureText("0") * maxLength;
            } else {
                for (int i = 0; i < adapter.getItemsCount(); i++) {
                    String item = adapter.getItem(i);
                    if (item != null) {
                        textWidth = Math.max(textWidth, itemPaint.measureText(item));
                    }
                }
            }
        }
        if (label != null) {
            // The label sits to the right of centred text, so its width is reserved on both sides
            // to keep the text centred.
            textWidth += itemPaint.measureText(label) * 2;
        }
        // One item height is added as horizontal margin; resolveSize then fits both sizes to the
        // parent's measure specs.
        int wantedWidth = (int) textWidth + getItemHeight() + getPaddingLeft() + getPaddingRight();
        int wantedHeight = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawRect(0, centerY - itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, bandPaint);
        if (adapter == null) {
            return;
        }
        itemPaint.setTextAlign(Paint.Align.CENTER);
        // Offset from a vertical centre to the text baseline, so each item's text is centred on
        // its y.
        float baseline = -(itemPaint.ascent() + itemPaint.descent()) / 2f;
        float centerX = getWidth() / 2f;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= adapter.getItemsCount()) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            // E.g. itemHeight 60 and scrollingOffset 20: the item below the middle (i = 1) is
            // drawn at centerY + 80.
            float y = centerY + i * itemHeight + scrollingOffset;
            // Distance from the middle as a fraction of three item heights, capped at 1, blends
            // grey from 0x33 in the band to 0xBB three items away.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (half)));
            int grey = (int) (0x33 + 0x88 * distance);
            // The middle item is black only at rest; while moving it is grey like the rest.
            itemPaint.setColor(i == 0 && !isScrollingPerformed ? Color.BLACK : Color.rgb(grey, grey, grey));
            canvas.drawText(text, centerX, y + baseline, itemPaint);
            if (i == 0 && label != null) {
                itemPaint.setTextAlign(Paint.Align.LEFT);
                // Uses centerY rather than y, so the label stays in the band while the item under
                // it moves; it starts 4 px right of the item's text.
                canvas.drawText(label, centerX + itemPaint.measureText(text) / 2f + 4, centerY + baseline, itemPaint);
                itemPaint.setTextAlign(Paint.Align.CENTER);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || !isEnabled()) {
            // Events are still consumed, but nothing moves.
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Keeps a scrolling parent from taking over a vertical drag that started on the wheel.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // A fling makes the detector return true and is justified by scrollStep when it ends;
        // releasing after a plain drag returns false and snaps here.
        if (!gestureDetector.onTouchEvent(event) && event.getActionMasked() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // A touch during a fling or snap stops it where it is; the drag that follows continues
            // from that offset.
            if (isScrollingPerformed) {
                scroller.forceFinished(true);
                removeCallbacks(scrollStep);
                return true;
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            startScrolling();
            // distanceY is previous minus current Y, so negating it makes delta positive when the
            // finger moves down.
            doScroll((int) -distanceY);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Position in the whole list in pixels, so the fling can be bounded to 0..count ×
            // height; velocity is negated because Scroller Y rising moves to later items, and
            // halved.
            lastScrollY = currentItem * getItemHeight() + scrollingOffset;
            int maxY = adapter.getItemsCount() * getItemHeight();
            scroller.fling(0, lastScrollY, 0, (int) -velocityY / 2, 0, 0, 0, maxY);
            justifying = false;
            startStep();
            return true;
        }
    };

    /**
     * Moves the items by delta pixels, changing the current item for each whole item passed, and
     * stopping at the first and last item.
     */
    private void doScroll(int delta) {
        int itemHeight = getItemHeight();
        scrollingOffset += delta;
        // Division truncates toward zero: itemHeight 60 and offset 130 give count 2, so item 5
        // becomes 3 and 10 pixels remain.
        int count = scrollingOffset / itemHeight;
        int pos = currentItem - count;
        int itemsCount = adapter.getItemsCount();
        if (pos < 0) {
            // Only the items that exist are passed, so after subtracting count × itemHeight the
            // rest stays as overscroll for the clamp below.
            count = currentItem;
            pos = 0;
        } else if (pos >= itemsCount) {
            count = currentItem - itemsCount + 1;
            pos = itemsCount - 1;
        }
        // Read before setCurrentItem, because a listener it notifies may reset scrollingOffset
        // (setAdapter sets it to 0).
        int offset = scrollingOffset;
        if (pos != currentItem) {
            setCurrentItem(pos, false);
        }
        scrollingOffset = offset - count * itemHeight;
        // past the first or last item the wheel gives at most half an item
        if (currentItem == 0 && scrollingOffset > itemHeight / 2) {
            scrollingOffset = itemHeight / 2;
        } else if (currentItem == itemsCount - 1 && scrollingOffset < -itemHeight / 2) {
            scrollingOffset = -itemHeight / 2;
        }
        invalidate();
    }

    private void scroll(int itemsToScroll, int time) {
        scroller.forceFinished(true);
        // The Scroller runs from the current offset to itemsToScroll item heights, and scrollStep
        // applies its Y changes negated, so a positive count moves towards later items.
        lastScrollY = scrollingOffset;
        int offset = itemsToScroll * getItemHeight();
        scroller.startScroll(0, lastScrollY, 0, offset - lastScrollY, time);
        justifying = false;
        startScrolling();
        startStep();
    }

    /**
     * Scrolls the rest of the way so the nearest item rests in the middle band.
     */
    private void justify() {
        if (adapter == null) {
            return;
        }
        // The snap runs the Scroller from 0 to offset, and scrollStep applies each change negated,
        // so scrollingOffset falls by offset in total.
        lastScrollY = 0;
        int offset = scrollingOffset;
        int itemHeight = getItemHeight();
        boolean canMove = offset > 0 ? currentItem > 0 : currentItem < adapter.getItemsCount() - 1;
        // E.g. itemHeight 60 and offset 40 with an earlier item: the target becomes 40 − 61 = −21,
        // so the wheel moves 21 px on to 61, doScroll steps back one item and leaves 1 px. With
        // 20, or at the first item, it springs back to 0.
        if (canMove && Math.abs((float) offset) > (float) itemHeight / 2) {
            if (offset < 0) {
                offset += itemHeight + MIN_DELTA_FOR_SCROLLING;
            } else {
                offset -= itemHeight + MIN_DELTA_FOR_SCROLLING;
            }
        }
        if (Math.abs(offset) > MIN_DELTA_FOR_SCROLLING) {
            scroller.startScroll(0, 0, 0, offset, SCROLLING_DURATION);
            justifying = true;
            startStep();
        } else {
            finishScrolling();
        }
    }

    private void startStep() {
        // Removing first keeps a single step chain running.
        removeCallbacks(scrollStep);
        post(scrollStep);
    }

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            // Advances getCurrY to the current time.
            scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            int delta = lastScrollY - currY;
            lastScrollY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
            if (Math.abs(currY - scroller.getFinalY()) < MIN_DELTA_FOR_SCROLLING) {
                scroller.forceFinished(true);
            }
            if (!scroller.isFinished()) {
                // About one frame at 60 fps.
                postDelayed(this, 16);
            } else if (!justifying) {
                // A fling or animated scroll has ended; the snap follows.
                justify();
            } else {
                finishScrolling();
            }
        }
    };

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            onScrollingStarted();
        }
    }

    private void finishScrolling() {
        justifying = false;
        // Zeroing also drops the pixel left over by justify, so the current item rests exactly in
        // the band.
        scrollingOffset = 0;
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            onScrollingFinished();
        }
        invalidate();
    }

    /** A drag, fling or animated move has begun. */
    protected void onScrollingStarted() {
    }

    /** The movement has come to rest on the current item. */
    protected void onScrollingFinished() {
    }
}

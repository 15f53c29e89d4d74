/*
 * Draws five star paths and turns touches into a whole-number score. onMeasure asks for five 32dp
 * stars with 8dp gaps. At draw and touch time, cellSize and rowLeft work out the real star size
 * and the row's left edge from the view's current size, so drawing and hit testing share one
 * geometry. The score field is shared by setScore, onDraw and selectAt, and only selectAt calls
 * the listener.
 */
package com.zenlenix.client.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars in a row showing a score of 0 to 5 whole stars. Tapping a star sets the score to that
 * star; with scroll-to-select on (the default) dragging along the row sets it too. Each change
 * made by touch is reported to the IRatingBarCallbacks; setScore reports nothing.
 */
public class CustomRatingBar extends View {

    public interface IRatingBarCallbacks {
        void onScoreChanged(float score);
    }

    private static final int MAX_STARS = 5;
    private static final int COLOR_ON = 0xFFFFB400;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * The preferred star size in pixels, used only by onMeasure; the drawn size comes from
     * cellSize.
     */
    private final int starSize;
    private final int spacing;

    private float score;
    private boolean scrollToSelect = true;
    private IRatingBarCallbacks callbacks;

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = (int) (32 * density + 0.5f);
        spacing = (int) (8 * density + 0.5f);
    }

    public void setOnScoreChanged(IRatingBarCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public float getScore() {
        return score;
    }

    /**
     * Shows the score, kept between 0 and 5.
     */
    public void setScore(float score) {
        // The score is clamped but not rounded: 3.6 is stored as 3.6, and onDraw lights four stars
        // for it through Math.round.
        this.score = Math.max(0, Math.min(MAX_STARS, score));
        invalidate();
    }

    public void setScrollToSelect(boolean scrollToSelect) {
        this.scrollToSelect = scrollToSelect;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MAX_STARS * starSize + (MAX_STARS - 1) * spacing + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the wanted size unless the parent's measure spec limits it.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * The stars are centered in the view and sized to fit its height.
     */
    private float cellSize() {
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // This is the width per star once the four gaps are taken off. For example, a 200px
        // unpadded view with 8px gaps gives (200 - 32) / 5 = 33.6.
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - (MAX_STARS - 1) * spacing) / (float) MAX_STARS;
        // The smaller of the two fits is used, and never less than 1 pixel.
        return Math.max(1, Math.min(byHeight, byWidth));
    }

    private float rowLeft() {
        float rowWidth = MAX_STARS * cellSize() + (MAX_STARS - 1) * spacing;
        // Half of the leftover width goes to each side, so the row is centered in the whole view
        // width.
        return (getWidth() - rowWidth) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = cellSize();
        float left = rowLeft();
        float top = (getHeight() - size) / 2f;
        for (int i = 0; i < MAX_STARS; i++) {
            float cx = left + i * (size + spacing) + size / 2f;
            // Each star's centre is moved down by 5% of the star size from the middle of the cell.
            buildStar(cx, top + size / 2f + size * 0.05f, size / 2f);
            // Stars whose index is below the rounded score are lit: a score of 2.5 rounds to 3 and
            // lights the first three.
            paint.setColor(i < Math.round(score) ? COLOR_ON : COLOR_OFF);
            canvas.drawPath(star, paint);
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        // The inner corners sit at 45% of the outer radius.
        float inner = outer * 0.45f;
        star.reset();
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart, starting straight up at -90 degrees; even points are
            // the tips and odd points are the inner corners.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar does not consume the event.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null && scrollToSelect) {
                    // With drag selection on, the parent is kept from taking over the gesture
                    // while the finger moves along the row.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Consuming the down event is what makes the following move and up events come to
                // this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (scrollToSelect) {
                    selectAt(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
                // The up event always selects, so a tap sets the score even when scroll-to-select
                // is off.
                selectAt(event.getX());
                return true;
            default:
                return true;
        }
    }

    /**
     * Score for a touch at x: the number of the star under it or left of it, at least 1.
     */
    private void selectAt(float x) {
        float size = cellSize();
        // Adding half a gap puts each boundary in the middle of a gap. With size 32, spacing 8 and
        // rowLeft 0, x=36 gives ceil(40/40)=1 and x=50 gives ceil(54/40)=2.
        int stars = (int) Math.ceil((x - rowLeft() + spacing / 2f) / (size + spacing));
        // The result is clamped to 1..5, so a touch left of the row still gives one star and a
        // touch right of it gives five.
        stars = Math.max(1, Math.min(MAX_STARS, stars));
        // The callback fires only on a real change, so dragging within one star reports once.
        if (stars != score) {
            score = stars;
            invalidate();
            if (callbacks != null) {
                callbacks.onScoreChanged(score);
            }
        }
    }
}

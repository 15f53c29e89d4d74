/*
 * Draws the image through two matrices: baseMatrix fits and centers it in the view, and drawMatrix
 * holds the user's zoom and pan on top of that. fitImage rebuilds the base and clears the zoom
 * whenever the image or view size changes. The gesture listeners only change drawMatrix and then
 * call applyMatrix, which combines both, corrects the position and sets the result. A scale of 1
 * therefore means fitted, whatever the bitmap's pixel size.
 */
package cn.zenlenix.lib_core.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose image fits the view at first and can then be zoomed with two fingers (1x to
 * 4x) or a double tap (fit / 2x), and moved with one finger while zoomed. While the image is
 * zoomed and can still move, the parent (e.g. a ViewPager) is kept from taking the touch.
 */
public class TouchImageView extends ImageView {

    /**
     * Limits are relative to the fitted size, not to the bitmap's pixels.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Scratch buffer for getScale, reused across calls.
     */
    private final float[] values = new float[9];
    private final RectF rect = new RectF();

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private boolean zoomEnabled = true;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // setImageMatrix only takes effect with the MATRIX scale type.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is the change since the previous scale event, so zoom builds up step
                // by step; zoomBy clamps the total.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Without true here GestureDetector would not go on to report scrolls and double
                // taps for this gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Panning only while zoomed; dx and dy are the last position minus the current
                // one, hence the negation.
                if (getScale() > MIN_SCALE) {
                    drawMatrix.postTranslate(-dx, -dy);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles between fitted and 2x around the tap. Example: at scale 3 the factor is
                // 1/3, back to fitted.
                float target = getScale() > MIN_SCALE ? MIN_SCALE : 2f;
                zoomBy(target / getScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // onTouchEvent consumes every event, so ImageView's own click handling never runs;
                // confirmed single taps are turned into clicks here.
                return performClick();
            }
        });
    }

    /**
     * With zoom off the image stays fitted and touches are not taken.
     */
    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
        if (!zoomEnabled) {
            // Dropping the zoom keeps an image from staying enlarged once gestures no longer reach
            // it.
            resetZoom();
        }
    }

    public float getScale() {
        drawMatrix.getValues(values);
        // Valid because drawMatrix is only ever scaled uniformly and translated, never rotated or
        // skewed.
        return values[Matrix.MSCALE_X];
    }

    public void resetZoom() {
        drawMatrix.reset();
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor sets an XML src before this class's fields exist
        if (baseMatrix != null) {
            fitImage();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Refits after a resource image too, as setImageDrawable does.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before the first layout the size is zero and fitImage leaves the base matrix as
        // identity; this call fits the image once the size is known, and any later resize also
        // clears the zoom.
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // Both detectors see every event; the scale detector goes first.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // Set on each event: the parent may intercept only at fitted scale with a single
            // finger, so a pager can still swipe between unzoomed pages.
            getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE || event.getPointerCount() > 1);
        }
        return true;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // Example: at 3.5 a factor of 1.5 would give 5.25, clamped to 4, so the factor applied is
        // 4 / 3.5, about 1.14.
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
        factor = target / scale;
        drawMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    /**
     * Centers the drawable inside the view, scaled down (or up) to fit it whole.
     */
    private void fitImage() {
        Drawable d = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        // Zoom is cleared along with the fit.
        drawMatrix.reset();
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            float dw = d.getIntrinsicWidth();
            float dh = d.getIntrinsicHeight();
            // Example: a 2000x1000 drawable in a 1080x1920 view gives s = min(0.54, 1.92) = 0.54,
            // drawn 1080x540 and moved down (1920 - 540) / 2 = 690.
            float s = Math.min(vw / dw, vh / dh);
            baseMatrix.postScale(s, s);
            baseMatrix.postTranslate((vw - dw * s) / 2f, (vh - dh * s) / 2f);
        }
        applyMatrix();
    }

    /**
     * Keeps the zoomed image over the view: no gap at an edge while the image is larger than the
     * view, centered while it is smaller.
     */
    private void applyMatrix() {
        // The base is applied first, so drawMatrix works in view coordinates.
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(drawMatrix);
        Drawable d = getDrawable();
        if (d != null) {
            // Mapped through m, rect is the image's current bounds inside the padded area.
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            m.mapRect(rect);
            int vw = getWidth() - getPaddingLeft() - getPaddingRight();
            int vh = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = 0;
            float dy = 0;
            // Each axis is handled alone. Example: view 1080 wide, image 2160 wide with left at
            // 100 gives dx = -100, closing the gap at the left edge.
            if (rect.width() <= vw) {
                dx = (vw - rect.width()) / 2f - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < vw) {
                dx = vw - rect.right;
            }
            if (rect.height() <= vh) {
                dy = (vh - rect.height()) / 2f - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < vh) {
                dy = vh - rect.bottom;
            }
            if (dx != 0 || dy != 0) {
                // Applied to drawMatrix too so the correction carries into the next gesture, and
                // to m so this frame is drawn right.
                drawMatrix.postTranslate(dx, dy);
                m.postTranslate(dx, dy);
            }
        }
        setImageMatrix(m);
    }
}

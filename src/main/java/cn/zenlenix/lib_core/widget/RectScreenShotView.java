/*
 * Draws a half-transparent black shade around a centred rectangle of fixed size and recomputes the
 * rectangle's position on every draw from the current view size. getRectViewDisplayRect returns
 * the same Rect instance that onDraw updates. Callers therefore see the bounds from the latest
 * draw, and zeros before the first one. setShadowVisible turns off only the shade; the rectangle
 * is still computed.
 */
package cn.zenlenix.lib_core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;

/**
 * Shades everything outside a centered rectangle
 */
public class RectScreenShotView extends IPhotoScreenShot {
    final Paint paint = new Paint();
    final Rect displayRect = new Rect();
    private TouchImageView touchImage = null;
    private int rectWidth;
    private int rectHeight;
    private boolean shadowVisible = true;


    public RectScreenShotView(TouchImageView touchImage,
                              Context context, int width, int height) {
        super(context);
        this.touchImage = touchImage;

        this.rectWidth = width;
        this.rectHeight = height;
    }

    public int getRectHight() {
        return rectHeight;
    }

    @Override
    public Rect getRectViewDisplayRect() {
        return displayRect;
    }

    public int getRectWidth() {
        return rectWidth;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // The filter adds anti-aliasing and bitmap filtering to every draw on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Integer halves centre the rectangle. For example, a 1080x1920 view with a 600x400
        // rectangle gives left 240, right 840, top 760 and bottom 1160.
        displayRect.left = (getWidth() - rectWidth) / 2;
        displayRect.right = (getWidth() + rectWidth) / 2;
        displayRect.top = (getHeight() - rectHeight) / 2;
        displayRect.bottom = (getHeight() + rectHeight) / 2;
        if (shadowVisible) {
            // Eight rectangles tile everything outside displayRect: three across the top band, one
            // on each side and three across the bottom band, so the centre is never shaded.
            Rect[] shadowRects = new Rect[]{
                    new Rect(0, 0, displayRect.left, displayRect.top),
                    new Rect(displayRect.left, 0, displayRect.right, displayRect.top),
                    new Rect(displayRect.right, 0, getWidth(), displayRect.top),
                    new Rect(0, displayRect.top, displayRect.left, displayRect.bottom),
                    new Rect(displayRect.right, displayRect.top, getWidth(), displayRect.bottom),
                    new Rect(0, displayRect.bottom, displayRect.left, getHeight()),
                    new Rect(displayRect.left, displayRect.bottom, displayRect.right, getHeight()),
                    new Rect(displayRect.right, displayRect.bottom, getWidth(), getHeight()),
            };

            // Alpha 0x7F is roughly half opacity over black.
            paint.setColor(0x7F000000);
            paint.setStyle(Paint.Style.FILL);

            for (int i = 0; i < shadowRects.length; i++) {
                canvas.drawRect(shadowRects[i], paint);
            }

        }
        Rect clearRect = new Rect(displayRect);
        paint.setColor(0x00000000);
        canvas.drawRect(clearRect, paint);
    }

    /**
     * Set shadow visibility
     *
     * @param shadowVisible
     */
    public void setShadowVisible(boolean shadowVisible) {
        this.shadowVisible = shadowVisible;
    }


}

package com.zenlenix.client.util.imageloader;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Shows a head (avatar) image with round corners. A negative corner radius, which the no-argument
 * constructor uses, shows the image as a circle.
 */
public class WSHeadDisplayer implements BitmapDisplayer {

    private final int cornerRadius;

    public WSHeadDisplayer() {
        this(-1);
    }

    /**
     * @param cornerRadius corner radius in pixels; negative for a circle
     */
    public WSHeadDisplayer(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        if (cornerRadius < 0) {
            imageAware.setImageDrawable(new CircleBitmapDisplayer.CircleDrawable(bitmap, null, 0));
        } else {
            imageAware.setImageDrawable(new RoundedBitmapDisplayer.RoundedDrawable(bitmap, cornerRadius, 0));
        }
    }
}

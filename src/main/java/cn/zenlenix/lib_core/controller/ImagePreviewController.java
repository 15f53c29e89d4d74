/*
 * Shows a list of image paths in a JViewPager, one TouchImageView page per path. The adapter asks
 * getBitmap for each page as the pager creates it; getBitmap decodes the file and caches the
 * result by position in bitmaps, and destroyItem drops that entry again, so the cache follows the
 * pages the pager holds. setImagePaths must come first, since it is what attaches the adapter. The
 * page-change listener and every setter call updateIndicator, which creates the indicator view on
 * first need and then only updates its visibility and "current/total" text.
 */
package cn.zenlenix.lib_core.controller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zenlenix.lib_core.utils.UIUtils;
import cn.zenlenix.lib_core.widget.JViewPager;
import cn.zenlenix.lib_core.widget.TouchImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Shows local images (file paths or file:/content: uris) in a JViewPager, one page each, decoded
 * no larger than the screen. Pages can be zoomable, and a "2/5" indicator can show over the pager
 * when there is more than one image.
 */
public class ImagePreviewController {

    private final Activity activity;
    private final JViewPager viewPager;
    private final ArrayList<String> imagePaths = new ArrayList<String>();
    /** Bitmaps of the pages the pager currently holds, by position. */
    private final SparseArray<Bitmap> bitmaps = new SparseArray<Bitmap>();
    private final SparseArray<TouchImageView> pages = new SparseArray<TouchImageView>();
    private final PreviewAdapter adapter = new PreviewAdapter();
    private boolean scalable;
    private boolean showIndicator = true;
    private TextView indicator;

    public ImagePreviewController(Activity activity, JViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
        // Registered once here, so swiping keeps the indicator's page number current without the
        // caller doing anything.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public void setImagePaths(ArrayList<String> paths) {
        imagePaths.clear();
        if (paths != null) {
            imagePaths.addAll(paths);
        }
        // Cached bitmaps are keyed by position, so after the list changes they would belong to the
        // wrong paths.
        bitmaps.clear();
        // Set on every call; until the first call the pager has no adapter.
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        updateIndicator();
    }

    /**
     * Moves to the page of this path; a path not in the list changes nothing.
     */
    public void setCurrentPath(String path) {
        // indexOf matches with equals and takes the first hit, so with duplicate paths the
        // earliest page is chosen.
        int index = imagePaths.indexOf(path);
        if (index >= 0) {
            viewPager.setCurrentItem(index, false);
            // Refreshed here directly rather than left to the page-change listener.
            updateIndicator();
        }
    }

    public void setScalable(boolean scalable) {
        this.scalable = scalable;
        // Only pages the pager holds now are in pages; pages created later read scalable in
        // instantiateItem.
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).setZoomEnabled(scalable);
        }
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        updateIndicator();
    }

    /**
     * The decoded bitmap of the current page, or null when there is none or it cannot be read.
     */
    public Bitmap getCurrentBitmap() {
        // Without this guard getBitmap would call imagePaths.get on an empty list and throw.
        if (imagePaths.isEmpty()) {
            return null;
        }
        return getBitmap(viewPager.getCurrentItem());
    }

    /**
     * Returns the cached bitmap or decodes it; a failed decode is not cached, so the next call
     * tries again.
     */
    private Bitmap getBitmap(int position) {
        Bitmap bitmap = bitmaps.get(position);
        if (bitmap == null) {
            bitmap = decode(imagePaths.get(position));
            if (bitmap != null) {
                bitmaps.put(position, bitmap);
            }
        }
        return bitmap;
    }

    private void updateIndicator() {
        // Two or more images are needed; with one image the indicator is hidden even when
        // showIndicator is true.
        boolean visible = showIndicator && imagePaths.size() > 1;
        if (visible && indicator == null) {
            indicator = new IndicatorView(activity);
            indicator.setTextColor(Color.WHITE);
            indicator.setShadowLayer(2, 0, 0, Color.BLACK);
            int padding = UIUtils.dpToPx(12, activity);
            indicator.setPadding(padding, padding, padding, padding);
            // IndicatorView carries ViewPager.DecorView, so the pager lays it out at this gravity
            // over the pages instead of treating it as a page.
            ViewPager.LayoutParams lp = new ViewPager.LayoutParams();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            viewPager.addView(indicator, lp);
        }
        if (indicator != null) {
            indicator.setVisibility(visible ? View.VISIBLE : View.GONE);
            // Example: item 1 of five paths gives "2/5".
            indicator.setText((viewPager.getCurrentItem() + 1) + "/" + imagePaths.size());
        }
    }

    /**
     * Decodes with the largest power-of-two sample size that keeps the image at least the screen's
     * size.
     */
    private Bitmap decode(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass reads only outWidth and outHeight; the stream is opened again below
            // because this pass has consumed it.
            options.inJustDecodeBounds = true;
            InputStream in = open(path);
            try {
                BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
            Point screen = UIUtils.getScreenSize(activity);
            int sample = 1;
            // Both sides must stay at least the screen's after halving. Example: 4320x7680 on a
            // 1080x1920 screen: sample 2 gives 2160x3840, 4 gives 1080x1920, 8 would give 540
            // wide, so sample is 4. If the bounds are unknown (zero or negative), sample stays 1.
            while (options.outWidth / (sample * 2) >= screen.x && options.outHeight / (sample * 2) >= screen.y) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = open(path);
            try {
                // Returns null when the data cannot be decoded, which callers treat like a missing
                // image.
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // A missing or unreadable file gives null here instead of an exception.
            e.printStackTrace();
            return null;
        }
    }

    private InputStream open(String path) throws IOException {
        // Uris go through the ContentResolver; any other string is opened as a filesystem path.
        if (path.startsWith("content:") || path.startsWith("file:")) {
            InputStream in = activity.getContentResolver().openInputStream(Uri.parse(path));
            if (in == null) {
                // openInputStream can return null; turning that into an IOException lets decode's
                // catch handle it.
                throw new IOException("cannot open " + path);
            }
            return in;
        }
        return new FileInputStream(path);
    }

    /** Kept by the ViewPager as a decor view, over the pages. */
    @ViewPager.DecorView
    static class IndicatorView extends TextView {
        IndicatorView(Context context) {
            super(context);
        }
    }

    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TouchImageView imageView = new TouchImageView(container.getContext());
            imageView.setZoomEnabled(scalable);
            // Decoding runs here, when the pager creates the page; a null bitmap leaves the page
            // empty.
            imageView.setImageBitmap(getBitmap(position));
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            pages.put(position, imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            // Removing both entries keeps pages and bitmaps limited to the positions the pager
            // still holds.
            pages.remove(position);
            bitmaps.remove(position);
        }
    }
}

// Stand-in for ConvenientBanner 1.x (com.bigkoo, not served by any registry): a ViewPager of the
// given pages with a row of indicator dots, turning to the next page (wrapping round) every
// startTurning interval until stopTurning.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Touching the banner does not pause turning in this stub, unlike ConvenientBanner, which stops
 * turning on a touch down and restarts it on release.
 */
public class ConvenientBanner<T> extends LinearLayout {

    public enum Transformer { DefaultTransformer }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ViewPager viewPager;
    private final LinearLayout dotsLayout;
    private int[] dotIds;
    private long turningMs;
    private boolean turning;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
            if (turning && count > 0) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
                handler.postDelayed(this, turningMs);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout frame = new FrameLayout(context);
        viewPager = new ViewPager(context);
        viewPager.setId(generateViewId());
        frame.addView(viewPager, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dotsLayout = new LinearLayout(context);
        dotsLayout.setOrientation(HORIZONTAL);
        frame.addView(dotsLayout, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDots();
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        viewPager.setAdapter(new CBPageAdapter<T>(holderCreator, datas));
        showDots();
        return this;
    }

    /** Dot drawables: {not selected, selected}. */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorIds) {
        dotIds = pageIndicatorIds;
        showDots();
        return this;
    }

    /**
     * The transformer argument is ignored in this stub and no page animation is set, unlike
     * ConvenientBanner, which applies the chosen transformer to its pager.
     */
    public ConvenientBanner setPageTransformer(Transformer transformer) {
        // DefaultTransformer: pages slide with no transform
        viewPager.setPageTransformer(false, null);
        return this;
    }

    /** Restarts the timer, so calling it again does not add a second one. */
    public ConvenientBanner startTurning(long autoTurningTime) {
        handler.removeCallbacks(turnTask);
        turningMs = autoTurningTime;
        turning = true;
        handler.postDelayed(turnTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turnTask);
    }

    private void showDots() {
        dotsLayout.removeAllViews();
        if (dotIds == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(5, 0, 5, 0);
            dot.setImageResource(i == viewPager.getCurrentItem() ? dotIds[1] : dotIds[0]);
            dotsLayout.addView(dot);
        }
    }
}

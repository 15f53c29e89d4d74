/*
 * Runs the guide as three pages of GuideFragment with a circle page indicator. onCreate stores in
 * preferences that the guide has been shown, along with the app's current version code. When a
 * GuideCloseEvent arrives through onEvent, the activity opens MainActivity and finishes, so back
 * does not return to the guide.
 */
package com.zenlenix.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.zenlenix.client.R;
import com.zenlenix.client.event.BaseEvent;
import com.zenlenix.client.event.GuideCloseEvent;
import com.zenlenix.client.utils.GlobalUtil;
import com.zenlenix.client.util.PreferenceUtil;
import com.viewpagerindicator.CirclePageIndicator;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import com.zenlenix.client.fragment.GuideFragment;

public class GuideActivity extends BaseActivity {
    /**
     * Each value is passed to GuideFragment.newInstance for one page, and the array length sets
     * the page count to three.
     */
    private static final int[] pageIds = {1, 2, 3};

    private GuidePageAdapter pagerAdapter;
    private ViewPager viewPager;

    private CirclePageIndicator pageIndicator;

    private void initPager() {
        pagerAdapter = new GuidePageAdapter(this, getSupportFragmentManager(), pageIds);
        viewPager.setAdapter(pagerAdapter);
        // The indicator is attached after the pager has its adapter, and it starts on the first
        // page.
        pageIndicator.setViewPager(viewPager);
        pageIndicator.setCurrentItem(0);
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.guide_pager);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.guide_pager_indicator);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        ButterKnife.inject(this);

        initViews();
        initPager();
        // Both values are written as soon as the guide opens, so leaving before the close event
        // still counts as having seen it.
        PreferenceUtil.putBoolean(context, "guide_page", true);
        PreferenceUtil.putInt(context, "app_version_code", GlobalUtil.getVersionCode(context));
    }

    @Override
    public void onEvent(BaseEvent event) {
        // The base class handles the event first; only a GuideCloseEvent leads to navigation.
        super.onEvent(event);
        if (event instanceof GuideCloseEvent) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    static class GuidePageAdapter extends FragmentPagerAdapter {
        final GuideActivity activity;
        private int[] pageIds;

        public GuidePageAdapter(GuideActivity activity, FragmentManager fm, int[] pageIds) {
            super(fm);
            this.activity = activity;
            this.pageIds = pageIds;

        }


        @Override
        public int getCount() {
            return this.pageIds.length;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter only calls this for positions whose fragment is not already
            // held by the FragmentManager, so each page is normally built once.
            return GuideFragment.newInstance(this.pageIds[position]);
        }
    }
}

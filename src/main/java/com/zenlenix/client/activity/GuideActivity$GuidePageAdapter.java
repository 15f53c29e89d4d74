package com.zenlenix.client.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenlenix.client.fragment.GuideFragment;

/**
 * One GuideFragment per page id. The pager's position runs from 0 to pageIds.length - 1.
 */
class GuideActivity$GuidePageAdapter extends FragmentPagerAdapter {
    final GuideActivity activity;
    private int[] pageIds;

    public GuideActivity$GuidePageAdapter(GuideActivity activity, FragmentManager fm, int[] pageIds) {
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
        // The id at this position is passed on; the array length alone sets the page count.
        return GuideFragment.newInstance(this.pageIds[position]);
    }
}

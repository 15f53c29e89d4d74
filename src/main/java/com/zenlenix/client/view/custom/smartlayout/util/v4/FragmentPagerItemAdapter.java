/*
 * Supplies the fragments for a ViewPager from a FragmentPagerItems list and keeps weak references
 * to the live fragments by position. The weak references let getPage return the current fragment
 * without keeping it from being garbage-collected.
 */
package com.zenlenix.client.view.custom.smartlayout.util.v4;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class FragmentPagerItemAdapter extends FragmentPagerAdapter {

    private final FragmentPagerItems pages;
    /**
     * Holds an entry only between instantiateItem and destroyItem for each position.
     */
    private final SparseArrayCompat<WeakReference<Fragment>> holder;

    public FragmentPagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm);
        this.pages = pages;
        this.holder = new SparseArrayCompat<>(pages.size());
    }

    protected FragmentPagerItem getPagerItem(int position) {
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the entry before the superclass detaches the fragment means getPage returns
        // null for pages that are not currently live.
        holder.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        FragmentPagerItem item = getPagerItem(position);
        // FragmentPagerAdapter calls this only when its FragmentManager has no fragment for the
        // position, so it builds a new one from the page description.
        return item.instantiate(pages.getContext(), position);
    }

    /**
     * Return cached fragment by position.
     *
     * @param position Page position to return.
     * @return Cached fragment at passed position.
     */
    public Fragment getPage(int position) {
        // Returns null when the position was never instantiated, has been destroyed, or its
        // fragment was collected.
        WeakReference<Fragment> reference = holder.get(position);
        return reference == null ? null : reference.get();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getPagerItem(position).getTitle();
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Caching here instead of in getItem also covers fragments that the FragmentManager
        // restored rather than created.
        Object item = super.instantiateItem(container, position);
        if (item instanceof Fragment) {
            this.holder.put(position, new WeakReference<>((Fragment) item));
        }
        return item;
    }
}

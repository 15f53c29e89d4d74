/*
 * Adapts a FragmentPagerItems list to a ViewPager through the support FragmentPagerAdapter, taking
 * the page count, titles and new fragments from the item at each position. A fragment is built by
 * its item with the list's Context and the position. instantiateItem records the fragment the base
 * class returns, keyed by position, and destroyItem drops that entry before the base class tears
 * the page down.
 */
package cn.zenlenix.lib_core.widget.v4;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class FragmentPagerItemAdapter extends FragmentPagerAdapter {

    private FragmentPagerItems pagerItems;
    /**
     * Position-keyed weak references, so an entry here does not keep a fragment from being
     * collected.
     */
    private SparseArrayCompat<WeakReference<Fragment>> fragmentRefs;

    protected FragmentPagerItem getPagerItem(int position) {
        return pagerItems.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentRefs.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return pagerItems.size();
    }

    @Override
    public Fragment getItem(int position) {
        return getPagerItem(position).createFragment(pagerItems.getContext(), position);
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
        Object object = super.instantiateItem(container, position);
        if (object instanceof Fragment) {
            // Only Fragment results are stored; a later put at the same position replaces the
            // earlier entry.
            fragmentRefs.put(position, new WeakReference<>((Fragment) object));
        }
        return object;
    }

    public FragmentPagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm);
        this.pagerItems = pages;
        // Sized from the page count at construction; the sparse array still grows if more items
        // are added later.
        this.fragmentRefs = new SparseArrayCompat<>(pages.size());
    }

}

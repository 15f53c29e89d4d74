/*
 * Feeds a FragmentPagerItems list to a ViewPager through the support FragmentStatePagerAdapter,
 * taking count, titles, page widths and new fragments from the item at each position. Each item
 * builds its fragment from the list's Context and the position. From instantiateItem until
 * destroyItem, each position's fragment is kept in a weak-reference map, and destroyItem removes
 * the entry before the base class releases the page.
 */
package cn.zenlenix.lib_core.widget.v4;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class FragmentStatePagerItemAdapter extends FragmentStatePagerAdapter {

    private FragmentPagerItems pagerItems;
    /**
     * Weak references keyed by position, so this map never keeps a fragment alive on its own.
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
        // The item's multiple of the pager width: 1.0 for items made with the no-argument
        // constructor, while 0.5 lets two pages share the visible width.
        return getPagerItem(position).getWidth();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object object = super.instantiateItem(container, position);
        if (object instanceof Fragment) {
            fragmentRefs.put(position, new WeakReference<>((Fragment) object));
        }
        return object;
    }

    public FragmentStatePagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm);
        this.pagerItems = pages;
        // Initial capacity is the page count at construction; later growth is handled by the
        // sparse array.
        this.fragmentRefs = new SparseArrayCompat<>(pages.size());
    }

}

/*
 * Serves ViewPagerItems to a ViewPager as plain views. Each page is inflated from its item's
 * layout by an inflater made from the list's Context, added to the container and returned as the
 * page's key object, so isViewFromObject is an identity check and destroyItem removes that same
 * view. Weak references to live views are kept by position between the two calls.
 */
package cn.zenlenix.lib_core.widget.v4;

import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class ViewPagerItemAdapter extends PagerAdapter {

    private ViewPagerItems pagerItems;
    private SparseArrayCompat<WeakReference<View>> viewRefs;
    private LayoutInflater layoutInflater;

    public ViewPagerItemAdapter(ViewPagerItems pages) {
        this.pagerItems = pages;
        this.viewRefs = new SparseArrayCompat<>(pages.size());
        this.layoutInflater = LayoutInflater.from(pages.getContext());
    }

    protected ViewPagerItem getPagerItem(int position) {
        return pagerItems.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        viewRefs.remove(position);
        // The key object is the View itself, so this cast holds for every object instantiateItem
        // returned.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pagerItems.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getPagerItem(position).getTitle();
    }

    @Override
    public float getPageWidth(int position) {
        return getPagerItem(position).getWidth();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated unattached, so this addView is what places it in the container.
        View view = getPagerItem(position).createView(layoutInflater, container);
        container.addView(view);
        viewRefs.put(position, new WeakReference<>(view));
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }
}

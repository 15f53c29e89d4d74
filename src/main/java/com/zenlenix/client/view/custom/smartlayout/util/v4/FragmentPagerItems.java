/*
 * Collects the page descriptions (title, optional weight, fragment class, optional arguments) that
 * FragmentPagerItemAdapter turns into fragments. Creator is a chained builder: each add appends
 * one FragmentPagerItem and returns the same Creator. For example, with(ctx).add(R.string.a,
 * AFragment.class).add("B", BFragment.class).create() yields two pages in that order.
 */
package com.zenlenix.client.view.custom.smartlayout.util.v4;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import cn.zenlenix.lib_core.widget.v4.PagerItems;

public class FragmentPagerItems extends PagerItems<FragmentPagerItem> {

    public FragmentPagerItems(Context context) {
        super(context);
    }

    public static Creator with(Context context) {
        return new Creator(context);
    }

    /**
     * Each Creator wraps a single list made in its constructor; every add call changes that list
     * in place.
     */
    public static class Creator {

        private final FragmentPagerItems items;

        public Creator(Context context) {
            this.items = new FragmentPagerItems(context);
        }

        public Creator add(@StringRes int titleResId, float weight,
                           Class<? extends Fragment> type) {
            // Resource-id overloads turn the id into text with the list's context when the page is
            // added, then hand over to the matching FragmentPagerItem.of factory.
            return add(FragmentPagerItem.of(items.getContext().getString(titleResId), weight, type));
        }

        public Creator add(@StringRes int titleResId, float weight,
                           Class<? extends Fragment> type, Bundle args) {
            return add(FragmentPagerItem.of(items.getContext().getString(titleResId), weight, type, args));
        }

        public Creator add(@StringRes int titleResId, Class<? extends Fragment> type) {
            return add(FragmentPagerItem.of(items.getContext().getString(titleResId), type));
        }

        public Creator add(@StringRes int titleResId, Class<? extends Fragment> type,
                           Bundle args) {
            return add(FragmentPagerItem.of(items.getContext().getString(titleResId), type, args));
        }

        /**
         * Every other add overload ends here, so pages keep the order in which they were added.
         */
        public Creator add(FragmentPagerItem item) {
            this.items.add(item);
            return this;
        }

        public Creator add(CharSequence title, Class<? extends Fragment> type) {
            return add(FragmentPagerItem.of(title, type));
        }

        public Creator add(CharSequence title, Class<? extends Fragment> type,
                           Bundle args) {
            return add(FragmentPagerItem.of(title, type, args));
        }

        /**
         * Returns the builder's own list, not a copy, so later add calls on this Creator also
         * change a list that was already returned.
         */
        public FragmentPagerItems create() {
            return this.items;
        }
    }
}

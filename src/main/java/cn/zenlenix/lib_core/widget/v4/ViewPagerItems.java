/*
 * A list of ViewPagerItem entries bound to one Context; with(context) returns a Creator wrapping a
 * new, empty list bound to that context.
 */
package cn.zenlenix.lib_core.widget.v4;

import android.content.Context;

public class ViewPagerItems extends PagerItems<ViewPagerItem> {

    public ViewPagerItems(Context context) {
        super(context);
    }

    public static Creator with(Context context) {
        return new Creator(context);
    }

    public static class Creator
    {
        private final ViewPagerItems items;

        public Creator(final Context context) {
            this.items = new ViewPagerItems(context);
        }
    }
}

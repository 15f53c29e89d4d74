package cn.zenlenix.lib_core.widget.v4;

import android.content.Context;

/**
 * Holds one item list, made with the given context and starting empty.
 */
public class ViewPagerItems$Creator
{
    private final ViewPagerItems items;
    
    public ViewPagerItems$Creator(final Context context) {
        this.items = new ViewPagerItems(context);
    }
}

package cn.zenlenix.lib_core.widget.v4;

import android.content.Context;

/**
 * Holds one item list, made with the given context and starting empty.
 */
public class FragmentPagerItems$Creator
{
    private final FragmentPagerItems items;
    
    public FragmentPagerItems$Creator(final Context context) {
        this.items = new FragmentPagerItems(context);
    }
}

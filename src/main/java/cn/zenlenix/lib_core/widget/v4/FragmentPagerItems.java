package cn.zenlenix.lib_core.widget.v4;

import android.content.Context;

public class FragmentPagerItems extends PagerItems<FragmentPagerItem> {

    public FragmentPagerItems(Context context) {
        super(context);
    }

    /**
     * Starts a creator holding a new, empty list bound to this context.
     */
    public static FragmentPagerItems$Creator with(Context context) {
        return new FragmentPagerItems$Creator(context);
    }

}

package cn.zenlenix.lib_core.widget.v4;

import android.content.Context;

public class ViewPagerItems extends PagerItems<ViewPagerItem> {

    public ViewPagerItems(Context context) {
        super(context);
    }

    /**
     * Starts a creator holding a new, empty list bound to this context.
     */
    public static ViewPagerItems$Creator with(Context context) {
        return new ViewPagerItems$Creator(context);
    }

}

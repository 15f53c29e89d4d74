package cn.zenlenix.lib_core.widget.v4;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * One fragment page: its title, its width as a multiple of the pager width, and the fragment
 * class with the arguments each new instance gets.
 */
public class FragmentPagerItem extends PagerItem {

    private final String className;
    private final Bundle args;

    public FragmentPagerItem(CharSequence title, float width, String className, Bundle args) {
        super(title, width);
        this.className = className;
        this.args = args;
    }

    /**
     * A new fragment instance for the page; position is not passed to it.
     */
    public Fragment createFragment(Context context, int position) {
        return Fragment.instantiate(context, className, args);
    }
}

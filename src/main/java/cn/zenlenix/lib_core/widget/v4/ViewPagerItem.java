/*
 * A pager page given by a title, a width multiple and a layout resource.
 */
package cn.zenlenix.lib_core.widget.v4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewPagerItem extends PagerItem {

    private int layoutResId;

    public ViewPagerItem(CharSequence title, float width, int layoutResId) {
        super(title, width);
        this.layoutResId = layoutResId;
    }

    public View createView(LayoutInflater inflater, ViewGroup parent) {
        // Inflates a fresh view on every call; with false, the parent is used only for layout
        // params and attaching is left to the caller.
        return inflater.inflate(layoutResId, parent, false);
    }
}

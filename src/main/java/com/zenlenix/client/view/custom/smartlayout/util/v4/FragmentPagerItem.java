package com.zenlenix.client.view.custom.smartlayout.util.v4;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.zenlenix.lib_core.widget.v4.PagerItem;

/**
 * One fragment page of a FragmentPagerItems list: title, width (a multiple of the pager width,
 * 1 by default) and the fragment class with its arguments.
 */
public class FragmentPagerItem extends PagerItem {

    private static final float DEFAULT_WIDTH = 1.f;

    private final String className;
    private final Bundle args;

    protected FragmentPagerItem(CharSequence title, float width, String className, Bundle args) {
        super(title, width);
        this.className = className;
        this.args = args;
    }

    public static FragmentPagerItem of(CharSequence title, Class<? extends Fragment> clazz) {
        return of(title, DEFAULT_WIDTH, clazz);
    }

    public static FragmentPagerItem of(CharSequence title, Class<? extends Fragment> clazz, Bundle args) {
        return of(title, DEFAULT_WIDTH, clazz, args);
    }

    public static FragmentPagerItem of(CharSequence title, float width, Class<? extends Fragment> clazz) {
        return of(title, width, clazz, new Bundle());
    }

    public static FragmentPagerItem of(CharSequence title, float width, Class<? extends Fragment> clazz, Bundle args) {
        return new FragmentPagerItem(title, width, clazz.getName(), args);
    }

    /**
     * A new instance of the page's fragment class, with the page's arguments.
     */
    public Fragment instantiate(Context context, int position) {
        return Fragment.instantiate(context, className, args);
    }
}

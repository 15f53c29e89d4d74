/*
 * An ArrayList of pager items that also carries the Context the adapters use to build each page's
 * fragment or inflate its view.
 */
package cn.zenlenix.lib_core.widget.v4;

import android.content.Context;

import java.util.ArrayList;

public abstract class PagerItems<T extends PagerItem> extends ArrayList<T> {

    private final Context context;

    protected PagerItems(Context context) {
        super();
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }

}

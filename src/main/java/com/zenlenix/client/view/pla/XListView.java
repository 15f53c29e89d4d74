package com.zenlenix.client.view.pla;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zenlenix.client.view.pla.lib.internal.PLA_ListView;

/**
 * The app's single-column list with one header view. It offers no pull-to-refresh or load-more
 * gestures: the screens that use it switch both off, so the switches and stopRefresh have nothing
 * to change.
 */
public class XListView extends PLA_ListView {

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds the view above the first item.
     */
    public void setHeaderView(View headerView) {
        addHeaderView(headerView);
    }

    public void setPullRefreshEnable(boolean enable) {
    }

    public void setPullLoadEnable(boolean enable) {
    }

    public void stopRefresh() {
    }
}

package com.zenlenix.client.activity.cumputecost;

import android.view.View;

/**
 * Called after a row expands or collapses, with that row's index.
 */
public interface SJComputeCostItem$CallBack {
    public void onExpand(View view, int position);
    public void onCollapse(View view, int position);
}

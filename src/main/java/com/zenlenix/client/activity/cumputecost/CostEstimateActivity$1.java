package com.zenlenix.client.activity.cumputecost;

import android.view.View;

/**
 * Both hooks are empty, so toggling a row has no effect beyond the row.
 */
class CostEstimateActivity$1 implements SJComputeCostItem$CallBack {
    final CostEstimateActivity activity;

    CostEstimateActivity$1(CostEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExpand(View view, int position) {
    }

    @Override
    public void onCollapse(View view, int position) {
    }
}

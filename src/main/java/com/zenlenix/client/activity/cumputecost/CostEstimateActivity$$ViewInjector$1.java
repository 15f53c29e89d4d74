package com.zenlenix.client.activity.cumputecost;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a back click to backward(); the debouncing base drops rapid repeats.
 */
class CostEstimateActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    final CostEstimateActivity activity;

    CostEstimateActivity$$ViewInjector$1(CostEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.backward();
    }
}

package com.zenlenix.client.activity.cumputecost;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a forward click to forward(); the debouncing base drops rapid repeats.
 */
class CostEstimateActivity$$ViewInjector$2 extends DebouncingOnClickListener {
    final CostEstimateActivity activity;

    CostEstimateActivity$$ViewInjector$2(CostEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.forward();
    }
}

package com.zenlenix.client.activity;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * A swipe-down reload. onResult stops the spinner.
 */
class CarBrandListActivity$1 implements SwipeRefreshLayout.OnRefreshListener {
    final CarBrandListActivity activity;

    CarBrandListActivity$1(CarBrandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadBrands();
    }
}

package com.zenlenix.client.beta;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh listener. Each swipe starts a new order load, which onResult ends by clearing
 * the refreshing state.
 */
class BetaPersonalCenterActivity$1 implements SwipeRefreshLayout.OnRefreshListener {
    final BetaPersonalCenterActivity activity;

    BetaPersonalCenterActivity$1(final BetaPersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.loadOrders();
    }
}

package com.zenlenix.client.activity;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

/**
 * Pull-to-refresh listener that reloads brands through the activity's refresh().
 */
class BrandListActivity$1 implements OnRefreshListener {
	final BrandListActivity activity;

	BrandListActivity$1(BrandListActivity param) {
		activity = param;
	}

	@Override
	public void onRefresh() {
		activity.refresh();
	}
}

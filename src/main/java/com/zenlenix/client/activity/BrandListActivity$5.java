package com.zenlenix.client.activity;

import android.content.Intent;
import android.view.View;

import cn.zenlenix.lib_core.listener.OnContinuousClickListener;

import com.zenlenix.client.bean.VehicleBrandBean;

/**
 * Opens the detail page for the brand this listener was built with, passing it in the
 * "carBrandModel" extra.
 */
class BrandListActivity$5 extends OnContinuousClickListener {

	final BrandListActivity activity;
	final VehicleBrandBean bean;

	BrandListActivity$5(BrandListActivity param,
			VehicleBrandBean vehicleBrandBean) {
		super();
		activity = param;
		bean = vehicleBrandBean;
	}

	@Override
	public void onContinuousClick(View v) {
		Intent intent = new Intent(activity,
				BrandDetailActivity.class);
		intent.putExtra("carBrandModel", bean);
		activity.startActivity(intent);
	}
}

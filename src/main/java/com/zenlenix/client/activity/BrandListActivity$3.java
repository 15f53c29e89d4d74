package com.zenlenix.client.activity;

import com.alibaba.fastjson.TypeReference;
import com.zenlenix.client.bean.VehicleBrandBean;
import com.zenlenix.client.http.JDHttpResponseHandler;
import com.zenlenix.client.http.JDResult;
import com.zenlenix.client.util.ListUtil;

import java.util.List;

class BrandListActivity$3 extends JDHttpResponseHandler<
List<VehicleBrandBean>> {
	final BrandListActivity activity;

	BrandListActivity$3(BrandListActivity param, TypeReference p1) {
		super(p1);
		activity = param;
	}

	/**
	 * Stops the spinner first, then rebuilds the rows, reports an empty list, or shows the server
	 * message and the failure state.
	 */
	@Override
	public void onRequestCallback(JDResult<List<VehicleBrandBean>> result) {
		super.onRequestCallback(result);

		if (activity.brandListLV != null) {
			activity.brandListLV.setPullRefreshing(
					false);
		}

		if (result.isSuccess()) {
			if (ListUtil.isEmpty(result.getResult())) {
				activity.onEmptyResult();
			} else {
				// brands is replaced only on a non-empty success, so an empty or failed reload
				// keeps the previous list.
				activity.brands = result.getResult();
				activity.rebuildRows();
			}
		} else {
			activity.showToast(result.getMessage());
			activity.onLoadFailed();
		}
	}
}

package com.zenlenix.client.activity;

import com.alibaba.fastjson.TypeReference;
import com.zenlenix.client.bean.VehicleBrandBean;
import com.zenlenix.client.http.JDResult;

import java.util.List;

/**
 * Carries the full generic response type so the handler can parse a list of brands.
 */
class BrandListActivity$2 extends TypeReference
<JDResult<List<VehicleBrandBean>>> {
	final BrandListActivity activity;

	BrandListActivity$2(BrandListActivity param) {
		super();
		activity = param;
	}
}

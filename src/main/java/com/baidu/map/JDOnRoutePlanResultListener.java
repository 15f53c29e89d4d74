/*
 * Route search callback that handles only driving results, logging an error when the result is
 * null or carries any error code. The transit and walking callbacks do nothing.
 */
package com.baidu.map;

import android.util.Log;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;

public class JDOnRoutePlanResultListener implements OnGetRoutePlanResultListener {

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		// The null test comes first, so result.error is never read on a null result.
		if ((result == null || result.error != SearchResult.ERRORNO.NO_ERROR)) 
		{
			Log.e("YCMapActivity", "抱歉，未找到结果");
		}
		else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			return;
		}
	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {

	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {

	}

}

/*
 * Draws a driving route like its parent overlay but uses the app's own drawables as the start and
 * end markers.
 */
package com.baidu.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.zenlenix.client.R;

public class JDDrivingRouteOverlay extends DrivingRouteOverlay {

	public JDDrivingRouteOverlay(BaiduMap baiduMap) {
		super(baiduMap);
	}
	@Override
	public BitmapDescriptor getStartMarker() {
		return BitmapDescriptorFactory.fromResource(R.drawable.icon_qidian);
	}
	
	@Override
	public BitmapDescriptor getTerminalMarker() {
		return BitmapDescriptorFactory.fromResource(R.drawable.icon_zhong);
	}
}

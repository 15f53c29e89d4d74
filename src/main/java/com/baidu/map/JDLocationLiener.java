package com.baidu.map;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public abstract class JDLocationLiener implements BDLocationListener {

	/** Whether the last fix has real coordinates; a failed fix carries 4.9E-324 in their place. */
	protected boolean validFix;

	@Override
	public void onReceiveLocation(BDLocation location) {
		validFix = false;
		if (location != null) {
			String lat = String.valueOf(location.getLatitude());
			String lng = String.valueOf(location.getLongitude());
			if (!"4.9E-324".equals(lat)
					&& !"4.9E-324".equals(lng)) {
				validFix = true;
			}
		}
	}
}

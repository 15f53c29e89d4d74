/*
 * Shows each valid fix as the map's my-location point and recenters the map on it at zoom 18 over
 * 1000 ms. The superclass sets validFix, so super.onReceiveLocation must run before anything else.
 * isLocOnece decides whether recentering happens on the first fix only or on every fix, and reset
 * or setFirstLoc rearm it.
 */
package com.baidu.map;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

public class JDMyLocationLiener extends JDLocationLiener {

	private static final String TAG = JDMyLocationLiener.class.getSimpleName();

	private boolean isFirstLoc = true;
	private boolean isLocOnece = false;
	protected BaiduMap mBaiduMap;
	public JDMyLocationLiener(BaiduMap mBaiduMap) {
		super();
		this.mBaiduMap = mBaiduMap;
	}

	public JDMyLocationLiener(BaiduMap mBaiduMap, boolean isLocOnece) {
		super();
		this.mBaiduMap = mBaiduMap;
		this.isLocOnece = isLocOnece;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// Sets validFix for this location; every step below depends on it.
		super.onReceiveLocation(location);
		if(validFix){
			MyLocationData locData = new MyLocationData.Builder()
			.accuracy(location.getRadius())
			// 此处设置开发者获取到的方向信息，顺时针0-360
			.direction(location.getDirection()).latitude(location.getLatitude())
			.longitude(location.getLongitude()).build();
			mBaiduMap.setMyLocationData(locData);
			Log.d(TAG, "location.lat:"+location.getLatitude()+";lng:"+location.getLongitude()+";address:"+ location.getAddrStr()+";city:"+location.getCity()+";cityCode:"+location.getCityCode()+";locType:"+location.getLocType()+";radius"+location.getRadius()+";direction:"+location.getDirection());
			// With isLocOnece true, the first valid fix clears isFirstLoc and later fixes only
			// move the marker; with it false, isFirstLoc stays true and every valid fix animates
			// the map.
			if (isFirstLoc ) {
				if(isLocOnece){
					isFirstLoc = false;
				}
				MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(),location.getLongitude()), 18);
				mBaiduMap.animateMapStatus(msu,1000);
			}
		}
	}

	public void reset(){
		// Also clears isLocOnece, so from now on every fix recenters until setFirstLoc(false) is
		// called.
		isFirstLoc = true;
		isLocOnece = false;
	}
	public void setFirstLoc(boolean isFirstLoc) {
		this.isFirstLoc = isFirstLoc;
	}

}

/*
 * Keeps one process-wide LocationClient configured for repeated fixes: GPS on, bd09ll coordinates,
 * a 5000 ms scan span, device direction, address lookup and high-accuracy mode. Callers register
 * JDLocationLiener instances, then start and stop the client; getLastKnownLocation filters out
 * fixes with no real coordinates.
 */
package com.baidu.location;

import android.content.Context;

import com.baidu.map.JDLocationLiener;

public class JDLocationManager {

	private static JDLocationManager instance = null;
	private LocationClient mLocClient;
	private LocationClientOption mLocClientOption;
	
	private JDLocationManager(Context context) {
		mLocClient = new LocationClient(context);
		mLocClientOption = new LocationClientOption();
		mLocClientOption.setOpenGps(true);
		mLocClientOption.setCoorType("bd09ll");
		// Milliseconds between successive fixes once started.
		mLocClientOption.setScanSpan(5000);
		mLocClientOption.setNeedDeviceDirect(true);
		mLocClientOption.setIsNeedAddress(true);
		mLocClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		mLocClient.setLocOption(mLocClientOption);
	}
	public static JDLocationManager getInstance(Context context){
		// The instance is built on the first call only, so the context passed later is ignored.
		if(instance == null){
			instance = new JDLocationManager(context);
		}
		return instance;
		
	}
	
	public BDLocation getLastKnownLocation(){
		BDLocation location = mLocClient.getLastKnownLocation();
		if(location != null){
			String lat = String.valueOf(location.getLatitude());
			String lng = String.valueOf(location.getLongitude());
			// "4.9E-324" is the string form of Double.MIN_VALUE, reported in place of coordinates
			// when a fix failed; such a fix yields null here.
			if(!"4.9E-324".equals(lat)
					&& !"4.9E-324".equals(lng)){
				return location;
			}
		}
		return null;
	}
	
	public void registerYCLocationListener(JDLocationLiener liener){
		mLocClient.registerLocationListener(liener);
	}
	
	public void startLocation(){
		// The isStarted checks make repeated start or stop calls do nothing.
		if(mLocClient != null && !mLocClient.isStarted()){
			mLocClient.start();
		}
	}
	
	public void stopLocation(){
		if(mLocClient != null && mLocClient.isStarted()){
			mLocClient.stop();
		}
	}
	
	public void unRegisterYCLocationListener(JDLocationLiener liener){
		mLocClient.unRegisterLocationListener(liener);
	}
	
}

/*
 * Hosts a map view inflated from fragment_jdmap and exposes its map to the activity. onViewCreated
 * finds the MapView, hides its zoom and scale controls and keeps its map; the lifecycle overrides
 * forward pause, resume and destroy to the view. Helpers that touch the locate button or top view
 * go through getView, so they work only while the view exists.
 */
package com.baidu.map;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.zenlenix.client.R;

@SuppressLint({ "ValidFragment", "NewApi" })
public class JDMapFragment extends Fragment {

	private MapView mapView;
	private BaiduMap mBaiduMap;

	
	public JDMapFragment() {
	}
	
	@SuppressLint("NewApi")
	public static JDMapFragment newInstance() {
		JDMapFragment fragment = new JDMapFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	public void animateMapStatus(LatLng latLng){
		// Does nothing until onViewCreated has stored the map.
		if(mBaiduMap != null){
			MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
			mBaiduMap.animateMapStatus(update);
		}
	}
	// zoom is the map zoom level and duration is the animation time in milliseconds.
	public void animateMapStatus(LatLng latLng,int duration,int zoom){
		if(mBaiduMap != null){
			MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(latLng,zoom);
			mBaiduMap.animateMapStatus(update,duration);
		}
	}
	public BaiduMap getBaiduMap() {
		return mBaiduMap;
	}

	public void hideLocButton(){
		// getView is null before onCreateView and after the view is destroyed.
		getView().findViewById(R.id.map_loc_btn).setVisibility(View.GONE);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_jdmap, container, false);
	}

	@Override
	public void onDestroy() {
		// Relies on onViewCreated having set mapView.
		mapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	public void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mapView = (MapView) view.findViewById(R.id.bmap_view);
		mapView.showZoomControls(false);
		mapView.showScaleControl(false);
		mBaiduMap = mapView.getMap();
	}

	public void setLocOnClickListener(View.OnClickListener listener) {
		getView().findViewById(R.id.map_loc_btn).setOnClickListener(listener);
	}
	
	public void setViewColor(int alpha){
		// alpha runs 0 to 255 over black, e.g. 128 gives a half-transparent dark band.
		getView().findViewById(R.id.view_top).setBackgroundColor(Color.argb(alpha, 0, 0, 0));
	}
	
	public void showLocButton(){
		getView().findViewById(R.id.map_loc_btn).setVisibility(View.VISIBLE);
	}
}

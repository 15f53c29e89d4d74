package com.zenlenix.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.JDLocationManager;
import com.baidu.map.JDMyLocationLiener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.zenlenix.client.R;
import com.zenlenix.client.utils.GlobalUtil;

/**
 * Base of the map screens: a Baidu map with a title bar of three buttons (left, center, right).
 * Subclasses set mapView/baiduMap in initViews and the location manager and listener themselves.
 */
public abstract class JDMapActivity extends BaseActivity {

    protected MapView mapView;
    protected BaiduMap baiduMap;
    protected JDLocationManager locationManager;
    protected JDMyLocationLiener locationListener;
    /** The marker of the device's own location. */
    protected BitmapDescriptor locationIcon;

    protected TextView leftButton, centerButton, rightButton;
    private View titleBar;

    /** Finds the subclass's views; called by the subclass after its layout is set. */
    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationIcon = BitmapDescriptorFactory.fromResource(R.drawable.common_loc_icon_selected);
    }

    /** The layout holds the title bar; its buttons are found here, before initViews runs. */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        titleBar = findViewById(R.id.map_title_bar);
        leftButton = (TextView) findViewById(R.id.map_left_button);
        centerButton = (TextView) findViewById(R.id.map_center_button);
        rightButton = (TextView) findViewById(R.id.map_right_button);
    }

    public View getTitleBar() {
        return titleBar;
    }

    protected void showMessage(String message) {
        GlobalUtil.showToast(this, message);
    }

    protected void hideZoomControls() {
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
    }

    /** Jumps to the point at the zoom level, without animation. */
    protected void moveToLocation(LatLng point, int zoom) {
        if (point != null) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, zoom));
        }
    }

    /** Moves the map centre to the point, keeping the zoom. */
    protected void animateToLocation(LatLng point) {
        if (point != null) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(point));
        }
    }

    protected void animateToLocationWithZoom(LatLng point, int duration, int zoom) {
        if (point != null) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, zoom), duration);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }
}

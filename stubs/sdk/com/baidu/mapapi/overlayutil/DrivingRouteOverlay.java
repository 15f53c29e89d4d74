// Stand-in for Baidu's demo helper DrivingRouteOverlay (source apps copy in beside the map SDK):
// the two marker hooks JDDrivingRouteOverlay overrides. Nothing draws routes here.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;

public class DrivingRouteOverlay {

    protected final BaiduMap mBaiduMap;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        this.mBaiduMap = baiduMap;
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }
}

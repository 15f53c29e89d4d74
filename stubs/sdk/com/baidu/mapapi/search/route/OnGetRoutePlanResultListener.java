// Stand-in for the Baidu search SDK (not served by any registry).
package com.baidu.mapapi.search.route;

public interface OnGetRoutePlanResultListener {
    void onGetDrivingRouteResult(DrivingRouteResult result);
    void onGetTransitRouteResult(TransitRouteResult result);
    void onGetWalkingRouteResult(WalkingRouteResult result);
}

// Stand-in for the Baidu search SDK (not served by any registry). Reverse geocoding answers from
// the stand-in place list: the nearest place within 50 km gives the address and city, and the
// places within 5 km are the nearby POIs. Farther from every place there is no result. The answer
// arrives on the main looper, as the real SDK's callback does; none after destroy().
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceList;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class GeoCoder {

    private static final double ADDRESS_RADIUS_M = 50000;
    private static final double POI_RADIUS_M = 5000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        List<PoiInfo> around = PlaceList.near(option.location, ADDRESS_RADIUS_M);
        if (!around.isEmpty()) {
            PoiInfo nearest = around.get(0);
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.address = nearest.city + nearest.address;
            result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
            result.addressDetail.city = nearest.city;
            result.addressDetail.street = nearest.address;
            result.poiList = PlaceList.near(option.location, POI_RADIUS_M);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}

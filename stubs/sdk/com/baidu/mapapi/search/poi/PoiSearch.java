// Stand-in for the Baidu search SDK (not served by any registry). A city search answers with the
// places of the stand-in place list in that city whose name or address holds the keyword (first
// page only), or RESULT_NOT_FOUND with no list. The answer arrives on the main looper, as the real
// SDK's callback does, and goes to the listener set when it arrives; none after destroy().
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceList;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiSearch {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (option == null || option.keyword == null) {
            return false;
        }
        final PoiResult result = new PoiResult();
        List<PoiInfo> found = PlaceList.search(option.city, option.keyword, option.pageCapacity);
        if (!found.isEmpty()) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.allPoi = found;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}

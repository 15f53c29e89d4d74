// Stand-in for the Baidu search SDK (not served by any registry). Suggests the names of the
// stand-in place list that hold the keyword, with their city, those in the option's city first;
// RESULT_NOT_FOUND with no list when none does. The answer arrives on the main looper, as the real
// SDK's callback does; none after destroy().
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceList;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option == null || option.keyword == null) {
            return false;
        }
        final SuggestionResult result = new SuggestionResult();
        List<PoiInfo> places = PlaceList.suggest(option.city, option.keyword);
        if (!places.isEmpty()) {
            List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<SuggestionResult.SuggestionInfo>();
            for (PoiInfo place : places) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = place.name;
                info.city = place.city;
                suggestions.add(info);
            }
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.allSuggestions = suggestions;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}

// Stand-in for the Baidu search SDK (not served by any registry): suggested keywords, or null.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class SuggestionResult extends SearchResult {

    public static class SuggestionInfo {
        public String key;
        public String city;
    }

    List<SuggestionInfo> allSuggestions;

    public List<SuggestionInfo> getAllSuggestions() {
        return allSuggestions;
    }
}

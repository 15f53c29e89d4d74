// Stand-in for the Baidu search SDK (not served by any registry); nothing plans routes here.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class DrivingRouteResult extends SearchResult {
}

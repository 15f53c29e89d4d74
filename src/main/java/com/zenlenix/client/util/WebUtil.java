/*
 * Builds shop page URLs and reads values back out of URL query strings. Each build method puts its
 * own keys into a map and passes it to addCommonParams, which hands it to HttpRequest.
 * toQueryString then turns the map into a sorted query string that is appended to the base URL. In
 * the other direction, parseUrlParams splits a decoded URL into a key/value map. formatPrice and
 * parseWebPayBean read single keys from that map.
 */
package com.zenlenix.client.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.zenlenix.client.bean.WebPayBean;
import com.zenlenix.client.http.HttpRequest;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebUtil {
    /**
     * Carries only the common parameters, so the result is the base path followed by "?" and the
     * sorted common pairs.
     */
    public static String buildPurchaseOrderUrl(Context context) {
        StringBuilder url = new StringBuilder();
        url.append("http://api.shop.example/mall/order/purchase-order");
        url.append(toQueryString(addCommonParams(context, new HashMap<String, Object>())));
        return url.toString();
    }

    public static String buildProductDetailUrl(Context context, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        StringBuilder url = new StringBuilder();
        url.append("http://api.shop.example/mall/product/detail");
        url.append(toQueryString(addCommonParams(context, map)));
        return url.toString();
    }

    public static String buildUrlWithId(Context context, String url, String id) {
        Map<String, Object> map = new HashMap<>();
        // The id is added only when non-empty, so a null or "" id yields just the common
        // parameters.
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        sb.append(toQueryString(addCommonParams(context, map)));
        return sb.toString();
    }

    /**
     * The price is read as an integer, so "...?price=1999" gives MoneyUtil.formatYuan(1999). A
     * missing, empty or non-integer price falls through to "".
     */
    public static String formatPrice(String url) {
        Map<String, Object> map = parseUrlParams(url);
        try {
            if (map.get("price") != null
                    && !TextUtils.isEmpty(map.get("price").toString())) {
                return MoneyUtil.formatYuan(Integer.parseInt(map.get("price").toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 按照参数名升序排列
     */
    private static String toQueryString(Map<String, Object> params) {
        // Keys are sorted by String natural order, so {token=abc, id=5} becomes "?id=5&token=abc".
        // Keys whose value is null are skipped. An empty map yields "?". Values are appended as
        // their string form with no encoding.
        String string = "";
        List<String> keys = new ArrayList<>();
        keys.clear();
        keys.addAll(params.keySet());
        Collections.sort(keys);
        for (int i = 0; i < keys.size(); i++) {
            String idx = keys.get(i);
            if (params.get(idx) != null) {
                string += idx;
                string += "=";
                string += params.get(idx);
                if (i != keys.size() - 1) {
                    string += "&";
                }
            }
        }

        return "?" + string;
    }

    @NonNull
    private static Map<String, Object> addCommonParams(Context context, Map<String, Object> params) {
        // 加入共同参数
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The map returned by HttpRequest.addC2bCommonParams for the caller's map is the one every
        // build method serialises.
        return HttpRequest.addC2bCommonParams(context, params);
    }

    public static WebPayBean parseWebPayBean(String url) {
        // Each field is set only when its key is present with a non-empty value. Any other field
        // keeps whatever a new WebPayBean holds.
        WebPayBean webPayBean = new WebPayBean();
        Map<String, Object> map = parseUrlParams(url);
        try {
            if (map.get("order_id") != null
                    && !TextUtils.isEmpty(map.get("order_id").toString())) {
                webPayBean.setOrder_id(map.get("order_id").toString());
            }
            if (map.get("success") != null
                    && !TextUtils.isEmpty(map.get("success").toString())) {
                webPayBean.setSuccess(map.get("success").toString());
            }
            if (map.get("failed") != null
                    && !TextUtils.isEmpty(map.get("failed").toString())) {
                webPayBean.setFailed(map.get("failed").toString());
            }
            if (map.get("type") != null
                    && !TextUtils.isEmpty(map.get("type").toString())) {
                // A "type" that is not an integer is caught here and leaves payType set to 0,
                // while the other fields still apply.
                int vipType = 0;
                try {
                    vipType = Integer.parseInt(map.get("type").toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                webPayBean.setPayType(vipType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return webPayBean;
    }

    public static String buildInquiryDetailUrl(Context context, String id) {

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        StringBuilder sb = new StringBuilder();
        sb.append("http://api.shop.example/mall/product/inquiry-detail");
        sb.append(toQueryString(addCommonParams(context, map)));
        return sb.toString();
    }

    /**
     * Equivalent to buildUrlWithId with no id: the given url gets only the common parameters
     * appended.
     */
    public static String buildUrl(Context context, String url) {
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        sb.append(toQueryString(addCommonParams(context, new HashMap<String, Object>())));
        return sb.toString();
    }

    public static Map<String, Object> parseQuery(String query) {
        return parseUrlParams(query);
    }

    /**
     * 格式化URL为键值对
     */
    public static Map<String, Object> parseUrlParams(String url) {
        Map<String, Object> paramsMap = new HashMap<>();

        try {

            // The whole URL is decoded before splitting, so a %26 or %3D inside a value turns into
            // a separator.
            String decodeUrlString = URLDecoder.decode(url, "UTF-8");
            // Only text after the first "?" is read. A URL without "?" gives an empty map.
            if (decodeUrlString.contains("?")) {
                Integer start = decodeUrlString.indexOf("?");
                System.out.println("? Position " + start);
                String queryString = decodeUrlString.substring(decodeUrlString
                        .indexOf("?") + 1, decodeUrlString.length());

                System.out.println("Params String: " + queryString);

                String parameters[] = queryString.split("&");

                for (int i = 0; i < parameters.length; i++) {
                    // A piece that does not split into exactly two parts is stored with "", so
                    // "flag" gives flag="" and "a=b=c" gives a="". When a key repeats, the later
                    // value replaces the earlier one.
                    String keyValue[] = parameters[i].split("=");
                    if (keyValue.length == 2) {
                        System.out.println(keyValue[0] + "  " + keyValue[1]);
                        paramsMap.put(keyValue[0], keyValue[1]);
                    } else {
                        paramsMap.put(keyValue[0], "");
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as a malformed % escape, is caught here, and the map built up to
            // that point is returned.
            e.printStackTrace();
        }
        return paramsMap;
    }

    /**
     * The page the hosting screen was started with (its "url" extra), with the common params added.
     */
    public static String getUrl(FragmentActivity activity) {
        // getStringExtra returns null when the starting intent has no "url" extra.
        return buildUrl(activity, activity.getIntent().getStringExtra("url"));
    }
}

/*
 * Wraps one shared AsyncHttpClient behind a lazily created singleton and turns app-level calls
 * into asynchronous requests to baseUrl plus an endpoint path. Endpoint methods fill or forward a
 * parameter map and hand it to sendGet or sendPost. sendGet always runs the map through
 * addCommonParams; sendPost does so only when the map is non-empty. addCommonParams adds login,
 * device and build values, then a sign computed over all the other parameters. The caller's
 * JDHttpResponseHandler gets the result, and requests started with a given Context can be
 * cancelled together through cancelRequests.
 */
package com.zenlenix.client.http;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.zenlenix.lib_core.widget.JDUtils;
import cn.jpush.android.api.JPushInterface;

import com.zenlenix.client.application.MallApplication;
import com.zenlenix.client.bean.BillBean;
import com.zenlenix.client.bean.FeedbackBean;
import com.zenlenix.client.bean.ShopBean;
import com.zenlenix.client.bean.VehicleBrandBean;
import com.zenlenix.client.bean.result.AccountResult;
import com.zenlenix.client.bean.result.BrandDetailResult;
import com.zenlenix.client.bean.result.BuyOrderDetailResult;
import com.zenlenix.client.bean.result.BuyOrderListResult;
import com.zenlenix.client.bean.result.CitySyncResult;
import com.zenlenix.client.bean.result.GetActivityListResult;
import com.zenlenix.client.bean.result.HomeNewResult;
import com.zenlenix.client.bean.result.HomeResult;
import com.zenlenix.client.bean.result.HotTypeResult;
import com.zenlenix.client.bean.result.InquiryDetailResult;
import com.zenlenix.client.bean.result.InquiryOrderResult;
import com.zenlenix.client.bean.result.InquiryPageResult;
import com.zenlenix.client.bean.result.LockedInquiryDetailResult;
import com.zenlenix.client.bean.result.LoginResult;
import com.zenlenix.client.bean.result.RedPointResult;
import com.zenlenix.client.bean.result.TestDriverResult;
import com.zenlenix.client.bean.result.YearTypeResult;
import com.zenlenix.client.pay.result.AlipayDataResult;
import com.zenlenix.client.pay.result.WXPayDataResult;
import com.zenlenix.client.util.CityUtil;
import com.zenlenix.client.util.PreferenceUtil;
import com.zenlenix.client.util.UserUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpRequest {

    /**
     * The holder class is initialized on the first call, and the JVM runs class initialization
     * once, so every caller shares one HttpRequest and one client.
     */
    public static HttpRequest getInstance() {
        return JDHttpClientHandler.instance;
    }

    /**
     * One client serves every request and tracks requests per Context, which cancelRequests relies
     * on.
     */
    private AsyncHttpClient client;

    /**
     * Read from the "zenlenix.api" system property, with the fixed default otherwise. Each send
     * concatenates it at call time, so assigning this public field changes every later request.
     */
    public static String baseUrl = System.getProperty("zenlenix.api", "http://api.carshop.example");

    HttpRequest() {
        client = new AsyncHttpClient();
        client.setURLEncodingEnabled(true);
        // 30 * 1000 gives a 30000 ms connect timeout.
        client.setConnectTimeout(30 * 1000);
        // Re-reads the property when the singleton is built, so a direct assignment to baseUrl
        // made before the first getInstance is replaced by the property value or the default.
        baseUrl = System.getProperty("zenlenix.api", "http://api.carshop.example");
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Same steps as addCommonParams, except channel is the fixed "c2b" rather than manifest
     * meta-data. It writes into the given map and returns that same map.
     */
    public static Map<String, Object> addC2bCommonParams(Context context, Map<String, Object> map) {
        // A logged-out user is sent as user_id "0" with an empty access_token, so both keys are
        // always present and always count in the sign.
        if (UserUtil.isLoggedIn(context)) {
            map.put("user_id", UserUtil.getUserId(context));
            map.put("access_token", UserUtil.getToken(context));
        } else {
            map.put("user_id", "0");
            map.put("access_token", "");
        }
        map.put("coord_type", "mars");
        // city_id is always the string "1"; mobile_ver is the device SDK level and app_ver the
        // integer 242.
        map.put("city_id", String.valueOf(1));
        map.put("mobile_type", "android");
        map.put("mobile_ver", Build.VERSION.SDK_INT);

        map.put("app_ver", 242);
        map.put("device_id", JDUtils.getDeviceId());

        map.put("channel", "c2b");
        map.put("app_name", "汽车商城");
        map.put("mobile_brand", Build.BRAND);

        // sign: sorted key=value pairs (files and nulls skipped) followed by the app secret
        List<String> list = new ArrayList<String>();
        list.addAll(map.keySet());
        // Collections.sort uses String natural order, which is case-sensitive, so any uppercase
        // key would sort before every lowercase one.
        Collections.sort(list);
        String params = "";
        for (String key : list) {
            // File values and nulls are skipped as whole pairs, so an uploaded file never changes
            // the sign.
            if (map.get(key) == null || map.get(key) instanceof File) {
                continue;
            }
            params += key;
            params += "=";
            // Values are joined through their string form with no separator between pairs. For
            // example, a=1, b=2 and file=<File> produce "a=1b=2" before the secret is appended.
            params += map.get(key);
        }
        params += "YOUR_APP_SECRET";
        // getBytes uses the platform default charset, which is UTF-8 on Android, so the Chinese
        // app_name is signed as UTF-8 bytes.
        String sign = JDUtils.getSign(params.getBytes());
        // sign is added after hashing, so it is not part of its own input; a "sign" key already in
        // the map would be hashed and then overwritten.
        map.put("sign", sign);
        return map;
    }

    /**
     * Used by sendGet and sendPost. It writes common keys and the sign into the caller's map and
     * returns that same map.
     */
    public static Map<String, Object> addCommonParams(Context context, Map<String, Object> map) {
        if (UserUtil.isLoggedIn(context)) {
            map.put("user_id", UserUtil.getUserId(context));
            map.put("access_token", UserUtil.getToken(context));
        } else {
            map.put("user_id", "0");
            map.put("access_token", "");
        }
        map.put("coord_type", "mars");
        map.put("city_id", String.valueOf(1));
        map.put("mobile_type", "android");
        map.put("mobile_ver", Build.VERSION.SDK_INT);

        map.put("app_ver", 242);
        map.put("device_id", JDUtils.getDeviceId());

        // "unknown" is kept only when the package lookup throws. If the lookup succeeds but
        // UMENG_CHANNEL is absent, getString yields null, and the sign loop skips a null channel.
        String channel = "unknown";
        try {
            ApplicationInfo appInfo = MallApplication.getInstance().getPackageManager()
                    .getApplicationInfo(MallApplication.getInstance().getPackageName(),
                            PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        map.put("channel", channel);
        map.put("app_name", "汽车商城");
        map.put("mobile_brand", Build.BRAND);

        // sign: sorted key=value pairs (files and nulls skipped) followed by the app secret
        List<String> list = new ArrayList<String>();
        list.addAll(map.keySet());
        Collections.sort(list);
        String params = "";
        for (String key : list) {
            if (map.get(key) == null || map.get(key) instanceof File) {
                continue;
            }
            params += key;
            params += "=";
            params += map.get(key);
        }
        params += "YOUR_APP_SECRET";
        String sign = JDUtils.getSign(params.getBytes());
        map.put("sign", sign);
        return map;
    }

    /**
     * A non-empty map is changed in place. A null or empty map is replaced by a new HashMap, so
     * the caller's empty map is left untouched. A non-empty map passed a second time carries its
     * earlier sign into the next signed string.
     */
    public <T> void sendGet(Context context, String url,Map<String, Object> map, JDHttpResponseHandler<T> handler) {
        RequestParams params = new RequestParams();
        if (map != null && map.keySet().size() > 0) {
            map = addCommonParams(context, map);
            for (String key : map.keySet()) {
                params.put(key, map.get(key));
            }
        } else {
            map = new HashMap<String, Object>();
            map = addCommonParams(context, map);
            for (String key : map.keySet()) {
                params.put(key, map.get(key));
            }
        }
        // The path is appended verbatim; for example "/city/sync" becomes baseUrl + "/city/sync",
        // so paths start with a slash.
        client.get(context, baseUrl.concat(url), params, handler);
    }

    /**
     * File values go out as multipart parts named after the file; every other value is a plain
     * field. A null or empty map posts with no parameters at all, including no common ones and no
     * sign.
     */
    public <T> void sendPost(Context context, String url, Map<String, Object> map, JDHttpResponseHandler<T> handler) {
        RequestParams params = new RequestParams();
        if (map != null && map.keySet().size() > 0) {
            map = addCommonParams(context, map);
            for (String key : map.keySet()) {
                if (map.get(key) instanceof File) {
                    File file = (File) map.get(key);

                    try {
                        params.put(key, file, file.getName());
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // The handler gets a failure with status 0, no headers, no body and the
                        // exception. The method returns before client.post, so nothing is sent.
                        handler.sendFailureMessage(0, null, null, e);
                        return;
                    }
                } else {
                    params.put(key, map.get(key));
                }
            }
        }
        client.post(context, baseUrl.concat(url), params, handler);
    }

    public void lockInquiryDetail(Context context, int orderId, int dispatchId, JDHttpResponseHandler<LockedInquiryDetailResult> handler) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("order_id", orderId);
        map.put("dispatch_id", dispatchId);
        sendGet(context, "/inquiry-order/lock-detail", map, handler);
    }

    public void getHotTypes(Context context, int page, JDHttpResponseHandler<List<HotTypeResult>> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Pages here start at 1: page 0 or 1 sends 1, and page 3 sends 3.
        if (page > 1) {
            params.put("page", page);
        } else {
            params.put("page", 1);
        }
        params.put("type_limit", 20);
        sendGet(context, "/vehicle-type/get-hot-type", params, handler);
    }

    public void getActivityList(Context context, final int page, String typeId, JDHttpResponseHandler<List<GetActivityListResult>> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Pages here start at 0: a negative page sends 0, and page 2 sends 2.
        if (page > 0) {
            params.put("page", page);
        } else {
            params.put("page", 0);
        }
        params.put("limit", 20);
        // vehicle_type_id is left out for a null or empty typeId.
        if (!TextUtils.isEmpty(typeId)) {
            params.put("vehicle_type_id", typeId);
        }
        sendGet(context, "/seller-activity/lists", params, handler);
    }

    public void getAllHotBrands(Context context, JDHttpResponseHandler<List<VehicleBrandBean>> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        // These values are sent as strings; in the sign they read the same as numbers would.
        params.put("offset", "0");
        params.put("limit", "100");
        params.put("level", "1");
        sendGet(context, "/vehicle-brand/get-all-hot", params, handler);
    }

    public void sendMobileCaptcha(Context context, String mobile, JDHttpResponseHandler<String> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", mobile);
        sendGet(context, "/userpassport/send-mobile-captcha", params, handler);
    }

    public void login(Context context, String phone, String pwd, JDHttpResponseHandler<LoginResult> handler) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mobile", phone);
        // The pwd argument is sent under "captcha", so login is by mobile number and SMS code.
        map.put("captcha", pwd);
        String deviceToken = JPushInterface.getRegistrationID(context);
        // The JPush registration ID can be empty, for example before registration has finished;
        // the key is then left out rather than sent empty.
        if (!TextUtils.isEmpty(deviceToken)) {
            map.put("device_token", deviceToken);
        }
        sendGet(context, "/userpassport/login", map, handler);
    }


    public void createCashOrder(Context context, String userName, String account, String accountType, int cashType, long fee, JDHttpResponseHandler<String> handler) {
        Map<String, Object> map = new HashMap<String, Object>();
        // role is always 1; fee is a long, so amounts beyond the int range still pass through.
        map.put("role", 1);
        map.put("user_name", userName);
        map.put("account", account);
        map.put("account_type", accountType);
        map.put("cash_type", cashType);
        map.put("fee", fee);
        sendGet(context, "/cash-order/create", map, handler);
    }

    public void addSdOrder(Context context, String shopId, String typeId, String time, String noon, JDHttpResponseHandler<String> handler) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("shop_id", shopId);
        map.put("type_id", typeId);
        map.put("time", time);
        map.put("noon", noon);
        sendGet(context, "/sd-order/add", map, handler);
    }

    /**
     * The caller's map is sent with common params and the sign added into it in place.
     */
    public void addInquiryOrder(Context context, Map<String, Object> map,
                                JDHttpResponseHandler<String> handler) {
        sendGet(context, "/inquiry-order/add", map, handler);
    }

    /**
     * Only requests started with this Context are cancelled; the null check covers a client that
     * was never set.
     */
    public void cancelRequests(Context context, boolean mayInterruptIfRunning) {
        if (client != null) {
            client.cancelRequests(context, mayInterruptIfRunning);
        }
    }

    /**
     * Nothing is sent, and the handler is never called, when the user is logged out or a
     * non-forced check falls inside the five-minute window.
     */
    public void getRedPoints(Context context, boolean force, JDHttpResponseHandler<List<RedPointResult>> handler) {
        if (UserUtil.isLoggedIn(context)) {
            HashMap<String, Object> originMap = new HashMap<String, Object>();
            if (force) {
                Log.d("RedPoint", "force");
                sendGet(context, "/user-api/red-spot", originMap, handler);
            } else {
                long last = PreferenceUtil.getLong2(context, "last_check_time", 0L);
                // 5 * 60 * 1000 = 300000 ms. With the default last of 0, the elapsed time is the
                // whole epoch time, so the first check always sends.
                if (System.currentTimeMillis() - last > 5 * 60 * 1000) {
                    Log.d("RedPoint", "not force but time ok");
                    sendGet(context, "/user-api/red-spot", originMap, handler);
                } else {
                    Log.d("RedPoint", "not force and time not");
                }
            }
        }
    }

    public void lockInquiryDispatch(Context context, int dispatchId, JDHttpResponseHandler<InquiryDetailResult> handler) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dispatch_id", dispatchId);
        sendGet(context, "/inquiry-order/dispatch-lock", map, handler);
    }

    public void requestWxPay(Context context, int inquiryId, String orderId, JDHttpResponseHandler<WXPayDataResult> handler) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("order_id", orderId);
        // The inquiryId argument is sent under the "type" key.
        map.put("type", inquiryId);
        sendGet(context, "/wxpay/app-pay", map, handler);
    }

    public void getHome(Context context, JDHttpResponseHandler<HomeResult> handler) {
        Map<String, Object> map = new HashMap<String, Object>();
        // page is sent as the string "0" here, while the limits are integers.
        String page = "0";
        map.put("page", page);
        map.put("brand_limit", 8);
        map.put("type_limit", 20);
        sendGet(context, "/public/home", map, handler);
    }

    public void getLinesByBrand(Context context, String id, JDHttpResponseHandler<BrandDetailResult> handler) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("brand_id", id);
        sendGet(context, "/vehicle-line/get-by-brand", map, handler);
    }

    public void uploadInvoice(Context context, String orderId, String url, JDHttpResponseHandler<String> handler) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("order_id", orderId);
        // Wrapping the path in a File makes sendPost send it as a multipart part and keeps it out
        // of the sign.
        map.put("file", new File(url));
        sendPost(context, "/buy-order/upload-invoice", map, handler);
    }

    public void createAlipayOrderByFee(Context context, int fee, JDHttpResponseHandler<AlipayDataResult> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("fee", fee);
        // Fee-based Alipay orders use type 4, the same value requestWxPayByFee sends.
        params.put("type", 4);
        sendGet(context, "/alipay/order", params, handler);
    }

    /**
     * Same endpoint as createAlipayOrderByFee, but with a caller-chosen type and an order id
     * instead of a fee.
     */
    public void createAlipayOrderById(Context context, int type, String order_id, JDHttpResponseHandler<AlipayDataResult> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("order_id", order_id);
        params.put("type", type);
        sendGet(context, "/alipay/order", params, handler);
    }

    public void getInquiryOrders(Context context, JDHttpResponseHandler<List<InquiryOrderResult>> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        sendGet(context, "/inquiry-order/list", params, handler);
    }

    public void getYearTypesByLine(Context context, String lineId, JDHttpResponseHandler<List<YearTypeResult>> handler) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("line_id", lineId);
        sendGet(context, "/vehicle-type/get-by-line", map, handler);
    }

    public void requestWxPayByFee(Context context, int fee, JDHttpResponseHandler<WXPayDataResult> handler) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("fee", fee);
        map.put("type", 4);
        sendGet(context, "/wxpay/app-pay", map, handler);
    }

    public void getSdOrders(Context context, JDHttpResponseHandler<List<TestDriverResult>> handler) {
        // The empty map still goes through addCommonParams in sendGet, so the request carries the
        // login values and a sign.
        sendGet(context, "/sd-order/list", new HashMap<String, Object>(), handler);
    }

    public void getInquiryDetail(Context context, String order_id, JDHttpResponseHandler<List<InquiryDetailResult>> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", order_id);
        sendGet(context, "/inquiry-order/detail", params, handler);
    }

    public void lockActivity(Context context, int activityId, JDHttpResponseHandler<String> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("activity_id", activityId);
        sendGet(context, "/seller-activity/lock", params, handler);
    }

    public void logout(Context context, JDHttpResponseHandler<String> handler) {
        sendGet(context, "/userpassport/logout", new HashMap<String, Object>(), handler);
    }

    public void orderInquiryAgain(Context context, String order_id, JDHttpResponseHandler<String> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("order_id", order_id);
        sendGet(context, "/inquiry-order/order-again", params, handler);
    }

    public void getBillList(Context context, final int page, JDHttpResponseHandler<List<BillBean>> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        if (page > 0) {
            params.put("page", page);
        } else {
            params.put("page", 0);
        }
        params.put("limit", 20);
        sendGet(context, "/user-journal/list", params, handler);
    }

    public void getFeedbacks(Context context, JDHttpResponseHandler<List<FeedbackBean>> handler) {
        sendGet(context, "/user-feedback/get-feedback", new HashMap<String, Object>(), handler);
    }

    public void getShopsByType(Context context, String typeId, JDHttpResponseHandler<List<ShopBean>> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type_id", typeId);
        sendGet(context, "/shop/get-by-type", params, handler);
    }

    public void syncCity(Context context, JDHttpResponseHandler<CitySyncResult> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Sends the locally stored city data version from CityUtil.
        params.put("version", CityUtil.getCityVersion(context));
        sendGet(context, "/city/sync", params, handler);
    }

    public void addPushToken(Context context, String token, JDHttpResponseHandler<String> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("identify", "1");
        params.put("device_token", JPushInterface.getRegistrationID(context));
        sendGet(context, "/userpassport/add-token", params, handler);
    }

    public void getBuyOrders(Context context, JDHttpResponseHandler<List<BuyOrderListResult>> handler) {
        sendGet(context, "/buy-order/list", new HashMap<String, Object>(), handler);
    }

    public void postFeedback(Context context, String feedback, JDHttpResponseHandler<List<FeedbackBean>> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("content", feedback);
        // The feedback text travels as a GET query parameter; URL encoding, enabled in the
        // constructor, encodes any non-ASCII text.
        sendGet(context, "/user-feedback/post-feedback", params, handler);
    }

    public void getAccountDetail(Context context, JDHttpResponseHandler<AccountResult> handler) {
        sendGet(context, "/user-api/account-detail", new HashMap<String, Object>(), handler);
    }

    public void getBuyOrderDetail(Context context, String id, JDHttpResponseHandler<BuyOrderDetailResult> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("order_id", id);
        sendGet(context, "/buy-order/detail", params, handler);
    }

    public void getHomeV2(Context context, JDHttpResponseHandler<HomeNewResult> handler) {
        sendGet(context, "/public/home-v2", new HashMap<String, Object>(), handler);
    }

    public void getVehicleTypeInquiry(Context context, String typeId, JDHttpResponseHandler<InquiryPageResult> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", typeId);
        sendGet(context, "/vehicle-type/inquiry-detail", params, handler);
    }

    /**
     * Holds the singleton so that it is built only when getInstance first touches this class.
     */
    static class JDHttpClientHandler {
        public static final HttpRequest instance = new HttpRequest();
    }
}

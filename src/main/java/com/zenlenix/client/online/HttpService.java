/*
 * Turns each app operation into a parameter map and an action name, then hands both to the shared
 * HttpManager. HttpManager adds base info, resolves the URL and method, and reports to the given
 * Handler. No method here returns a result or waits. Every outcome arrives as a Handler message
 * whose obj is the QueuedRequest. Some methods take the session id from the caller and others read
 * it from UserUtil, and values such as the city id are fixed in some calls.
 */
package com.zenlenix.client.online;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.zenlenix.client.connection.Params;
import com.zenlenix.client.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class HttpService {
    /**
     * Read once, when the class loads, from the zenlenix.api system property, with a fixed
     * fallback address when the property is unset.
     */
    public static String API = System.getProperty("zenlenix.api", "http://203.0.113.10");

    private static HttpService httpService;

    private Context mContext;

    private HttpManager httpManager;

    private HttpService(Context context) {
        mContext = context;
        httpManager = HttpManager.getInstance(mContext);
    }

    /**
     * Stores the application context, so the singleton keeps no reference to the caller's
     * activity.
     */
    public static HttpService getInstance(Context context) {
        if (httpService == null) {
            httpService = new HttpService(context.getApplicationContext());
        }
        return httpService;
    }

    /**
     * 获取验证码
     */
    public void getVerificationCode(String phoneNumber, Handler handler) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(Params.MOBILE, phoneNumber);
        httpManager.addApiRequest("SEND_MOBILE_CAPTCHA", params, handler);
    }

    /**
     * 验证码登录
     */
    public void login(String phoneNumber, String sms, Handler handler) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(Params.MOBILE, phoneNumber);
        params.put(Params.CAPTCHA, sms);
        // If the JPush registration id is null or empty, an empty string is sent instead, so the
        // channel key is always present.
        String registrationId = !TextUtils.isEmpty(JPushInterface.getRegistrationID(mContext)) ? JPushInterface.getRegistrationID(mContext) : "";
        params.put(Params.CHANNEL_ID, registrationId);
        httpManager.addApiRequest("LOGIN", params, handler);
    }

    /**
     * 注销
     */
    public void logout(String sessionId, String password, Handler handler) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(Params.SESSION_ID, sessionId);
        httpManager.addApiRequest("LOGOUT", params, handler);
    }

    /**
     * submit Appointment Order
     */
    public void submitAppointmentOrder(String sessionId, String vehicle_line_id, String city_id, String desired_start_time, String start_loc_name, String start_loc_lng, String start_loc_lat, String start_loc_coord_type, Handler handler) {
        // This version sends only the start location. The overload below adds an end location
        // under the same action.
        Map<String, String> params = new HashMap<String, String>();
        params.put(Params.SESSION_ID, sessionId);
        params.put(Params.VEHICLE_LINE_ID, vehicle_line_id);
        params.put(Params.CITY_ID, city_id);
        params.put(Params.DESIRED_START_TIME, desired_start_time);
        params.put(Params.START_LOC_NAME, start_loc_name);
        params.put(Params.START_LOC_LNG, start_loc_lng);
        params.put(Params.START_LOC_LAT, start_loc_lat);
        params.put(Params.START_LOC_COORD_TYPE, start_loc_coord_type);
        httpManager.addApiRequest("URL_SUBMIT_APPOINTMENT_ORDER", params, handler);
    }

    /**
     * submit Appointment Order
     */
    public void submitAppointmentOrder(String sessionId, String vehicle_line_id, String city_id, String desired_start_time, String start_loc_name, String start_loc_lng, String start_loc_lat, String end_loc_name, String end_loc_lng, String end_loc_lat, String start_loc_coord_type, Handler handler) {
        // Sends the same fields as the start-only version, plus end name, longitude and latitude.
        Map<String, String> params = new HashMap<String, String>();
        params.put(Params.SESSION_ID, sessionId);
        params.put(Params.VEHICLE_LINE_ID, vehicle_line_id);
        params.put(Params.CITY_ID, city_id);
        params.put(Params.DESIRED_START_TIME, desired_start_time);
        params.put(Params.START_LOC_NAME, start_loc_name);
        params.put(Params.START_LOC_LNG, start_loc_lng);
        params.put(Params.START_LOC_LAT, start_loc_lat);
        params.put(Params.END_LOC_NAME, end_loc_name);
        params.put(Params.END_LOC_LNG, end_loc_lng);
        params.put(Params.END_LOC_LAT, end_loc_lat);
        params.put(Params.START_LOC_COORD_TYPE, start_loc_coord_type);
        httpManager.addApiRequest("URL_SUBMIT_APPOINTMENT_ORDER", params, handler);
    }

    /**
     * Bind Push
     */
    public void bindPush(String sessionId, String channel_id, Handler handler) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(Params.SESSION_ID, sessionId);
        params.put(Params.CHANNEL_ID, channel_id);
        // The device type is always sent as "1".
        params.put(Params.DEVICE_TYPE, "1");
        httpManager.addApiRequest("BIND_PUSH", params, handler);
    }

    /**
     * Add Comment
     */
    public void addComment(String orderID, String driverID, String driver_score, String comment, Handler handler) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(Params.ORDER_ID, orderID);
        // The session comes from UserUtil rather than from the caller, so a login must already be
        // stored.
        params.put(Params.SESSION_ID, UserUtil.getSessionId(mContext));
        params.put(Params.DRIVER_ID, driverID);
        params.put(Params.DRIVER_SCORE, driver_score);
        params.put(Params.COMMENT, comment);
        httpManager.addApiRequest("ADD_COMMENT", params, handler);
    }

    /**
     * Get Rate Page Info
     *
     * @param orderId
     * @param handler
     */
    public void getRatePageInfo(String orderId, Handler handler) {
        Map<String, String> params = new HashMap<String, String>();
        String sessionId = UserUtil.getSessionId(mContext);
        params.put(Params.SESSION_ID, sessionId);
        params.put(Params.ORDER_ID, orderId);
        // The city id is always sent as "1".
        params.put(Params.CITY_ID, "1");
        httpManager.addApiRequest("GET_COMMENT_PAGE", params, handler);
    }

    /**
     * Get Order Detail
     *
     * @param sessionId
     * @param type
     * @param orderId
     * @param handler
     */
    public void getOrderDetail(String sessionId, String type, String orderId, Handler handler) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(Params.SESSION_ID, sessionId);
        params.put(Params.TYPE, type);
        params.put(Params.ORDER_ID, orderId);
        httpManager.addApiRequest("GET_ORDER_DETAIL", params, handler);
    }

    /**
     * Get Order List
     */
    public void getOrderList(Handler handler) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(Params.SESSION_ID, UserUtil.getSessionId(mContext));
        httpManager.addApiRequest("GET_ORDER_LIST", params, handler);
    }

    /**
     * Get cancelReservation
     */
    public void cancelReservation(String reservation_id, Handler handler) {
        Map<String, String> params = new HashMap<String, String>();
        // The session comes from UserUtil, not from the caller.
        params.put(Params.SESSION_ID, UserUtil.getSessionId(mContext));
        params.put(Params.RESERVATION_ID, reservation_id);
        httpManager.addApiRequest("CANCEL_RESERVATION", params, handler);
    }

    /**
     * get cost estimate
     */
    public void getCostEstimate(String vehicleLineId, Handler handler) {
        Map<String, String> params = new HashMap<String, String>();
        // The city id is fixed to "1" here as well.
        params.put(Params.CITY_ID, "1");
        params.put(Params.VEHICLE_LINE_ID, vehicleLineId);
        httpManager.addApiRequest("GET_COST_ESTIMATE", params, handler);
    }

    /**
     * get car brand
     */
    public void getCarBrandList(int pageIndex, int pageSize, Handler handler) {
        Map<String, String> params = new HashMap<String, String>();
        // Index and size are sent as decimal strings with no range check, so 0 or negative values
        // go out as given.
        params.put(Params.PAGE_INDEX, String.valueOf(pageIndex));
        params.put(Params.PAGE_SIZE, String.valueOf(pageSize));
        httpManager.addApiRequest("URL_CAR_BRAND", params, handler);
    }

    /**
     * get car brand info
     */
    public void getCarBrandInfo(String brand_id, Handler handler) {
        Map<String, String> params = new HashMap<String, String>();
        // This call uses a raw "brand_id" key rather than a Params constant.
        params.put("brand_id", brand_id);
        httpManager.addApiRequest("URL_CAR_BRAND_INFO", params, handler);
    }

    /**
     * retryRequest
     */
    public void retryRequest(HttpManager.QueuedRequest request) {
        // Resends without rebuilding the map; HttpManager.retryRequest keeps the original
        // parameters.
        httpManager.retryRequest(request);
    }

    /**
     * @param phoneNumber
     * @param handler
     */
    public void getHomepageData(String phoneNumber, Handler handler) {
        Map<String, String> params = new HashMap<String, String>();
        // The argument named phoneNumber is sent under "user_id".
        params.put("user_id", phoneNumber);
        httpManager.addApiRequest("URL_HOME_PAGE", params, handler);
    }

    /**
     * @param orderId
     * @param userId
     * @param lessId
     * @param masterId
     * @param fee
     * @param handler
     */
    public void getAlipayData(String orderId, String userId, String lessId, String masterId, String fee, Handler handler) {
        Map<String, String> params = new HashMap<String, String>();
        // Argument names and keys do not line up: orderId goes under "page", lessId under
        // "reservation_id" and masterId under "order_id". Callers must pass values in that order.
        params.put("page", orderId);
        params.put("user_id", userId);
        params.put("reservation_id", lessId);
        params.put("order_id", masterId);
        params.put("fee", fee);
        httpManager.addApiRequest("URL_ALIPAY_DATA", params, handler);
    }

    /**
     * @param orderId
     * @param userId
     * @param lessId
     * @param masterId
     * @param fee
     * @param handler
     */
    public void getWXPayData(String orderId, String userId, String lessId, String masterId, String fee, Handler handler) {
        // Uses the same keys and argument order as the method above; only the action name differs.
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", orderId);
        params.put("user_id", userId);
        params.put("reservation_id", lessId);
        params.put("order_id", masterId);
        params.put("fee", fee);
        httpManager.addApiRequest("URL_WXPAY_DATA", params, handler);
    }

    /**
     * @param type
     * @param orderId
     * @param lessId
     * @param masterId
     * @param result
     * @param userId
     * @param handler
     */
    public void confirmPayment(int type, String orderId, String lessId, String masterId, String result, String userId, Handler handler) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", orderId);
        params.put("reservation_id", lessId);
        params.put("order_id", masterId);
        params.put("out_trade_no", result);
        params.put("user_id", userId);
        // Type 0 and type 1 select the two confirm actions. Any other type sends nothing, and the
        // handler never gets a message.
        switch (type) {
            case 0:
                httpManager.addApiRequest("URL_CONFIRM_ALIPAY", params, handler);
                break;
            case 1:
                httpManager.addApiRequest("URL_CONFIRM_WXPAY", params, handler);
                break;
            default:
        }
    }

    /**
     * @param sessionId
     * @param token
     * @param handler
     */
    public void updateToken(String sessionId, String token, Handler handler) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(Params.SESSION_ID, sessionId);
        // Both session and token are taken from the caller; no stored session is used.
        params.put(Params.TOKEN, token);
        httpManager.addApiRequest("URL_UPDATE_TOKEN", params, handler);
    }

    /**
     * @param userId
     * @param handler
     */
    public void checkOrderStatus(String userId, Handler handler) {
        Map<String, String> params = new HashMap<String, String>();
        // Keyed by user id, like the homepage and payment calls, not by session.
        params.put("user_id", userId);
        httpManager.addApiRequest("URL_CHECK_ORDER_STATUS", params, handler);
    }
}

/*
 * Sends the app's HTTP API calls through one shared Volley queue and reports each outcome to a
 * caller's Handler. An addApiRequest overload fills a QueuedRequest with the URL, method, handler
 * and either form parameters or a JSON body. download then wraps it in a StringRequest and queues
 * it. In Volley's callbacks the same QueuedRequest gets a status code and result, and it is posted
 * as the obj of a MSGCODE_HTTP_RESPONSE or MSGCODE_HTTP_ERROR message.
 */
package com.zenlenix.client.online;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.request.StringRequest;
import com.zenlenix.client.connection.Params;
import com.zenlenix.client.online.action.ActionHandler;
import com.zenlenix.client.utils.DeviceUtil;
import com.zenlenix.client.utils.GlobalUtil;
import com.zenlenix.client.utils.UserUtil;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpManager {

    private final static int BUFSIZE = 1024;

    private static final int MAX_RETRY_TIMES = 3;

    private Context mContext;

    private static HttpManager httpManager;

    private RequestQueue mQueue;

    public static String HOST_URI = "http://mobile.appchina.com/market/";
    public static String HOST_API_URI;
    public static String HOST_API_URL_HTTPS = "http://mobile.appchina.com/market/api";

    public static String ICU_REPORT_FAILED_API_URL = "http://www.appchina.com/icu/report/mergefailed.json";
    public static String ICU_APPCHINA_PATCH_URL = "http://www.appchina.com/icu/appchina/patchfile.json";

    public static String ICU_API_URL = "http://www.appchina.com/icu/patchfiles.json";
    public static String ICU_MD5_ENTRY_URL = "http://www.appchina.com/icu/record/entrymd5.json";

    public static final int MSGCODE_HTTP_ERROR = 0;
    public static final int MSGCODE_HTTP_RESPONSE = 1;

    private HttpManager(Context context) {
        mContext = context;
        initUrl();
        mQueue = Volley.newRequestQueue(context);
    }

    /**
     * The instance is created once, under a class lock. Later calls ignore their context argument
     * and return the first instance, whose context every later base-info lookup uses.
     */
    public static HttpManager getInstance(Context context) {
        synchronized (HttpManager.class) {
            if (httpManager == null) {
                httpManager = new HttpManager(context);
            }
        }
        return httpManager;
    }

    /**
     * HOST_API_URI is derived from HOST_URI, so if HOST_URI changes this must run again for the
     * API URI to follow it.
     */
    public static void initUrl() {
        //通用
        HOST_API_URI = HOST_URI + "api";
    }

    /**
     * Carries one call from submission to its Handler. The caller's fields go in, and download
     * writes responseHttpCode and result back into this same object before posting it.
     */
    public static class QueuedRequest {

        public int requestId;
        public String url;
        public String action;
        public int requestType;

        public byte[] logContent;
        public String logName;

        public int retry = 0;

        public boolean checkAvailable = true;

        public Handler handler;

        /**
         * After a good response this holds the parsed JSONObject; after a parse or network failure
         * it holds the Integer 2.
         */
        public Object result;

        /**
         * Set to 200 on any delivered response, to the server's status on an error response, and
         * to 404 when the error carries no response.
         */
        public int responseHttpCode;

        public JSONObject jsonRequest;

        public static final int requestTypeApi = 1;

        public int requestModel;

        Map<String, String> params;

        String requestBody;
    }

    /**
     * Resolves the action's id, URL and method through ActionHandler. It then merges the base
     * fields into the caller's map, changing that map in place, and base values overwrite any
     * caller entry with the same key.
     */
    public void addApiRequest(String action, Map<String, String> params, Handler handler) {
        QueuedRequest request = new QueuedRequest();
        request.action = action;
        request.requestId = ActionHandler.getInstance().getIndex(action);
        request.url = ActionHandler.getInstance().getUrl(action);
        request.handler = handler;
        //发送请求
        params.putAll(getBaseInfo());
        request.params = params;
        request.requestModel = ActionHandler.getInstance().getMethod(action);
        download(request);
    }

    public void addApiRequest(String url, Map<String, String> params, int requestId, Handler handler, int requestModel) {
        QueuedRequest request = new QueuedRequest();
        request.requestId = requestId;
        request.url = url;
        request.handler = handler;
        //发送请求
        params.putAll(getBaseInfo());
        request.params = params;
        request.requestModel = requestModel;
        download(request);
    }

    /**
     * Sends a JSON body in place of form fields. Base info is not added, and params stays null.
     */
    public void addApiRequest(String url, JSONObject json, int requestId, Handler handler, int requestModel) {
        QueuedRequest request = new QueuedRequest();
        request.requestId = requestId;
        request.url = url;
        request.handler = handler;
        //发送请求
        request.jsonRequest = json;
        request.requestModel = requestModel;
        download(request);
    }

    /**
     * Queues the same object again. Its params already hold the base info from the first send, so
     * the timestamp keeps its first value, while result and status are overwritten by the new
     * outcome.
     */
    public void retryRequest(QueuedRequest request) {
        download(request);
    }

    /**
     * Builds a fresh map on each call. Platform, API version, app name and channel are fixed;
     * version, resolution, device id, the current timestamp and user id are read through the
     * utility classes.
     */
    public Map<String, String> getBaseInfo() {
        Map<String, String> baseInfo = new HashMap<String, String>();
        baseInfo.put(Params.PLATFORM, "Android");
        baseInfo.put(Params.API_VERSION, "1");
        baseInfo.put(Params.VERSION_NAME, GlobalUtil.getVersionName(mContext));
        baseInfo.put(Params.APP_NAME, "ExampleApp");
        baseInfo.put(Params.RESOLUTION, GlobalUtil.getResolution(mContext));
        baseInfo.put(Params.VERSION_CODE, "" + GlobalUtil.getVersionCode(mContext));
        baseInfo.put(Params.DEVICE_ID, DeviceUtil.getDeviceId(mContext));
        baseInfo.put(Params.TIMESTAMP, "" + GlobalUtil.getTimestamp());
        baseInfo.put(Params.USER_ID, UserUtil.getUserId(mContext));
        baseInfo.put(Params.CHANNEL, "baidu");
        return baseInfo;
    }

    /*
	 * 通过 Volley 发送请求，并把结果通过 handler 回传
	 */
    private void download(final QueuedRequest request) {
        if (request != null) {
            // Both listeners post to the request's own handler. If the handler is null, the call
            // still runs but no message is sent.
            StringRequest jsonObjectRequest = new StringRequest(request.requestModel, request.url, request.params, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    request.responseHttpCode = 200;
                    try {
                        JSONObject jObj = new JSONObject(response);
                        request.result = jObj;
                    } catch (Exception e) {
                        Log.d("HttpManager", " Json parse error");
                        // A body that is not a JSON object is reported as an error, but
                        // responseHttpCode stays at 200. That status is how a handler can tell
                        // this case from a network failure.
                        request.result = 2;
                        if (request.handler != null) {
                            request.handler.sendMessage(request.handler.obtainMessage(MSGCODE_HTTP_ERROR, request));
                        }
                        return;
                    }
                    if (request.handler != null) {
                        request.handler.sendMessage(request.handler.obtainMessage(MSGCODE_HTTP_RESPONSE, request));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // For example, a 500 reply records 500, while a timeout with no
                    // networkResponse records 404.
                    request.responseHttpCode = (error != null && error.networkResponse != null) ? error.networkResponse.statusCode : 404;
                    request.result = 2;
                    if (request.handler != null) {
                        request.handler.sendMessage(request.handler.obtainMessage(MSGCODE_HTTP_ERROR, request));
                    }
                }
            }) {
                // A request made from a JSON object sends that object as its body.
                @Override
                public byte[] getBody() throws AuthFailureError {
                    return request.jsonRequest == null ? super.getBody() : request.jsonRequest.toString().getBytes(Charset.forName("UTF-8"));
                }

                @Override
                public String getBodyContentType() {
                    // The content type is switched together with the body so the server reads the
                    // body as JSON rather than as the default type.
                    return request.jsonRequest == null ? super.getBodyContentType() : "application/json; charset=utf-8";
                }
            };
            // Tagging with the action name lets the queue's cancelAll cancel pending calls by
            // action. Requests built from a URL have no action and stay untagged.
            if (!TextUtils.isEmpty(request.action)) {
                mQueue.add(jsonObjectRequest).setTag(request.action);
            }
            else {
                mQueue.add(jsonObjectRequest);
            }
        }
    }

}

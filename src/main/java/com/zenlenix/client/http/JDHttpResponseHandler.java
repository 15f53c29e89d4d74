/*
 * Turns raw HTTP responses into JDResult objects and funnels every outcome into onRequestCallback.
 * The byte-level onSuccess and onFailure parse the body with fastjson through parseResponse.
 * Parsing runs on a new thread unless the handler is synchronous or uses a pool thread. The result
 * is then posted through postRunnable to the typed onSuccess/onFailure overloads. Those overloads
 * substitute a default JDResult when nothing was parsed, and onRequestCallback acts on a few
 * reserved codes: forced re-login, forced update, or a recharge event.
 */
package com.zenlenix.client.http;

import android.content.Intent;
import android.util.Log;

import cn.zenlenix.lib_core.activity.ExitDialogActivity;
import cn.zenlenix.lib_core.utils.LogUtil;
import cn.zenlenix.lib_core.utils.TimeUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.zenlenix.client.activity.LoginActivity;
import com.zenlenix.client.application.MallApplication;
import com.zenlenix.client.event.RequestRechargeEvent;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpStatus;

import de.greenrobot.event.EventBus;

import org.json.JSONException;

public class JDHttpResponseHandler<T> extends TextHttpResponseHandler {

    private static final String LOG_TAG = "JDHttpResponseHandler";

   /**
    * Target type for fastjson; when null, parseResponse builds its own TypeReference for
    * JDResult<T>.
    */
   private TypeReference<JDResult<T>> typeReference;
	/**
	 * In the success path, when true a non-JSON body becomes a failure and an empty parse becomes
	 * a blank success; when false both go to onSuccess(String). Constructors that don't take it
	 * leave it true.
	 */
	boolean useRFC5179CompatibilityMode = true;

    public JDHttpResponseHandler(boolean useRFC5179CompatibilityMode,TypeReference<JDResult<T>> typeReference) {
        super("UTF-8");
        this.useRFC5179CompatibilityMode = useRFC5179CompatibilityMode;
        this.typeReference = typeReference;
    }

    public JDHttpResponseHandler(TypeReference<JDResult<T>> typeReference) {
        super("UTF-8");
        this.typeReference = typeReference;
    }


    public JDHttpResponseHandler(String encoding, TypeReference<JDResult<T>> typeReference) {
        super(encoding);
        this.typeReference = typeReference;
    }

    public JDHttpResponseHandler(String encoding, boolean useRFC5179CompatibilityMode, TypeReference<JDResult<T>> typeReference) {
        super(encoding);
        this.useRFC5179CompatibilityMode = useRFC5179CompatibilityMode;
        this.typeReference = typeReference;
    }

    public boolean isUseRFC5179CompatibilityMode() {
        return useRFC5179CompatibilityMode;
    }

    public void setUseRFC5179CompatibilityMode(boolean useRFC5179CompatibilityMode) {
        this.useRFC5179CompatibilityMode = useRFC5179CompatibilityMode;
    }

    /**
     * A null result becomes a fresh JDResult whose code defaults to 0, so it reaches
     * onRequestCallback as a success.
     */
    public void onSuccess(int statusCode, Header[] headers, JDResult<T> response) {
        Log.w(LOG_TAG, "onSuccess(int, Header[], T) was not overriden, but callback was received");

        if (response == null) {
            response = new JDResult<T>();
        }

        onRequestCallback(response);
    }

    /**
     * Whatever text arrived is discarded; the caller sees a JDResult with code 1 and a fixed
     * connection-error message.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        JDResult<T> jdResult = new JDResult<T>();
        jdResult.setCode(1);
        jdResult.setMessage("无法连接网络服务器");
        onRequestCallback(jdResult);
    }


    /**
     * A parsed server result keeps its own code and message, so reserved codes still trigger
     * onRequestCallback; only a missing result becomes code 1.
     */
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JDResult<T> jdResult) {

        if (jdResult == null) {
            jdResult = new JDResult<T>();
            jdResult.setCode(1);
            jdResult.setMessage("无法连接网络服务器");
        }

        onRequestCallback(jdResult);
    }

    /**
     * The three code checks are independent; any other code causes no action here.
     */
    public void onRequestCallback(JDResult<T> result){

        // Codes 1004 and 1007 cancel pending requests, log the user out and open LoginActivity.
        if (result.getCode() == 1004 || result.getCode() == 1007) {
            HttpRequest.getInstance().cancelRequests(MallApplication.getInstance(),true);
            MallApplication.getInstance().logout();
            Intent intent = new Intent(MallApplication.getInstance(), LoginActivity.class);
            // NEW_TASK is required because the activity is started from the application context,
            // not from an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            MallApplication.getInstance().startActivity(intent);
        }

        if (result.getCode() == 17) {
            HttpRequest.getInstance().cancelRequests(MallApplication.getInstance(),true);
            // For code 17 the message field carries the update URL passed to ExitDialogActivity.
            String url = result.getMessage();
            Intent intent = new Intent(MallApplication.getInstance(), ExitDialogActivity.class);
            intent.putExtra("KEY_FORCE_UPDATE_URL", url);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            MallApplication.getInstance().startActivity(intent);
        }

        if (result.getCode() == 20005) {
            EventBus.getDefault().post(new RequestRechargeEvent(true));
        }
    }

    /**
     * Returns a JDResult when fastjson produces one, otherwise the decoded body text, or null for
     * a null body.
     */
    protected Object parseResponse(byte[] responseBody) {
        Object parsedResponse = null;
        if (responseBody == null) {
            return null;
        }
        String jsonString = getResponseString(responseBody, getCharset());
        LogUtil.debug(TimeUtils.getCurrentTime() + "       JDHttpResponseHandler   Request url:" + getRequestURI().toString());
        LogUtil.debug("JDHttpResponseHandler   Response data:" + jsonString);
        try {
            // Parse exceptions are logged and leave parsedResponse null, so an HTML error page,
            // for example, comes back as a String.
            if (typeReference != null) {
                parsedResponse = JSON.parseObject(jsonString, typeReference);
            } else {
                parsedResponse = JSONObject.parseObject(jsonString, new TypeReference<JDResult<T>>() {
                });
            }
        } catch (Exception e) {
            LogUtil.error(e.getMessage());
            e.printStackTrace();
        }
        if (null == parsedResponse) {
            JDResult<T> result = new JDResult<T>();
            result.setCode(1);
            result.setResult(null);
            result.setMessage("数据解析出错");
            // Callers tell raw text from a parsed result with instanceof.
            parsedResponse = jsonString;
        }
        return parsedResponse;
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {

        // A 204 has no body, so it goes straight to onSuccess with a JDResult of code 0.
        if (statusCode != HttpStatus.SC_NO_CONTENT) {
            Runnable parser = new Runnable() {
                @Override
                public void run() {
                    final Object jsonResponse = parseResponse(responseBody);
                    JDHttpResponseHandler.this.postRunnable(new Runnable() {

                        @Override
                        public void run() {

                            // With the flag off, a null parse goes to onSuccess(String); with it
                            // on, it reaches the last branch. Example with the flag on:
                            // {"code":1004} gives a JDResult and triggers logout, while a non-JSON
                            // body goes to onFailure with code 1.
                            if (!JDHttpResponseHandler.this.useRFC5179CompatibilityMode && jsonResponse == null) {
                                JDHttpResponseHandler.this.onSuccess(statusCode, headers, (String) jsonResponse);
                            } else if (jsonResponse instanceof JDResult<?>) {
                                JDHttpResponseHandler.this.onSuccess(statusCode, headers, (JDResult<T>) jsonResponse);
                            } else if (jsonResponse instanceof String) {
                                if (JDHttpResponseHandler.this.useRFC5179CompatibilityMode) {
                                    JDHttpResponseHandler.this.onFailure(statusCode, headers, (String) jsonResponse,
                                            new JSONException("Response cannot be parsed as JSON data"));
                                } else {
                                    JDHttpResponseHandler.this.onSuccess(statusCode, headers, (String) jsonResponse);
                                }
                            } else if (jsonResponse == null) {
                                JDHttpResponseHandler.this.onSuccess(statusCode, headers, (JDResult<T>) null);
                            }
                        }
                    });
                }
            };

            // A new thread per response is used only in the default asynchronous mode; otherwise
            // parsing runs inline.
            if (!getUseSynchronousMode() && !getUsePoolThread()) {
                new Thread(parser).start();
            } else {
                // In synchronous mode everything should be run on one thread
                parser.run();
            }
        } else {
            JDResult<T> result = new JDResult<T>();
            result.setCode(0);
            onSuccess(statusCode, headers, result);
        }
    }

    /**
     * Returns when request fails
     *
     * @param statusCode     http response status code
     * @param headers        response headers if any
     * @param responseBody   response body if any
     * @param error          thrown exception instance
     */
    @Override
    public final void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
        if (error != null) {
            error.printStackTrace();
            // Log the response body too when there is one
            if (responseBody != null) {
                String tmp;
                tmp = getResponseString(responseBody, getCharset());
                LogUtil.error("OnFailure URL: " + getRequestURI().toString() + "\n" + " error Message: " + error.getMessage() + "\nresponse String : " + tmp);
            } else {
                LogUtil.error("OnFailure URL: " + getRequestURI().toString() + "\n" + " error Message: " + error.getMessage());
            }
        }
        // Error bodies are parsed like success bodies, so a 401 whose body is {"code":1007}
        // reaches onRequestCallback as 1007 rather than 1.
        if (responseBody != null) {
            Runnable parser = new Runnable() {
                @Override
                public void run() {
                    final Object jsonResponse = parseResponse(responseBody);
                    JDHttpResponseHandler.this.postRunnable(new Runnable() {

                        @Override
                        public void run() {

                            if (!JDHttpResponseHandler.this.useRFC5179CompatibilityMode && jsonResponse == null) {
                                JDHttpResponseHandler.this.onFailure(statusCode, headers, (String) jsonResponse, error);
                            } else if (jsonResponse instanceof JDResult<?>) {
                                JDHttpResponseHandler.this.onFailure(statusCode, headers, error, (JDResult<T>) jsonResponse);
                            } else if (jsonResponse instanceof String) {
                                JDHttpResponseHandler.this.onFailure(statusCode, headers, (String) jsonResponse, error);
                            }

                        }
                    });
                }
            };

            if (!getUseSynchronousMode() && !getUsePoolThread()) {
                new Thread(parser).start();
            } else {
                // In synchronous mode everything should be run on one thread
                parser.run();
            }
        } else {
            Log.v(LOG_TAG, "response body is null, calling onFailure(Throwable, JSONObject)");
            // The cast selects the JDResult overload, which substitutes code 1 and the
            // connection-error message.
            this.onFailure(statusCode, headers, error, (JDResult) null);
        }
    }

    /**
     * The text becomes the message of a JDResult whose code stays 0, so isSuccess is true; body
     * "OK" gives message "OK", code 0.
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Log.w(LOG_TAG, "onSuccess(int, Header[], String) was not overriden, but callback was received");
        JDResult<T> jdResult = new JDResult<T>();
        jdResult.setMessage(responseString);
        onRequestCallback(jdResult);
    }
}

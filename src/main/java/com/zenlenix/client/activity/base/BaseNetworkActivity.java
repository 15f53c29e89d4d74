/*
 * Base activity that owns a Volley request queue and image loader and turns HTTP outcomes,
 * delivered as Handler messages, into subclass callbacks. A message with what 0 is a failed
 * request and goes to onNetworkError, what 1 is a response, and what 177 is the delayed progress
 * bar. For a response, handleResponse parses the JSON into the result class that ActionHandler
 * registers for the request's action, then calls onResult for code 0 or onError for any other
 * code. The progressDismissed flag is shared by scheduleProgressBar, dismissProgress and the
 * handler, so a delayed show that arrives after a response draws nothing.
 */
package com.zenlenix.client.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JDImageCache;
import com.android.volley.toolbox.Volley;
import com.zenlenix.client.activity.BaseActivity;
import com.zenlenix.client.activity.LoginActivity;
import com.zenlenix.client.online.HttpManager;
import com.zenlenix.client.online.HttpService;
import com.zenlenix.client.online.action.ActionHandler;
import com.zenlenix.client.online.result.BaseResult;
import com.zenlenix.client.utils.GlobalUtil;
import com.zenlenix.client.utils.ProgressBarUtil;
import com.zenlenix.client.utils.UserUtil;

import org.json.JSONObject;

public abstract class BaseNetworkActivity extends BaseActivity {

    public RequestQueue requestQueue;
    public ImageLoader imageLoader;
    public JDImageCache imageCache;

    /**
     * Set true by dismissProgress and false by scheduleProgressBar; read only when a 177 message
     * arrives.
     */
    public boolean progressDismissed = false;
    /**
     * When false, the handler leaves the progress bar up after a response or failure; subclasses
     * can turn this off.
     */
    public boolean dismissOnResponse = true;

    /**
     * ResponseHandler calls the no-argument Handler constructor, so it binds to the Looper of the
     * thread that constructs the activity.
     */
    public Handler messageHandler = new ResponseHandler(this);

    protected void handleResponse(Message msg) {
        HttpManager.QueuedRequest request = (HttpManager.QueuedRequest) msg.obj;
        BaseResult result;
        try {
            JSONObject resultObject = (JSONObject) request.result;
            // With an empty action the result stays null, and neither onResult nor onError runs
            // for that response.
            if (!TextUtils.isEmpty(request.action)) {
                // The registered type must match the subclass's cast: CostEstimateActivity casts
                // results for "GET_COST_ESTIMATE" to CostEstimateResult.
                result = JSON.parseObject(resultObject.toString(),
                        ActionHandler.getInstance().getResultType(request.action));
            } else {
                result = null;
            }
        }
        catch (Exception e) {
            // A failure while reading the response is reported as a parse error with code -1.
            e.printStackTrace();
            result = new BaseResult();
            result.setCode(-1);
            result.setMessage("JSON Parse Error");
            onError(request.action, result);
            showLoadingView(true);
            return;
        }

        if (result != null) {
            // Code 0 is success; every other code, including the session codes below, reaches
            // onError.
            if (result.getCode() != 0) {
                // 1007 and 1004 mean the session is no longer valid
                if(result.getCode() == 1007 || result.getCode() == 1004)
                {
                    // After clearing the user and opening login, onError still runs for the same
                    // result.
                    UserUtil.clearUser(context);
                    goToLogin();
                }
                onError(request.action, result);
            }
            else
                onResult(request.action, result);
        }
    }

    public abstract void onResult(String action, BaseResult result);

    protected void onNetworkError(String action) {
        showNetworkError(true, this);
        GlobalUtil.showToast(this, "网络连接失败，请稍后再试");
    }

    public abstract void onError(String action, BaseResult result);

    /**
     * The handler skips the show if dismissProgress has already run. Each schedule sets
     * progressDismissed back to false.
     */
    public void scheduleProgressBar() //One second later to show progress view
    {
        // Reset before sending. Example: schedule at 0 s and respond at 0.4 s, and the flag is
        // true when 177 arrives at 1 s, so nothing shows. Respond at 1.5 s, and the bar shows at 1
        // s and is dismissed at 1.5 s.
        progressDismissed = false;
        android.os.Message msg = new Message();
        msg.what = 177;
        // dismissProgress does not remove this message, so the flag is the only thing that stops
        // the show.
        this.messageHandler.sendMessageDelayed(msg, 1000);
    }

    protected void dismissProgress()
    {
        progressDismissed = true;
        ProgressBarUtil.dismiss();
    }

    public boolean isLoggedIn()
    {
        // Logged in means only that a non-empty token is stored.
        return !TextUtils.isEmpty(UserUtil.getToken(this));
    }

    public void goToLogin()
    {
        UserUtil.clearUser(context);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("from", this.pageName);
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing LoginActivity in the
        // task instead of stacking a new one.
        intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These are built before the super call, so they exist when a subclass's onCreate resumes
        // after its own super call and starts requests.
        httpService = HttpService.getInstance(this);
        requestQueue = Volley.newRequestQueue(this);
        imageCache = JDImageCache.getInstance(this);
        imageLoader = new ImageLoader(requestQueue, imageCache);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        dismissProgress();
        // Stopping the queue halts its dispatcher threads, so this queue processes no further
        // requests.
        requestQueue.stop();
        super.onDestroy();
    }

    static class ResponseHandler extends Handler {
        final BaseNetworkActivity activity;

        ResponseHandler(BaseNetworkActivity activity) {
            this.activity = activity;
        }

        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                // request failed
                case 0:
                    if (activity.dismissOnResponse)
                        activity.dismissProgress();
                    // lastRequest is a field of the parent class; it keeps the failed request.
                    activity.lastRequest = (HttpManager.QueuedRequest) msg.obj;
                    activity.onNetworkError(activity.lastRequest.action);
                    break;
                // response received
                case 1:
                    if (activity.dismissOnResponse)
                        activity.dismissProgress();
                    // A successful round trip clears any network error display before the result
                    // is handled.
                    activity.showNetworkError(false, activity);
                    activity.handleResponse(msg);
                    break;
                // delayed progress bar
                case 177:
                    if (!activity.progressDismissed)
                        ProgressBarUtil.show(activity.context);
                    break;
                default:
                    super.dispatchMessage(msg);
                    break;
            }
        }
    }
}

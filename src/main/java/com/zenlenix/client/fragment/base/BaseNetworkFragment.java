/*
 * Base fragment for screens that load data over the network. Results come back as handler messages
 * carrying a QueuedRequest: code 0 marks a failed request, code 1 a response, and code 177 a
 * delayed progress dialog. Responses are parsed with fastjson into the result type that
 * ActionHandler gives for the request's action. Depending on the result code, the subclass then
 * gets onResultSuccess or onResultError. Each fragment makes its own Volley request queue and
 * image loader in onCreate and stops the queue in onDestroy.
 */
package com.zenlenix.client.fragment.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JDImageCache;
import com.android.volley.toolbox.Volley;
import com.zenlenix.client.online.HttpManager;
import com.zenlenix.client.online.HttpService;
import com.zenlenix.client.online.action.ActionHandler;
import com.zenlenix.client.online.result.BaseResult;
import com.zenlenix.client.utils.GlobalUtil;
import com.zenlenix.client.utils.ProgressBarUtil;

import org.json.JSONObject;

public abstract class BaseNetworkFragment extends BaseFragment {

    public ImageLoader imageLoader;
    public RequestQueue requestQueue;
    public JDImageCache imageCache;

    /**
     * Set by dismissProgress and cleared by showProgressDelayed; a queued code 177 message reads
     * it to decide whether to show.
     */
    boolean progressDismissed = false;

    /**
     * When false, a subclass must call dismissProgress itself after a response or failure.
     */
    public boolean autoDismissProgress = true;//使用者可设置是否自动dismiss progress dialog， 默认为true。

    @SuppressLint("NewApi")
    protected Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // 网络请求失败
                    if (autoDismissProgress) {
                        dismissProgress();
                    }
                    // Stored so the error view's retry button can resend this same request.
                    pendingRequest = (HttpManager.QueuedRequest) msg.obj;
                    onRequestFailed(pendingRequest.action);

                    break;
                case 1:
                    // 网络请求返回结果
                    if (autoDismissProgress) {
                        dismissProgress();
                    }
                    // A response of any kind hides the error view before it is parsed.
                    setErrorVisible(false, getActivity());

                    handleResponse(msg);
                    break;
                case 177:
                    // 延迟显示进度条
                    if (!progressDismissed) {
                        ProgressBarUtil.show(getActivity());
                    }
                    break;
                default:
                    super.dispatchMessage(msg);
                    break;
            }
        }
    };


    protected void showProgressDelayed() {
        progressDismissed = false;
        Message msg = new Message();
        msg.what = 177;
        // A delay of 0 still queues the message behind the current one, so a dismissProgress in
        // between sets the flag and the dialog is never shown.
        handler.sendMessageDelayed(msg, 0);
    }

    protected void handleResponse(Message msg) {
        // The request's result must be a JSONObject; any other type makes the cast throw, which
        // takes the parse-error path.
        HttpManager.QueuedRequest request = (HttpManager.QueuedRequest) msg.obj;

        // 根据不同的Action，将result解析成不同的类型
        BaseResult result = null;
        try {
            // 首先将result解析成JSONObject
            JSONObject jsonObj = (JSONObject) request.result;

            // With an empty action, result stays null and neither callback runs.
            if (!TextUtils.isEmpty(request.action)) {
                result = JSON.parseObject(jsonObj.toString(),
                        ActionHandler.getInstance().getResultType(request.action));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A code of -1 marks a local parse failure; the content view is shown so the screen is
            // not left blank.
            BaseResult errorResult = new BaseResult();
            errorResult.setCode(-1);
            errorResult.setMessage("JSON Parse Error");
            onResultError(request.action, errorResult);
            setContentVisible(true);
            return;
        }
        if (result != null) {
            // 成功
            if (result.getCode() == 0) {
                onResultSuccess(request.action, result);
            } else {// 错误
                onResultError(request.action, result);
            }
        }
    }

    /**
     * 当网络出错的时候回调的方法
     *
     * @param action - 网络请求的标识
     */
    protected void onRequestFailed(String action) {
        // Called from the handler after it may already have dismissed the dialog; calling dismiss
        // again has no further effect on the flag.
        dismissProgress();
        setErrorVisible(true, context);

        GlobalUtil.showToast(context, "网络连接失败，请稍后再试");
    }

    /**
     * 网络请求成功的时候回调的方法，根据不同的参数，生成不同的result
     *
     * @param action - 网络请求的标识
     * @param result - 网络请求的结果
     */
    public abstract void onResultSuccess(String action, BaseResult result);

    public void dismissProgress() {
        // showProgressDelayed sets the flag back to false, so a dismissal only cancels delayed
        // shows queued before it.
        progressDismissed = true;
        ProgressBarUtil.dismiss();
    }

    /**
     * 网络请求出错的时候回调的方法，根据不同的参数，生成不同的result
     *
     * @param action - 网络请求的标识
     * @param result - 网络请求的错误码
     */
    public abstract void onResultError(String action, BaseResult result);

    /**
     * Note: always call super.onCreate() first, in case requestQueue is not
     * ready to use.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Uses the context set in onAttach, which runs before onCreate; the queue and loader exist
        // before any subclass code that runs after super.onCreate.
        httpService = HttpService.getInstance(context);
        requestQueue = Volley.newRequestQueue(context);
        imageCache = JDImageCache.getInstance(context);
        imageLoader = new ImageLoader(requestQueue, imageCache);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The queue is stopped after EventBus unregistration, so in-flight Volley requests are not
        // processed further.
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}

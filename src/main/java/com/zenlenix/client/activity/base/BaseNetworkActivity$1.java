package com.zenlenix.client.activity.base;

import android.os.Handler;
import android.os.Message;

import com.zenlenix.client.online.HttpManager;
import com.zenlenix.client.utils.ProgressBarUtil;

/**
 * Routes request outcomes and the delayed progress message back to the owning activity.
 */
class BaseNetworkActivity$1 extends Handler {
    final BaseNetworkActivity activity;

    BaseNetworkActivity$1(BaseNetworkActivity activity) {
        this.activity = activity;
    }

    /**
     * Overriding dispatchMessage means codes 0, 1 and 177 never reach a Runnable callback or
     * handleMessage.
     */
    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            // request failed
            case 0:
                if (activity.dismissOnResponse)
                    activity.dismissProgress();
                // The failed request is kept in lastRequest.
                activity.lastRequest = (HttpManager.QueuedRequest) msg.obj;
                activity.onNetworkError(activity.lastRequest.action);
                break;
            // response received
            case 1:
                if (activity.dismissOnResponse)
                    activity.dismissProgress();
                activity.showNetworkError(false, activity);
                activity.handleResponse(msg);
                break;
            // delayed progress bar
            case 177:
                // 177 comes from scheduleProgressBar.
                if (!activity.progressDismissed)
                    ProgressBarUtil.show(activity.context);
                break;
            default:
                super.dispatchMessage(msg);
                break;
        }
    }
}

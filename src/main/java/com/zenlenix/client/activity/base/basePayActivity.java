/*
 * Pay-flow base activity with empty result callbacks. It keeps the progress bar up after responses
 * (dismissOnResponse false) until an EventBus event arrives.
 */
package com.zenlenix.client.activity.base;

import android.os.Bundle;

import com.zenlenix.client.event.BaseEvent;
import com.zenlenix.client.online.result.BaseResult;
import com.zenlenix.client.utils.LogUtil;

import de.greenrobot.event.EventBus;

public class basePayActivity extends BaseNetworkActivity {

    @Override
    public void onResult(String action, BaseResult result) {

    }

    @Override
    public void onError(String action, BaseResult result) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.dismissOnResponse = false;
        EventBus.getDefault().register(this);
    }

    @Override
    public void onEvent(BaseEvent event){
        // From this point, the base handler dismisses the progress bar on later responses again.
        dismissOnResponse = true;
        LogUtil.logError("Event",event.toString());
    }

}

/*
 * Shows the account layout under the account title string; on resume it resyncs the red-point
 * state and starts page analytics, and on pause it ends them.
 */
package com.zenlenix.client.activity;

import android.os.Bundle;

import com.zenlenix.client.R;
import com.zenlenix.client.util.RedPointUtil;
import com.umeng.analytics.MobclickAgent;

public class AccountActivity extends BaseNetworkActivity {

    @Override
    public String getPageTitle() {
        return getString(R.string.account);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Start and end use the same inherited pageName, so each onPause closes the page session
        // that onResume opened.
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RedPointUtil.syncRedPoint(context, false);
        MobclickAgent.onPageStart(pageName);
    }
}

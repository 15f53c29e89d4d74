/*
 * Shows the user's purchased cards page from its layout. It reports page start and end to
 * analytics on resume and pause, and calls RedPointUtil.syncRedPoint with false on every resume.
 */
package com.zenlenix.client.activity;

import android.os.Bundle;

import com.zenlenix.client.R;
import com.zenlenix.client.util.RedPointUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * <p>用户已购卡片列表</p>
 */
public class BuyListActivity extends BaseNetworkActivity {

	@Override
	public String getPageTitle() {
		return getString(R.string.activity_title_buy_purchased_card);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_purchased_crads);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
	}

	@Override
	protected void onResume() {
		super.onResume();
		RedPointUtil.syncRedPoint(context, false);
		MobclickAgent.onPageStart(pageName);
	}
}

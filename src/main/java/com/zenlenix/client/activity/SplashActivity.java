/*
 * Shows a splash layout and, after two seconds, opens the main screen or the guide screen
 * depending on stored preferences.
 */
package com.zenlenix.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zenlenix.client.R;
import com.zenlenix.client.utils.GlobalUtil;
import com.zenlenix.client.util.PreferenceUtil;

public class SplashActivity extends BaseActivity {
	private final static int ENTRY = 0x0000;

	boolean firstLaunch = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		int lastVersionCode = PreferenceUtil.getInt(context, "app_version_code", -1);
		int currentVersionCode = GlobalUtil.getVersionCode(context);
		// The guide is skipped only when the guide flag is stored and the saved version code
		// equals the running one. A missing code reads as -1, so a first run or any version change
		// shows the guide.
		if (PreferenceUtil.getBoolean(context, "guide_page", false) && lastVersionCode == currentVersionCode) {
			firstLaunch = false;
		}
		delayHandler.sendEmptyMessageDelayed(ENTRY, 2000);
	}

	@Override
	protected void onDestroy() {
		// Removing the pending message stops a destroyed splash from starting the next screen.
		delayHandler.removeMessages(ENTRY);
		super.onDestroy();
	}

	Handler delayHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
				case ENTRY:
				if(!firstLaunch) {	//不是第一次启动进入MainAct
					Intent intent = new Intent(SplashActivity.this, MainActivity.class);
					startActivity(intent);
					finish();
				}else {
					Intent intent = new Intent();
					intent.setClass(SplashActivity.this, GuideActivity.class);
					startActivity(intent);
					finish();
				}
				break;
			}
		}
	};
}

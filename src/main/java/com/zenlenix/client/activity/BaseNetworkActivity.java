package com.zenlenix.client.activity;

import com.zenlenix.client.util.ProgressBarUtil;
import com.zenlenix.client.util.UserUtil;

/**
 * 基本网络请求的Activity
 * 
 */
public class BaseNetworkActivity extends BaseActivity {
	ProgressBarUtil progressBarUtil;

	@Override
	protected void onDestroy() {
		// Dismisses any open progress indicator before teardown.
		hideProgress();
		super.onDestroy();
	}

	/**
	 * 显示进度条
	 */
	public void showProgress() {
		// The indicator is created once, on first use, and reused. Errors while showing it are
		// swallowed.
		try {
			if (progressBarUtil == null) {
				progressBarUtil = new ProgressBarUtil(context);
			}

			progressBarUtil.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 隐藏掉网络提示条
	 */
	public void hideProgress() {
		// onRequestFinish runs even when no indicator was ever shown.
		onRequestFinish();

		if (progressBarUtil != null)
			progressBarUtil.dismiss();
	}

	/**
	 * Hook run when a request ends, whether or not an indicator was shown.
	 */
	protected void onRequestFinish() {
	}

	/**
	 * 检查是否已经登陆
	 */
	public boolean isLoggedIn() {
		return UserUtil.isLoggedIn(context);
	}
}

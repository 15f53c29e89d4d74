package com.zenlenix.client.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.zenlenix.client.R;

public class SmsVerifyTimer extends CountDownTimer {
	private final TextView textView;

	private boolean backgroundChanged = false;

	/**
	 * @param textView
	 *            TextView
	 * @param millisInFuture
	 *            The number of millis in the future from the call to
	 *            {@link #start()} until the countdown is done and
	 *            {@link #onFinish()} is called.
	 * @param countDownInterval
	 *            The interval along the way to receive {@link #onTick(long)}
	 *            callbacks.
	 */
	public SmsVerifyTimer(TextView textView, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.textView = textView;
	}

	@Override
	public void onFinish() {
		// Ends the countdown: clicks come back and the orange button background is restored.
		textView.setClickable(true);
		textView.setText("重新获取");
		textView.setBackgroundResource(R.drawable.login_bg_btn_orange);
		this.cancel();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, so 59,800 ms shows "59s".
		int seconds = (int) (millisUntilFinished / 1000);
		// 设置不能点击
		if (textView.isClickable()) {
			textView.setClickable(false);
		}
		// The drawable is set once per instance, not on every tick.
		if (!backgroundChanged) {
			textView.setBackgroundResource(R.drawable.login_bg_btn_disabled);
			backgroundChanged = true;
		}
		textView.setText(seconds + "s后重新获取");
	}

}

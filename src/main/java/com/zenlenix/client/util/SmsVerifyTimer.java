package com.zenlenix.client.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.zenlenix.client.R;

public class SmsVerifyTimer extends CountDownTimer {

    private final TextView mTv;
    private boolean isSetColor = false;

    public SmsVerifyTimer(TextView tv, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTv = tv;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Truncates toward zero, so 4999 ms shows as 4s.
        int second = (int) (millisUntilFinished / 1000);
        // Clicks are blocked for the whole countdown, and the grey background is set only once per
        // timer instance.
        if (mTv.isClickable()) {
            mTv.setClickable(false);
        }
        if (!isSetColor) {
            mTv.setBackgroundResource(R.drawable.bg_gray_login_below_selector);
            isSetColor = true;
        }
        mTv.setText(second + "s后重新获取");

    }

    @Override
    public void onFinish() {
        // Restores clicking and the orange background when the countdown ends.
        mTv.setClickable(true);
        mTv.setText("重新获取");
        mTv.setBackgroundResource(R.drawable.bg_orange_gradient_selector);
        cancel();
    }

}

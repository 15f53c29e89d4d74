/*
 * Signs in with a mobile number and SMS code. One button checks the number and requests a code
 * while a countdown runs on it; the other sends mobile and code to login. Replies arrive through
 * messageHandler at onResult and onError. Only the "LOGIN" action acts on success, and every error
 * is shown as a toast.
 */
package com.zenlenix.client.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlenix.client.R;
import com.zenlenix.client.activity.base.BaseNetworkActivity;
import com.zenlenix.client.event.LoginEvent;
import com.zenlenix.client.online.result.BaseResult;
import com.zenlenix.client.online.result.user.LoginResult;
import com.zenlenix.client.utils.GlobalUtil;
import com.zenlenix.client.utils.SmsVerifyTimer;
import com.zenlenix.client.utils.UserUtil;
import com.zenlenix.client.utils.Validator;

import de.greenrobot.event.EventBus;

/**
 * Sign-in by mobile and SMS code. Screens open it with their page name under "from"; a successful
 * login saves the user, posts LoginEvent with that name and closes the screen.
 */
public class LoginActivity extends BaseNetworkActivity {

    private EditText mobileET;

    private EditText captchaET;

    private TextView getCaptchaTV;

    private SmsVerifyTimer smsVerifyTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mobileET = (EditText) findViewById(R.id.login_mobile_et);
        captchaET = (EditText) findViewById(R.id.login_captcha_et);
        getCaptchaTV = (TextView) findViewById(R.id.login_get_captcha_tv);
        getCaptchaTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = mobileET.getText().toString().trim();
                if (!Validator.isPhoneNumber(mobile)) {
                    GlobalUtil.showToast(context, "请输入正确的手机号");
                    return;
                }
                // Counts down 60 000 ms in 1 000 ms ticks on the get-code view. It starts before
                // the request and onError does not cancel it, so it keeps running if the request
                // fails.
                smsVerifyTimer = new SmsVerifyTimer(getCaptchaTV, 60000, 1000);
                smsVerifyTimer.start();
                httpService.getVerificationCode(mobile, messageHandler);
            }
        });
        findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = mobileET.getText().toString().trim();
                String captcha = captchaET.getText().toString().trim();
                // Only an empty code is rejected here; whether the code is right is left to the
                // server.
                if (!Validator.isPhoneNumber(mobile) || captcha.length() == 0) {
                    GlobalUtil.showToast(context, "请输入手机号和验证码");
                    return;
                }
                httpService.login(mobile, captcha, messageHandler);
            }
        });
    }

    @Override
    public void onResult(String action, BaseResult result) {
        // Other actions, such as the code request, need nothing on success.
        if ("LOGIN".equals(action)) {
            UserUtil.saveUser(this, ((LoginResult) result).getResult());
            // The phone saved is whatever the field holds when the reply arrives.
            UserUtil.savePhone(this, mobileET.getText().toString().trim());
            LoginEvent event = new LoginEvent();
            // getStringExtra gives null when the opening screen passed no "from".
            event.setLoginFrom(getIntent().getStringExtra("from"));
            event.setLoginSuccess(true);
            EventBus.getDefault().post(event);
            finish();
        }
    }

    @Override
    public void onError(String action, BaseResult result) {
        GlobalUtil.showToast(this, result.getMessage());
    }

    @Override
    protected void onDestroy() {
        // Null if no code was ever requested; cancelling keeps the countdown from running after
        // the screen is gone.
        if (smsVerifyTimer != null) {
            smsVerifyTimer.cancel();
        }
        super.onDestroy();
    }
}

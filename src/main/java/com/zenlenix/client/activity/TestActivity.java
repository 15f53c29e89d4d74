/*
 * Test screen with buttons for the push service, navigation, login, logout, token refresh and a
 * car brand lookup. onCreate sets the layout, binds the buttons and configures the embedded
 * PayFragment. Network calls go through the inherited httpService and pass messageHandler along.
 * Results are handled in onResult, keyed by a url string: a token update stores the returned user,
 * a brand lookup logs the model, and every result is then logged. onError only logs the action and
 * result.
 */
package com.zenlenix.client.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.zenlenix.client.R;
import com.zenlenix.client.activity.base.BaseNetworkActivity;
import com.zenlenix.client.event.BaseEvent;
import com.zenlenix.client.event.PayEvent;
import com.zenlenix.client.fragment.PayFragment;
import com.zenlenix.client.model.CarBrandModel;
import com.zenlenix.client.online.result.BaseResult;
import com.zenlenix.client.online.result.car.CarBrandResult;
import com.zenlenix.client.online.result.user.LoginResult;
import com.zenlenix.client.utils.Log;
import com.zenlenix.client.utils.LogUtil;
import com.zenlenix.client.utils.UserUtil;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class TestActivity extends BaseNetworkActivity {

	private static final String TAG = TestActivity.class.getSimpleName();

	private PayFragment payFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_test, true);
		// Must follow setContentLayout so that the button ids exist when the click listeners are
		// attached.
		ButterKnife.inject(this);

		// The fragment is declared in the layout, so it can only be found after the content is
		// set; the cast fails if that id holds another fragment type.
		payFragment = (PayFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_pay);
		payFragment.setMessage("请选择支付预付款方式:");
		payFragment.setPayInfo("reservation", "1", "", "1");
	};

	@Override
	public void onEvent(BaseEvent event) {
		super.onEvent(event);
		if (event instanceof PayEvent) {
			Log.info("---", event.toString());
		}
	}

	@Override
	public void onResult(String url, BaseResult result) {
		switch (url) {
		case "URL_UPDATE_TOKEN":
			// Assumes a result under this key is a LoginResult; any other result type here throws
			// ClassCastException.
			UserUtil.saveUser(this, ((LoginResult) result).getResult());
			break;
		case "LOGOUT":
			break;
		case "URL_CAR_BRAND_INFO":
			CarBrandModel brandModel = ((CarBrandResult) result).getCarBrandModel();
			LogUtil.logError(TAG, brandModel.toString());
			break;
		default:
			break;
		}
		// Runs after the switch for every key, including unmatched ones, so each successful result
		// is logged once at error level.
		Log.error(TAG, "Action: " + url + "\nResult: " + result.toString());
	}

	@Override
	public void onError(String url, BaseResult result) {
		LogUtil.logError(TAG, "Action: " + url + "\nResult:" + result.toString());
	}

	@OnClick(R.id.button_jpush_init)
	public void initJPush() {
		JPushInterface.init(getApplicationContext());
	}

	@OnClick(R.id.button_jpush_resume)
	public void resumeJPush() {
		JPushInterface.resumePush(getApplicationContext());
	}

	@OnClick(R.id.button_jpush_stop)
	public void stopJPush() {
		JPushInterface.stopPush(getApplicationContext());
	}

	@OnClick(R.id.button_share)
	public void share() {
	}

	@OnClick(R.id.button_main)
	public void toMainActivity() {
		startActivity(new Intent(TestActivity.this, MainActivity.class));
	}

	@OnClick(R.id.button_feedback)
	public void toFeedBackActivity() {
		Intent intent = new Intent();
		intent.setClass(this, FeedBackActivity.class);
		// feedBackUtil is not declared in this class, so it comes from the base activity; the
		// default conversation's id travels to FeedBackActivity as an extra.
		intent.putExtra("conversation_id", feedBackUtil.getFeedbackAgent().getDefaultConversation().getId());
		startActivity(intent);
	}

	@OnClick(R.id.button_login)
	public void toLoginActivity() {
		startActivity(new Intent(TestActivity.this, LoginActivity.class));
	}

	@OnClick(R.id.button_logout)
	public void logout() {
		// The logout request is only sent when credentials exist, but the local user is cleared in
		// every case.
		if (UserUtil.isLoggedIn(this)) {
			String userID = UserUtil.getUserId(this);
			String accessToken = UserUtil.getAccessToken(this);
			httpService.logout(userID, accessToken, messageHandler);
			UserUtil.clearUser(this);
		}
		UserUtil.clearUser(this);
	}

	@OnClick(R.id.button_update_token)
	public void refreshToken() {
		// Without a session there is no refresh token to send, so the user is sent to log in
		// instead.
		if (UserUtil.isLoggedIn(this)) {
			String userID = UserUtil.getUserId(this);
			String token = UserUtil.getRefreshToken(this);
			httpService.updateToken(userID, token, messageHandler);
		} else {
			startActivity(new Intent(this, LoginActivity.class));
		}
	}

	@OnClick(R.id.button_personal_center)
	public void toPersonalCenter() {
		if (UserUtil.isLoggedIn(this)) {
			startActivity(new Intent(this, PersonalCenterActivity.class));
		} else {
			startActivity(new Intent(this, LoginActivity.class));
		}
	}

	@OnClick(R.id.button_car_brand_detail)
	public void getBrandDetail() {
		// Asks for brand "1"; the reply is logged in onResult under URL_CAR_BRAND_INFO.
		httpService.getCarBrandInfo("1", messageHandler);
	}
}

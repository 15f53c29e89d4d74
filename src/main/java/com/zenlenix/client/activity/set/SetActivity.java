/*
 * Runs the settings screen: onCreate sets the title and version label, and click handlers open the
 * agreement page, dial support, open feedback with a conversation id, or log out. Logging out
 * broadcasts a close event over EventBus, sends a server logout when a user is stored, clears
 * local user data, opens login and finishes. onResult and onError have empty bodies, so replies to
 * the logout request are ignored.
 */
package com.zenlenix.client.activity.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlenix.client.R;
import com.zenlenix.client.activity.FeedBackActivity;
import com.zenlenix.client.activity.PersonalCenterActivity;
import com.zenlenix.client.activity.WebActivity;
import com.zenlenix.client.activity.base.BaseNetworkActivity;
import com.zenlenix.client.event.CloseActivityEvent;
import com.zenlenix.client.online.result.BaseResult;
import com.zenlenix.client.utils.UserUtil;
import com.zenlenix.client.utils.Util;

import de.greenrobot.event.EventBus;

public class SetActivity extends BaseNetworkActivity {

    private void initTitle() {
        forwardTV.setVisibility(View.GONE);
        titleTV.setText("更多");
    }

    @OnClick(R.id.backward)
    public void backward() {
        finish();
    }

    @InjectView(R.id.left_back_text)
    TextView backwardTV;

    @InjectView(R.id.forward)
    TextView forwardTV;

    @InjectView(R.id.title)
    TextView titleTV;

    @InjectView(R.id.version_tv)
    TextView versionTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.inject(this);
        initTitle();
        // Uses the injected versionTV, so it has to follow ButterKnife.inject.
        versionTV.setText("当前版本 V" + Util.getVersionName(this));
    }

    @OnClick(R.id.service_protocol)
    public void showProtocol() {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url",
                "http://www.chauffeur.example/h5/agreement");
        startActivity(intent);
    }

    @OnClick(R.id.service_phone)
    public void callService() {
        Util.dialPhone(context, getString(R.string._service_phone));
    }

    @OnClick(R.id.feedback_rl)
    public void feedBack() {
        Intent intent = new Intent();
        intent.setClass(context, FeedBackActivity.class);
        // A null default conversation would throw here, before the feedback screen starts.
        intent.putExtra("conversation_id", feedBackUtil.getFeedbackAgent()
                .getDefaultConversation().getId());
        startActivity(intent);
    }

    @OnClick(R.id.logout_button)
    public void logout() {
        // 通知监听器关闭个人主页
        CloseActivityEvent event = new CloseActivityEvent(
                SetActivity.class.getSimpleName(),
                PersonalCenterActivity.class.getSimpleName());
        // Posted before the logout request and before user data is cleared; the event carries the
        // sending and target screens by their simple class names.
        EventBus.getDefault().post(event);
        // The server logout needs the stored user id and token, so it is only sent while a user is
        // logged in, and it is issued before clearUser erases them; replies go to messageHandler.
        if (UserUtil.isLoggedIn(SetActivity.this)) {
            httpService.logout(UserUtil.getUserId(SetActivity.this),
                    UserUtil.getAccessToken(SetActivity.this), this.messageHandler);
            UserUtil.clearUser(SetActivity.this);
        }
        UserUtil.clearUser(SetActivity.this);
        // clearUser has run whether or not a user was logged in, so goToLogin starts only after
        // local user data has been cleared.
        goToLogin();
        finish();
    }

    @Override
    public void onResult(String tag, BaseResult baseResult) {
    }

    @Override
    public void onError(String s, BaseResult baseResult) {
    }
}

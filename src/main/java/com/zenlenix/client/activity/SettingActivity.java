/*
 * Settings screen that shows the app's version and offers an update check and logout. onCreate
 * injects the views before filling the version label, and the update item delegates the check to
 * AppUpdateUtil. logout shows progress and sends a logout request; its LogoutHandler callback
 * hides the progress, clears the stored user, opens StartActivity and finishes this screen. Page
 * analytics start in onResume and end in onPause under pageName.
 */
package com.zenlenix.client.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlenix.client.R;
import com.zenlenix.client.http.HttpRequest;
import com.zenlenix.client.util.AppUpdateUtil;
import com.zenlenix.client.util.Utils;
import com.zenlenix.client.view.SettingItemView;
import com.umeng.analytics.MobclickAgent;
import com.alibaba.fastjson.TypeReference;
import com.zenlenix.client.http.JDResult;
import android.content.Intent;
import com.zenlenix.client.http.JDHttpResponseHandler;
import com.zenlenix.client.util.UserUtil;

public class SettingActivity extends BaseNetworkActivity {

    @InjectView(R.id.item_update)
    SettingItemView itemUpdate;

    @InjectView(R.id.tv_version)
    TextView versionTV;

    @InjectView(R.id.btn_logout)
    Button setLogoutBtn;

    @Override
    public String getPageTitle() {
        return "设置";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        ButterKnife.inject(this);

        // Runs after ButterKnife.inject because versionTV is null until then; the label is a fixed
        // prefix followed by the app's version name.
        versionTV.setText("当前版本 V" + Utils.getVersionName(this));

    }


    @OnClick(R.id.btn_logout)
    public void logout() {

        // This progress indicator is hidden only in the logout callback in LogoutHandler.
        showProgress();
        // LogoutResultType carries the JDResult<String> type so the handler can parse the
        // response into it.
        HttpRequest.getInstance().logout(this, new LogoutHandler(this, new LogoutResultType(this)));

    }

    @OnClick(R.id.item_update)
    public void checkUpdate() {
        AppUpdateUtil.checkAppUpdate(this,false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
    }

    /**
     * An instance of this subclass keeps JDResult<String> as its generic supertype, which a plain
     * TypeReference object could not carry at runtime.
     */
    static class LogoutResultType extends TypeReference<JDResult<String>> {
        final SettingActivity settingActivity;

        LogoutResultType(SettingActivity settingActivity) {
            this.settingActivity = settingActivity;
        }
    }

    static class LogoutHandler extends JDHttpResponseHandler<String> {
        final SettingActivity settingActivity;

        LogoutHandler(SettingActivity settingActivity, TypeReference reference) {
            super(reference);
            this.settingActivity = settingActivity;
        }

        @Override
        public void onRequestCallback(JDResult<String> data) {
            // super runs first. This callback does not inspect data, so whatever result arrives,
            // the progress is hidden, the stored user is cleared and StartActivity is opened.
            super.onRequestCallback(data);
            settingActivity.hideProgress();
            //清空本地存储
            UserUtil.clearUser(settingActivity);
            Intent intent = new Intent(settingActivity, StartActivity.class);
            // Tells StartActivity which page sent the user there, using this screen's pageName.
            intent.putExtra("from", settingActivity.pageName);
            // CLEAR_TOP brings an existing StartActivity in the task forward and closes the
            // activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            settingActivity.startActivity(intent);
            settingActivity.finish();
        }
    }
}

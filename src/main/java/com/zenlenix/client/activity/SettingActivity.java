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

/**
 * Settings screen that shows the app version, checks for updates and logs out.
 */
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

        versionTV.setText("当前版本 V" + Utils.getVersionName(this));

    }


    @OnClick(R.id.btn_logout)
    public void logout() {

        // This progress indicator is hidden only in the logout callback in SettingActivity$2.
        showProgress();
        // SettingActivity$1 carries the JDResult<String> type so the handler can parse the
        // response into it.
        HttpRequest.getInstance().logout(this, new SettingActivity$2(this, new SettingActivity$1(this)));

    }

    @OnClick(R.id.item_update)
    public void checkUpdate() {
        AppUpdateUtil.checkAppUpdate(this,false);
    }

    /**
     * onPageEnd here pairs with onPageStart in onResume. Keep both so each visit is counted once.
     */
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

}

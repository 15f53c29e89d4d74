package com.zenlenix.client.activity;

import android.content.Intent;

import com.alibaba.fastjson.TypeReference;
import com.zenlenix.client.http.JDHttpResponseHandler;
import com.zenlenix.client.http.JDResult;
import com.zenlenix.client.util.UserUtil;

class SettingActivity$2 extends JDHttpResponseHandler<String> {
    final SettingActivity settingActivity;

    SettingActivity$2(SettingActivity settingActivity, TypeReference reference) {
        super(reference);
        this.settingActivity = settingActivity;
    }

    /**
     * These steps run whatever data holds: the stored user is cleared and the app returns to
     * StartActivity.
     */
    @Override
    public void onRequestCallback(JDResult<String> data) {
        super.onRequestCallback(data);
        settingActivity.hideProgress();
        //清空本地存储
        UserUtil.clearUser(settingActivity);
        Intent intent = new Intent(settingActivity, StartActivity.class);
        // Tells StartActivity the name of the page that sent it.
        intent.putExtra("from", settingActivity.pageName);
        // If StartActivity is already in the task, the activities above it are removed, so Back
        // does not return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        settingActivity.startActivity(intent);
        settingActivity.finish();
    }
}

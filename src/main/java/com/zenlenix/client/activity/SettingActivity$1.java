package com.zenlenix.client.activity;

import com.alibaba.fastjson.TypeReference;
import com.zenlenix.client.http.JDResult;

/**
 * The subclass keeps JDResult<String> readable at runtime despite Java's type erasure.
 */
class SettingActivity$1 extends TypeReference<JDResult<String>> {
    final SettingActivity settingActivity;

    SettingActivity$1(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }
}

package com.zenlenix.client.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import cn.zenlenix.lib_core.widget.JDUtils;

public class DeviceUtil {

    /**
     * The device's ANDROID_ID, or the build-based id when the system gives none.
     */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(androidId) ? getDeviceId() : androidId;
    }

    /**
     * An id made from the device's build properties; needs no Context.
     */
    public static String getDeviceId() {
        return JDUtils.getDeviceId();
    }
}

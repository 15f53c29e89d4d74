/*
 * Keeps the JPush registration id under one preference key; clearing writes an empty string there
 * rather than removing the key.
 */
package com.zenlenix.client.utils;

import android.content.Context;

import com.zenlenix.client.util.PreferenceUtil;

/**
 * JPush处理的工具类。
 */
public class JPushUtil {

    public static void clearRegistrationId(Context context) {
        PreferenceUtil.putString(context, "JPUSH_REGISTRATION_ID", "");
    }

    public static void saveRegistrationId(Context context, String registrationId) {
        PreferenceUtil.putString(context, "JPUSH_REGISTRATION_ID", registrationId);
    }

}

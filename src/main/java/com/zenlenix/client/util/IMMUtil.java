/*
 * Gives two static names for the same call: hideSoftInput and hideKeyboard both pass the activity
 * to JDUtils.hideSoftInput.
 */
package com.zenlenix.client.util;

import android.app.Activity;

import cn.zenlenix.lib_core.widget.JDUtils;

/**
 * Soft keyboard helpers.
 */
public class IMMUtil {

    public static void hideSoftInput(Activity activity) {
        JDUtils.hideSoftInput(activity);
    }

    public static void hideKeyboard(Activity activity) {
        JDUtils.hideSoftInput(activity);
    }
}

/*
 * Hides the soft keyboard of an activity by passing it to JDUtils.hideSoftInput.
 */
package com.zenlenix.client.utils;

import android.app.Activity;

import cn.zenlenix.lib_core.widget.JDUtils;

/**
 * Soft keyboard helper.
 */
public class IMMUtil {

    public static void hideSoftInput(Activity activity) {
        JDUtils.hideSoftInput(activity);
    }
}

/*
 * Null-or-empty string checks built on TextUtils.isEmpty; isNotEmpty is its exact negation, so
 * null counts as empty in both.
 */
package com.zenlenix.client.utils;

import android.text.TextUtils;

public class StringUtil {

    /**
     * True for null and "".
     */
    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isNotEmpty(String str) {
        return !TextUtils.isEmpty(str);
    }
}

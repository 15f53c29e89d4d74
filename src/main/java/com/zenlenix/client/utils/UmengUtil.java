/*
 * Sends a named event to Umeng analytics through MobclickAgent, then writes the event id to the
 * log.
 */
package com.zenlenix.client.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟工具类
 */
public class UmengUtil {

    public static void recordEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
        LogUtil.logError("Umeng Event: ", eventId);
    }
}

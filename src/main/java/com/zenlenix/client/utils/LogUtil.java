/*
 * Logging helpers over android.util.Log whose switch, isLogEnabled, is constant true, so whether
 * anything prints depends only on the tag and the message.
 */
package com.zenlenix.client.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class LogUtil {

    private static List<String> ignoredTags;

    static {
        ignoredTags = new ArrayList<String>();
        ignoredTags.add("LruBitmapImageCache");
        ignoredTags.add("DiskCache");
    }

    /**
     * 标识是否打印运行日志
     */
    public static boolean isLogEnabled() {
        return true;
    }

    /**
     * 打印错误信息
     * 
     * @param tag
     *            　错误信息类型,
     * @param message
     *            错误信息内容
     */
    public static void logError(String tag, String message) {
        // An empty or null message is logged as a fixed placeholder, so the call still leaves a
        // trace.
        if (!isLogEnabled())
            return;

        if (!TextUtils.isEmpty(message))
            android.util.Log.e(tag, message);
        else
            android.util.Log.e(tag, "LogUtil message is null");
    }

    /**
     * 打印调试信息
     * 
     * @param tag
     *            调试信息类型,
     * @param message
     *            调试信息内容
     */
    public static void logVerbose(String tag, String message) {
        if (!isLogEnabled())
            return;
        // Tags listed in ignoredTags (LruBitmapImageCache, DiskCache) are silenced, as are empty
        // messages.
        if (ignoredTags.contains(tag)) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // 日志级别：1 verbose, 2 debug, 3 info, 4 warn, 5 error
        int logType = 1;
        switch (logType) {
        case 1:
            android.util.Log.v(tag, message);
            break;

        case 2:
            android.util.Log.d(tag, message);
            break;

        case 3:
            android.util.Log.i(tag, message);
            break;

        case 4:
            android.util.Log.w(tag, message);
            break;

        case 5:
            android.util.Log.e(tag, message);
            break;

        default:
            break;
        }
    }
}

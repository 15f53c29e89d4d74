/*
 * Thin wrappers over android.util.Log at four levels, each printing only while debugEnabled is
 * true. The flag is copied from Environment.debugDefault when the class loads, and nothing here
 * changes it.
 */
package com.zenlenix.client.utils;

import com.zenlenix.client.config.Environment;

/**
 * 调试日志工具类，仅在调试开关打开时输出日志。
 */
public final class Log {

    private static boolean debugEnabled = Environment.debugDefault;

    public static void debug(String tag, String msg) {
        if (debugEnabled) {
            android.util.Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (debugEnabled) {
            android.util.Log.i(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (debugEnabled) {
            android.util.Log.w(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (debugEnabled) {
            android.util.Log.e(tag, msg);
        }
    }

}

package com.zenlenix.client.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

/**
 * Every accessor opens the same private preferences file through the application context.
 */
public class PreferenceUtil {
    public static final String CITY_VERSION = "JD_CITY_VERSION";
    public static final String KEY_USER_PHONE = "KEY_USER_PHONE";
    public static final String KEY_USER_REFRESH_TOKEN = "KEY_USER_REFRESH_TOKEN";
    public static final String KEY_USER_TOKEN = "KEY_USER_TOKEN";
    public static final String KEY_USER_ID = "KEY_USER_ID";

    public static final String KEY_USER_INFO_BEAN="user_info_bean";

    public static int getInt2(Context context, String key, int defaultValue) {
        Context appContext = context.getApplicationContext();
        // This file name must be identical in every method, or values written by one will not be
        // visible to the others.
        SharedPreferences sp = appContext.getSharedPreferences("c2b_com.zenlenix.clientreleaseversion_16", Context.MODE_PRIVATE);
        // Reading a key with a type other than the one it was written with throws
        // ClassCastException.
        return sp.getInt(key, defaultValue);
    }

    public static long getLong2(Context context, String key, long defaultValue) {
        Context appContext = context.getApplicationContext();
        SharedPreferences sp = appContext.getSharedPreferences("c2b_com.zenlenix.clientreleaseversion_16", Context.MODE_PRIVATE);
        return sp.getLong(key, defaultValue);
    }

    /**
     * Returns null when the key is missing or holds an empty string. JSON parse errors are not
     * caught.
     */
    public static <T> T getObject(Context context, String key, Class<T> clazz) {
        String string = getString2(context, key, null);
        T t = null;
        if (!TextUtils.isEmpty(string)) {
            t = JSONObject.parseObject(string, clazz);
        }
        return t;
    }

    public static String getString2(Context context, String key, String defaultValue) {
        Context appContext = context.getApplicationContext();
        SharedPreferences sp = appContext.getSharedPreferences("c2b_com.zenlenix.clientreleaseversion_16", Context.MODE_PRIVATE);
        return sp.getString(key, defaultValue);
    }

    /**
     * A null pojo writes null, which removes the key, so getObject returns null afterwards.
     */
    public static <T> void putObject(Context context, String key, T pojo) {
        if (pojo == null) {
            putString2(context, key, null);
        } else {
            String string = JSONObject.toJSONString(pojo);
            putString2(context, key, string);
        }
    }

    public static boolean getBoolean2(Context context, String key, boolean defaultValue) {
        Context appContext = context.getApplicationContext();
        SharedPreferences sp = appContext.getSharedPreferences("c2b_com.zenlenix.clientreleaseversion_16", Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultValue);
    }

    public static void putInt2(Context context, String key, int value) {
        Context appContext = context.getApplicationContext();
        SharedPreferences sp = appContext.getSharedPreferences("c2b_com.zenlenix.clientreleaseversion_16", Context.MODE_PRIVATE);
        // commit writes synchronously, so the value is on disk when this returns, and the calling
        // thread is blocked until then.
        sp.edit().putInt(key, value).commit();
    }

    public static void putLong2(Context context, String key, long value) {
        Context appContext = context.getApplicationContext();
        SharedPreferences sp = appContext.getSharedPreferences("c2b_com.zenlenix.clientreleaseversion_16", Context.MODE_PRIVATE);
        sp.edit().putLong(key, value).commit();
    }

    public static void putString2(Context context, String key, String value) {
        Context appContext = context.getApplicationContext();
        SharedPreferences sp = appContext.getSharedPreferences("c2b_com.zenlenix.clientreleaseversion_16", Context.MODE_PRIVATE);
        sp.edit().putString(key, value).commit();
    }

    public static void putBoolean2(Context context, String key, boolean value) {
        Context appContext = context.getApplicationContext();
        SharedPreferences sp = appContext.getSharedPreferences("c2b_com.zenlenix.clientreleaseversion_16", Context.MODE_PRIVATE);
        sp.edit().putBoolean(key, value).commit();
    }

    /**
     * The un-suffixed names are the ones the program's own code (utils/, the first screens) calls;
     * they read and write the same file as the suffixed ones.
     */
    public static String getString(Context context, String key, String defaultValue) {
        return getString2(context, key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        putString2(context, key, value);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getLong2(context, key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        putLong2(context, key, value);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getInt2(context, key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        putInt2(context, key, value);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getBoolean2(context, key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        putBoolean2(context, key, value);
    }
}

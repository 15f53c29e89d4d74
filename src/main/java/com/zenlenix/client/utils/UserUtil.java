/*
 * Stores the signed-in user's access token, refresh token, user id and phone as strings in
 * preferences through PreferenceUtil, under four fixed keys. Each getter passes "" as its default,
 * and login state is judged only by the access token. saveUser writes three of the four values
 * from a UserInfoModel; the phone is written separately by savePhone. clearUser overwrites all
 * four with "" rather than removing them, and the getters and isLoggedIn treat that the same as a
 * missing value.
 */
package com.zenlenix.client.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zenlenix.client.model.UserInfoModel;
import com.zenlenix.client.util.PreferenceUtil;

public class UserUtil {

    private static final String KEY_USER_TOKEN = "KEY_USER_TOKEN";
    private static final String KEY_USER_PHONE = "KEY_USER_PHONE";
    private static final String KEY_USER_ID = "KEY_USER_ID";
    private static final String KEY_USER_REFRESH_TOKEN = "KEY_USER_REFRESH_TOKEN";

    /**
     * data must be non-null; the access token, which isLoggedIn checks, is written last.
     */
    public static void saveUser(Context context, UserInfoModel data) {
        saveRefreshToken(context, data.getRefreshToken());
        saveUserId(context, data.getUserId());
        saveAccessToken(context, data.getAccessToken());
    }

    public static void saveAccessToken(Context context, String token) {
        PreferenceUtil.putString(context,KEY_USER_TOKEN, token);
    }

    /**
     * 用户是否已登录并保存了token
     */
    public static boolean isLoggedIn(Context context) {
        // An empty string and a missing key both count as logged out.
        return !TextUtils.isEmpty(getAccessToken(context));
    }

    public static String getAccessToken(Context context) {
        return  PreferenceUtil.getString(context, KEY_USER_TOKEN, "");
    }

    /**
     * Returns the same value as getAccessToken; both read KEY_USER_TOKEN.
     */
    public static String getToken(Context context) {
        return getAccessToken(context);
    }

    /**
     * Layer A knows the user by id: the session id it sends is the stored user id, as the
     * screens that pass UserUtil.getUserId() as sessionId do.
     */
    public static String getSessionId(Context context) {
        return getUserId(context);
    }

    public static void savePhone(Context context, String phone) {
        PreferenceUtil.putString(context, KEY_USER_PHONE, phone);
    }

    public static String getPhone(Context context) {
        return  PreferenceUtil.getString(context,KEY_USER_PHONE, "");
    }

    /**
     * No name is stored; the phone number is the name shown.
     */
    public static String getUserName(Context context) {
        return getPhone(context);
    }

    public static void saveUserId(Context context, String userId) {
        PreferenceUtil.putString(context, KEY_USER_ID, userId);
    }

    public static String getUserId(Context context) {
        return PreferenceUtil.getString(context, KEY_USER_ID, "");
    }

    public static void saveRefreshToken(Context context, String refreshToken) {
        PreferenceUtil.putString(context, KEY_USER_REFRESH_TOKEN, refreshToken);
    }

    public static String getRefreshToken(Context context) {
        return PreferenceUtil.getString(context, KEY_USER_REFRESH_TOKEN, "");
    }

    /**
     * Besides emptying the four stored values, this also clears the push registration id through
     * JPushUtil.
     */
    public static void clearUser(Context context) {
        saveRefreshToken(context, "");
        saveUserId(context, "");
        saveAccessToken(context, "");
        savePhone(context, "");
        JPushUtil.clearRegistrationId(context);
    }
}

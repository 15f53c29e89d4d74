package com.zenlenix.client.util;

import android.content.Context;
import android.text.TextUtils;

import com.zenlenix.client.bean.AccountBean;
import com.zenlenix.client.bean.UserInfoBean;
import com.zenlenix.client.bean.result.LoginResult;

/**
 * 用户操作工具类
 */
public class UserUtil {

    public static void saveAccount(Context context, AccountBean bean) {
        PreferenceUtil.putObject(context, "user_account_bean",bean);
    }

    public static void saveUserInfo(Context context, UserInfoBean infoBean) {
        PreferenceUtil.putObject(context, PreferenceUtil.KEY_USER_INFO_BEAN, infoBean);
    }

    /**
     * 保存登录结果: 保存用户ID，token，refresh_token，用户信息，手机号，hx账号密码
     */
    public static void saveLoginResult(Context context, LoginResult loginResult) {
        saveUserInfo(context, loginResult.getUser_info());
        saveRefreshToken(context, loginResult.getRefresh_token());
        savePhone(context, loginResult.getUser_info().getMobile());
        saveUserId(context, loginResult.getUser_id());
        // Login state depends only on this token, so once it is written, isLoggedIn returns true.
        saveToken(context, loginResult.getAccess_token());
        saveHxUserName(context, loginResult.getUser_info().getHx_user());
        saveHxPassword(context, loginResult.getUser_info().getHx_secret());
    }

    /**
     * 保存token
     */
    public static void saveToken(Context context, String token) {
        PreferenceUtil.putString2(context, PreferenceUtil.KEY_USER_TOKEN, token);
    }

    /**
     * 是否已登录
     */
    public static boolean isLoggedIn(Context context) {
        // Logged in means only that a non-empty token is stored. Its validity is not checked.
        return !TextUtils.isEmpty(getToken(context));
    }

    /**
     * 获取token
     */
    public static String getToken(Context context) {
        // Returns an empty string when no token has been stored.
        return PreferenceUtil.getString2(context, PreferenceUtil.KEY_USER_TOKEN, "");
    }

    /**
     * 保存手机号
     */
    public static void savePhone(Context context, String phone) {
        PreferenceUtil.putString2(context, PreferenceUtil.KEY_USER_PHONE, phone);
    }

    /**
     * 获取手机号
     */
    public static String getPhone(Context context) {
        return PreferenceUtil.getString2(context, PreferenceUtil.KEY_USER_PHONE, "");
    }

    /**
     * 保存userId
     */
    public static void saveUserId(Context context, String userId) {
        PreferenceUtil.putString2(context, PreferenceUtil.KEY_USER_ID, userId);
    }

    /**
     * 获取userId
     */
    public static String getUserId(Context context) {
        return PreferenceUtil.getString2(context, PreferenceUtil.KEY_USER_ID, "");
    }

    /**
     * 保存hx账号
     */
    public static void saveHxUserName(Context context, String userName) {
        // The hx keys are literal strings rather than PreferenceUtil constants, so every reader
        // must use the same text.
        PreferenceUtil.putString2(context, "key_hx_user_name", userName);
    }

    /**
     * 保存hx密码
     */
    public static void saveHxPassword(Context context, String password) {
        PreferenceUtil.putString2(context, "key_hx_password", password);
    }

    public static AccountBean getAccount(Context context) {
        // Returns null when no account has been saved.
        return PreferenceUtil.getObject(context, "user_account_bean", AccountBean.class);
    }

    /**
     * 保存refresh_token
     */
    public static void saveRefreshToken(Context context, String refreshToken) {
        PreferenceUtil.putString2(context, PreferenceUtil.KEY_USER_REFRESH_TOKEN, refreshToken);
    }

    /**
     * Writes empty strings instead of removing the keys. The user info and account objects stay
     * stored. isLoggedIn returns false afterwards.
     */
    public static void clearUser(Context context) {
        saveRefreshToken(context, "");
        saveUserId(context, "");
        saveToken(context, "");
        savePhone(context, "");
        saveHxUserName(context,"");
        saveHxPassword(context,"");
    }

}

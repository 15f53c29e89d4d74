/*
 * Static helpers that read display metrics, convert dp to pixels, open the dialer and read the
 * app's version name from the package manager.
 */
package com.zenlenix.client.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 带有常用方法的util
 */
public class Util {

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * density :屏幕密度（0.75 / 1.0 / 1.5）
     * densityDpi:（120 / 160 / 240）
     * 密度比例关系：
     * 120 ：160 ：240 = 0.75 ：1.0 ：1.5 = 3 ：4 ：6
     * 则：px = dp * 密度比例
     */
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds a positive result to the nearest pixel: density
        // 1.5 and dp 5 give 7.5 + 0.5 = 8.0, so 8, where a plain cast of 7.5 would give 7.
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    public static void dialPhone(Context context, String phone) {
        String telUrl = "tel:" + phone;
        // 初始化一个拨号动作
        Intent intent = new Intent("android.intent.action.DIAL");
        // 设置拨打号码的格式
        intent.setData(Uri.parse(telUrl));
        context.startActivity(intent);
    }

    /**
     * Return the application's version name.
     *
     * @return the application's version name
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        // Any exception, including the checked NameNotFoundException from getPackageInfo2, is
        // printed and the method returns "".
        try {
            PackageInfo packageInfo = getPackageInfo2(context);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Flags 0 asks for the basic package info, which includes versionName.
     */
    public static PackageInfo getPackageInfo2(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        return pi;
    }

}

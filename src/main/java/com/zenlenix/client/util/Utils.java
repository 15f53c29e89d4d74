package com.zenlenix.client.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

/**
 * 工具类
 */
public class Utils {

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // Width in pixels for the current orientation.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * Returns an empty string if the package lookup fails. The exception is only logged.
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pi = getPackageInfo2(context);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static PackageInfo getPackageInfo2(Context context) throws PackageManager.NameNotFoundException {
        PackageManager manager = null;
        manager = context.getPackageManager();
        // Flags of 0 request only the basic package info for this app's own package.
        PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
        return info;
    }

}

package com.zenlenix.client.util;

import android.content.Context;

public class CityUtil {

    public static int getCityVersion(Context context) {
        // Returns 2 when no city version has been stored yet.
        return PreferenceUtil.getInt2(context, PreferenceUtil.CITY_VERSION, 2);
    }

    public static void setCityVersion(Context context, int cityVersion) {
        PreferenceUtil.putInt2(context, PreferenceUtil.CITY_VERSION, cityVersion);
    }

}

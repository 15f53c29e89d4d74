package cn.zenlenix.lib_core.utils;

import android.app.Activity;
import android.content.Context;

import com.zenlenix.client.utils.GlobalUtil;
import com.zenlenix.client.utils.Util;

/**
 * Size helpers taking the Context first. The float variants keep the fraction (plus 0.5 for
 * rounding when the caller casts to int).
 */
public class ScreenUtils {

    public static float dip2px(Context context, float dp) {
        return GlobalUtil.dp2px(context, dp);
    }

    public static float dpToPx(Activity activity, int dp) {
        return GlobalUtil.dp2px(activity, dp);
    }

    public static int dpToPxInt(Activity activity, int dp) {
        return Util.dpToPx(activity, dp);
    }
}

package cn.zenlenix.lib_core.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;

import com.zenlenix.client.utils.Util;

/**
 * Size helpers taking the value first and the Context second. All dp conversions round to the
 * nearest pixel.
 */
public class UIUtils {

    public static int dip2px(float dp, Context context) {
        return Util.dpToPx(context, dp);
    }

    public static int dipToPx(int dp, Context context) {
        return Util.dpToPx(context, dp);
    }

    public static int dpToPx(int dp, Context context) {
        return Util.dpToPx(context, dp);
    }

    /**
     * Size of the activity's display in pixels: x is the width, y the height.
     */
    public static Point getScreenSize(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }
}

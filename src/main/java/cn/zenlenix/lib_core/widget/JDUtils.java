package cn.zenlenix.lib_core.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenlenix.client.utils.Util;

import java.security.MessageDigest;
import java.util.UUID;

public class JDUtils {

    private static String deviceId;

    /**
     * An id made from the build properties of the device, so it needs no Context or permission
     * and stays the same across runs on one device.
     */
    public static String getDeviceId() {
        if (deviceId == null) {
            String build = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER
                    + Build.MODEL + Build.PRODUCT + Build.FINGERPRINT;
            deviceId = UUID.nameUUIDFromBytes(build.getBytes()).toString();
        }
        return deviceId;
    }

    /**
     * Request signature: the lower-case hex MD5 of the bytes.
     */
    public static String getSign(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16));
                sb.append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getScreenHeight(Activity activity) {
        return Util.getScreenHeight(activity);
    }

    /**
     * Hides the soft keyboard if the activity's focused view has it open.
     */
    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}

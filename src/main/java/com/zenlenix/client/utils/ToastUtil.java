/*
 * Shows a toast near the bottom of the screen through one Toast object kept for the whole process:
 * the first call creates it, and later calls change its text and duration and show it again.
 */
package com.zenlenix.client.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

	private static Toast toast;

	public static void showShort(Context context, String message) {
		showToast(context, message, Toast.LENGTH_SHORT);
	}

	public static void showLong(Context context, String message) {
		showToast(context, message, Toast.LENGTH_LONG);
	}

	public static void showToast(Context context, String message, int duration) {
		if (context == null) {
			LogUtil.logVerbose("ToastUtil", "context is null");
			return;
		}

		// Reusing one toast lets a new message replace the one on screen instead of queueing
		// behind it; the context from the first call stays bound to it.
		if (toast == null) {
			toast = Toast.makeText(context, message, duration);
		} else {
			toast.setText(message);
			toast.setDuration(duration);
		}
		toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 150);
		toast.show();
	}
}

/*
 * Picks a size from the available memory that ActivityManager reports for the device.
 */
package com.zenlenix.client.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.zenlenix.client.application.MallApplication;

public class MemoryUtil {

	public static int getMemoryTier() {
		ActivityManager actManager = (ActivityManager) MallApplication.getInstance().getSystemService(
				Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
		actManager.getMemoryInfo(memInfo);
		long totalMemory = memInfo.availMem;
		long TWO_TO_POWER_26 = 65L;

		// All three tests compare against the same 65 * (1 << 20) bytes, so only two results
		// occur: 1 << 20 when less memory is available, and 8 << 20 otherwise.
		if ((TWO_TO_POWER_26 * (1 << 20)) > totalMemory) {
			return 1 << 20;
		} else if ((TWO_TO_POWER_26 * (1 << 20)) > totalMemory) {
			return 2 << 20;
		} else if ((TWO_TO_POWER_26 * (1 << 20)) > totalMemory) {
			return 4 << 20;
		} else {
			return 8 << 20;
		}
	}
}

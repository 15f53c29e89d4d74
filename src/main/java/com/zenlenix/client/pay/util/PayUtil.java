/*
 * Decides whether WeChat Pay can be used on this device.
 */
package com.zenlenix.client.pay.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.openapi.IWXAPI;

public class PayUtil {
	
	/**
	 * 检查微信支付是否可用。如果可用，返回true，否则返回false
	 * 
	 * @param context
	 * @param msgApi
	 */
	public static boolean checkWXpayEnable(Context context, IWXAPI msgApi) {
		boolean isPaySupported = false;
			
		// A null msgApi, a missing app or an unsupported API returns false without touching the
		// PackageManager.
		if (msgApi != null && msgApi.isWXAppInstalled()
				&& msgApi.isWXAppSupportAPI()) {
			PackageManager pm = context.getPackageManager();
			try {
				// The package must also be found and enabled; a NameNotFoundException is printed
				// and the result stays false.
				PackageInfo info = pm.getPackageInfo("com.tencent.mm", 0);
				if (info.applicationInfo.enabled) {
					isPaySupported = true;
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}

		return isPaySupported;
	}
}

/*
 * Each time a broadcast arrives, creates a WeChat API handle without an app id and registers
 * PayConstants.APP_ID through it.
 */
package com.zenlenix.client.pay.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		final IWXAPI wxApi = WXAPIFactory.createWXAPI(context, null);
		wxApi.registerApp(com.zenlenix.client.pay.util.PayConstants.APP_ID);
	}
}

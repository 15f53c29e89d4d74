/*
 * Holds two payment type codes and the app id registered with the WeChat API.
 */
package com.zenlenix.client.pay.util;

public class PayConstants {
	
	public static final int TYPE_PAY_C2B_RECHARGE = 4;  
	public static final int TYPE_PAY_C2B_BAOFEI = 5;
	
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
}

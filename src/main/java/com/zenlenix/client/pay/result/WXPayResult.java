/*
 * Wraps one WXPayDataResult in a mutable holder with a getter and setter.
 */
package com.zenlenix.client.pay.result;

/**
 * 微信支付平台
 */
public class WXPayResult{
	WXPayDataResult result;

	public WXPayDataResult getResult() {
		return result;
	}

	public void setResult(WXPayDataResult result) {
		this.result = result;
	}
	
}

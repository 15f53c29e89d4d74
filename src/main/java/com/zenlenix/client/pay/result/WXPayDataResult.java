/*
 * Holds the WeChat prepay data returned by the server, with fastjson mapping each snake_case JSON
 * key named in @JSONField onto a String field. WXPayFragment copies appid, mch_id, prepay_id,
 * package, nonce_str and timestamp into a PayReq and uses client_sign as the request signature;
 * every value, timestamp included, stays a String exactly as received.
 */
package com.zenlenix.client.pay.result;

import com.alibaba.fastjson.annotation.JSONField;

public class WXPayDataResult {
	@JSONField(name = "appid") 
	private String appId;
	/**
	 * Signature supplied by the server for the client request; WXPayFragment sends it unchanged as
	 * PayReq.sign.
	 */
	@JSONField(name = "client_sign") 
	private String clientSign;
	/**
	 * Filled from mch_id; WXPayFragment passes it on as the PayReq partnerId.
	 */
	@JSONField(name = "mch_id") 
	private String mcgId;
	@JSONField(name = "nonce_str") 
	private String nonce;
	/**
	 * The JSON key is package, a Java keyword, so the field is named packageValue.
	 */
	@JSONField(name = "package") 
	private String packageValue;
	@JSONField(name = "prepay_id") 
	private String prepayId;
	@JSONField(name = "result_code") 
	private String resultCode;
	@JSONField(name = "return_code")
	private String returnCode;
	@JSONField(name = "return_msg")
	private String returnMSG;
	@JSONField(name = "sign")
	private String sign;
	/**
	 * Stays text; WXPayFragment assigns it directly to PayReq.timeStamp.
	 */
	@JSONField(name = "timestamp")
	private String Timestamp;
	@JSONField(name = "trade_type")
	private String tradeType;
	
	public String getAppId() {
		return appId;
	}
	public String getClientSign() {
		return clientSign;
	}
	public String getMcgId() {
		return mcgId;
	}
	public String getNonce() {
		return nonce;
	}
	public String getPackageValue() {
		return packageValue;
	}
	public String getPrepayId() {
		return prepayId;
	}
	public String getResultCode() {
		return resultCode;
	}
	public String getReturnCode() {
		return returnCode;
	}
	public String getReturnMSG() {
		return returnMSG;
	}
	public String getSign() {
		return sign;
	}
	public String getTimestamp() {
		return Timestamp;
	}
	public String getTradeType() {
		return tradeType;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public void setClientSign(String clientSign) {
		this.clientSign = clientSign;
	}
	public void setMcgId(String mcgId) {
		this.mcgId = mcgId;
	}
	public void setNonce(String nonce) {
		this.nonce = nonce;
	}
	public void setPackageValue(String packageValue) {
		this.packageValue = packageValue;
	}
	public void setPrepayId(String prepayId) {
		this.prepayId = prepayId;
	}
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}
	public void setReturnMSG(String returnMSG) {
		this.returnMSG = returnMSG;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public void setTimestamp(String timestamp) {
		Timestamp = timestamp;
	}
	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}
	
	
	
}

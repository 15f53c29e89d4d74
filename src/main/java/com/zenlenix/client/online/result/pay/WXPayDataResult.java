/*
 * Holds the WeChat Pay order data that WXPayResult carries in its result field, with one String
 * per snake_case key. Every field is bound through JSONField, so the Java names may differ from
 * the keys. Values are stored exactly as sent, with no parsing or checks; timestamp, for example,
 * stays a String.
 */
package com.zenlenix.client.online.result.pay;

import com.alibaba.fastjson.annotation.JSONField;

public class WXPayDataResult {
    @JSONField(name = "client_sign")
    private String clientSign;
    /**
     * mcgId is bound to the key mch_id, and its getter and setter keep the mcgId spelling.
     */
    @JSONField(name = "mch_id")
    private String mcgId;
    @JSONField(name = "nonce_str")
    private String nonce;
    /**
     * package is a reserved word in Java, so the value of the key package is held in packageValue.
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
    /**
     * sign and client_sign are kept as two separate values, and nothing here compares them or
     * derives one from the other.
     */
    @JSONField(name = "sign")
    private String sign;
    @JSONField(name = "appid")
    private String appId;
    @JSONField(name = "trade_type")
    private String tradeType;
    /**
     * The field name starts with a capital letter, so the setter assigns it without this; the JSON
     * key is still timestamp through the annotation.
     */
    @JSONField(name = "timestamp")
    private String Timestamp;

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

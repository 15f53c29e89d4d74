/*
 * Carries the four values of a web payment request as a Serializable bean with plain getters and
 * setters and no validation.
 */
package com.zenlenix.client.bean;

import java.io.Serializable;

public class WebPayBean implements Serializable {

    /**
     * order_id : 订单号
     * payType : 支付方式
     * success : 支付成功回调地址
     * failed : 支付失败回调
     */

    private String order_id;
    /**
     * payType is an int, so an unset bean reports 0, while success and failed are Strings that
     * stay null until they are set.
     */
    private int payType;
    private String success;
    private String failed;

    public String getFailed() {
        return failed;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getPayType() {
        return payType;
    }

    public String getSuccess() {
        return success;
    }

    public void setFailed(String failed) {
        this.failed = failed;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}

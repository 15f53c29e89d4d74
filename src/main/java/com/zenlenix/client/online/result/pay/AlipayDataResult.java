package com.zenlenix.client.online.result.pay;

/**
 * Alipay payload: the complete signed order string handed to PayTask.pay(). JSON key "orderInfo".
 */
public class AlipayDataResult {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}

/*
 * Holds the extras of one push message as plain properties: the message type, the order it
 * concerns (id, type and status) and a target url. Nothing here checks the values, so a missing
 * key leaves its string null.
 */
package com.zenlenix.client.model;

import java.io.Serializable;

/**
 * JPush extras of the test-drive app, parsed with fastjson (snake_case keys such as message_type
 * bind too). messageType is "order_list", "order_detail" or "activity"; orderStatus follows the
 * order flow 1..7.
 */
public class PushBean implements Serializable {

    private String messageType;
    private String orderId;
    private String orderType;
    /**
     * Because this is a primitive int, a missing status reads as 0, which is outside the 1..7
     * order flow.
     */
    private int orderStatus;
    private String targetUrl;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    @Override
    public String toString() {
        // targetUrl is not part of this text.
        return "PushBean{" +
                "messageType='" + messageType + '\'' +
                ", orderId='" + orderId + '\'' +
                ", orderType='" + orderType + '\'' +
                ", orderStatus=" + orderStatus +
                '}';
    }
}

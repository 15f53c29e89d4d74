package com.zenlenix.client.bean;

import java.io.Serializable;

/**
 * The data JSON of a type 3 push: the buy order to open.
 */
public class BuyOrderListPushBean implements Serializable {

    private String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}

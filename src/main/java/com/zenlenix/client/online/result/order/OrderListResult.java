/*
 * Holds the order list response: it extends ListResult and keeps the OrderListResultModel in a
 * field named result. With no JSONField annotation, that field is matched to the JSON key by its
 * own name.
 */
package com.zenlenix.client.online.result.order;

import com.zenlenix.client.model.order.OrderListResultModel;
import com.zenlenix.client.online.result.ListResult;

public class OrderListResult extends ListResult {
    private OrderListResultModel result;

    public OrderListResultModel getResult() {
        return result;
    }

    public void setResult(OrderListResultModel result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "OrderListResult{" +
                "result=" + result +
                '}';
    }
}

/*
 * Holds the order detail response: the BaseResult fields plus one OrderDetailModel in result,
 * matched by field name since it carries no annotation. toString shows only that nested model.
 */
package com.zenlenix.client.online.result.order.detail;

import com.zenlenix.client.model.order.detail.OrderDetailModel;
import com.zenlenix.client.online.result.BaseResult;

public class OrderDetailResult extends BaseResult {
    private OrderDetailModel result;

    public OrderDetailModel getResult() {
        return result;
    }

    public void setResult(OrderDetailModel result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "OrderDetailResult{" +
                "result=" + result.toString() +
                '}';
    }
}

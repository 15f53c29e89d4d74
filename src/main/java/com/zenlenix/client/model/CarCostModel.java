package com.zenlenix.client.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * The "cost" of a vehicle line: the start price of a home test drive, in fen.
 */
public class CarCostModel implements Serializable {

    @JSONField(name = "start_price")
    private int startPrice;

    public int getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(int startPrice) {
        this.startPrice = startPrice;
    }

    @Override
    public String toString() {
        return "CarCostModel{" +
                "startPrice=" + startPrice +
                '}';
    }
}

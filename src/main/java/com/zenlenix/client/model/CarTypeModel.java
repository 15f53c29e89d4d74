package com.zenlenix.client.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One vehicle line, with its sub-brand (as {@link com.zenlenix.client.bean.CarTypeModel}) and its cost.
 */
public class CarTypeModel extends com.zenlenix.client.bean.CarTypeModel {

    @JSONField(name = "cost")
    private CarCostModel carCost;

    public CarCostModel getCarCost() {
        return carCost;
    }

    public void setCarCost( CarCostModel carCost ) {
        this.carCost = carCost;
    }

    @Override
    public String toString() {
        return super.toString() + ", carCost=" + carCost;
    }
}

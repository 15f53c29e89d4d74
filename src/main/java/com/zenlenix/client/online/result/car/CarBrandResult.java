/*
 * Uses the same BaseResult envelope as the brand list response, but here the JSON key result holds
 * a single CarBrandModel instead of a page of brands.
 */
package com.zenlenix.client.online.result.car;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenlenix.client.model.CarBrandModel;
import com.zenlenix.client.online.result.BaseResult;

public class CarBrandResult extends BaseResult {

    @JSONField(name = "result")
    private CarBrandModel carBrandModel;

    public CarBrandModel getCarBrandModel() {
        return carBrandModel;
    }

    public void setCarBrandModel(CarBrandModel carBrandModel) {
        this.carBrandModel = carBrandModel;
    }

}

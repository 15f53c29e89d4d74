/*
 * Adds to the shared BaseResult fields the brand page found under the JSON key result, so the
 * brands themselves are reached through getCarBrandData().getCarBramdList().
 */
package com.zenlenix.client.online.result.car;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenlenix.client.online.result.BaseResult;

public class CarBrandListResult extends BaseResult {

    @JSONField(name = "result")
    private CarBrandDataResult carBrandData;

    public CarBrandDataResult getCarBrandData() {
        return carBrandData;
    }

    public void setCarBrandData(CarBrandDataResult carBrandData) {
        this.carBrandData = carBrandData;
    }
}

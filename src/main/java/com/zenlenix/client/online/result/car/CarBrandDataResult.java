/*
 * Holds one page of car brands that fastjson fills from a JSON object with the keys list, limit
 * and offset. The JSONField names, not the Java field names, decide which key fills which field.
 */
package com.zenlenix.client.online.result.car;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenlenix.client.model.CarBrandModel;

import java.util.List;

public class CarBrandDataResult {
    @JSONField(name = "list")
    private List<CarBrandModel> carBramdList;
    /**
     * limit and offset are stored exactly as sent, and nothing here checks their range.
     */
    @JSONField(name = "limit")
    private int limit;
    @JSONField(name = "offset")
    private int offset;

    public List<CarBrandModel> getCarBramdList() {
        return carBramdList;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setCarBramdList(List<CarBrandModel> carBramdList) {
        this.carBramdList = carBramdList;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}

/*
 * Wraps one response that holds a list of CarBrandModel brands under the JSON key list, together
 * with limit and offset values.
 */
package com.zenlenix.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class CarBrandDataResult implements Serializable {
    /**
     * The field name differs from the key, so this JSONField name is what fills carBramdList from
     * list.
     */
    @JSONField(name = "list")
    private List<CarBrandModel> carBramdList;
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

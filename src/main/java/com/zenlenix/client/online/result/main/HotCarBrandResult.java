/*
 * Holds the hot brand block of the home page, parsed from the keys hot_brand_list and has_more.
 */
package com.zenlenix.client.online.result.main;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenlenix.client.model.CarBrandModel;

import java.util.List;

public class HotCarBrandResult {
    @JSONField(name = "hot_brand_list")
    private List<CarBrandModel> carBrandList;
    /**
     * The accessors for this flag are isMoreBrand() and setMoreBrand(), and the JSON key has_more
     * is tied to it through the annotation.
     */
    @JSONField(name = "has_more")
    private boolean isMoreBrand;

    public List<CarBrandModel> getCarBrandList() {
        return carBrandList;
    }

    public boolean isMoreBrand() {
        return isMoreBrand;
    }

    public void setCarBrandList(List<CarBrandModel> carBrandList) {
        this.carBrandList = carBrandList;
    }

    public void setMoreBrand(boolean moreBrand) {
        isMoreBrand = moreBrand;
    }
}

/*
 * Groups one brand with a list of BrandDetailItemResult entries, each pairing a sub-brand with a
 * vehicle line.
 */
package com.zenlenix.client.bean.result;

import com.zenlenix.client.bean.VehicleBrandBean;

import java.io.Serializable;
import java.util.ArrayList;

public class BrandDetailResult implements Serializable{
    private VehicleBrandBean brand;
    /**
     * getList returns this same list object, so a caller that edits it also changes this result.
     */
    private ArrayList<BrandDetailItemResult> list;

    public VehicleBrandBean getBrand() {
        return brand;
    }

    public ArrayList<BrandDetailItemResult> getList() {
        return list;
    }

    public void setBrand(VehicleBrandBean brand) {
        this.brand = brand;
    }

    public void setList(ArrayList<BrandDetailItemResult> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Printing the list calls toString on every entry, so the output nests each
        // BrandDetailItemResult's own text.
        return "BrandDetailResult{" +
                "brand=" + brand +
                ", list=" + list +
                '}';
    }
}

/*
 * Pairs a sub-brand with a vehicle line as one entry of the list that BrandDetailResult holds; the
 * accessors only store and return references.
 */
package com.zenlenix.client.bean.result;

import com.zenlenix.client.bean.VehicleBrandBean;
import com.zenlenix.client.bean.VehicleLineBean;

import java.io.Serializable;

public class BrandDetailItemResult implements Serializable{
    private VehicleBrandBean sub_brand;
    private VehicleLineBean vehicle_line;

    public VehicleBrandBean getSub_brand() {
        return sub_brand;
    }

    public VehicleLineBean getVehicle_line() {
        return vehicle_line;
    }

    public void setSub_brand(VehicleBrandBean sub_brand) {
        this.sub_brand = sub_brand;
    }

    public void setVehicle_line(VehicleLineBean vehicle_line) {
        this.vehicle_line = vehicle_line;
    }

    @Override
    public String toString() {
        // Prints vehicle_line before sub_brand; string concatenation turns a null field into the
        // text null rather than throwing.
        return "BrandDetailResult{" +
                "vehicle_line=" + vehicle_line +
                ", sub_brand=" + sub_brand +
                '}';
    }
}

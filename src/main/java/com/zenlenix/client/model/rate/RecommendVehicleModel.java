/*
 * Describes one recommended vehicle line as fastjson reads it from snake_case JSON keys: line id,
 * name and icon, brand id and name, sub-brand name, and a cost model. Values are kept as the
 * strings received, with no parsing or checks. Any field is null when its key is missing from the
 * JSON.
 */
package com.zenlenix.client.model.rate;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenlenix.client.model.CarCostModel;

import java.io.Serializable;

public class RecommendVehicleModel implements Serializable {

    /**
     * A fixed version id for Java serialization of this model.
     */
    private static final long serialVersionUID = 8235033333199178501L;

    @JSONField(name = "vehicle_line_id")
    private String vehicleLineId;

    @JSONField(name = "vehicle_line_name")
    private String vehicleLineName;

    @JSONField(name = "vehicle_line_icon")
    private String vehicleLineIcon;

    @JSONField(name = "vehicle_brand_id")
    private String vehicleBrandId;

    @JSONField(name = "vehicle_brand_name")
    private String vehicleBrandName;

    /**
     * Unlike the other brand keys, this key has no underscore between "sub" and "brand". Changing
     * it to match them would stop the value from binding.
     */
    @JSONField(name = "subbrand_name")
    private String subBrandName;

    /**
     * This field has no JSONField name, so fastjson binds it to the key "cost", taken from the
     * property name.
     */
    private CarCostModel cost;

    public CarCostModel getCost() {
        return cost;
    }

    public String getSubBrandName() {
        return subBrandName;
    }

    public String getVehicleBrandId() {
        return vehicleBrandId;
    }

    public String getVehicleBrandName() {
        return vehicleBrandName;
    }

    public String getVehicleLineIcon() {
        return vehicleLineIcon;
    }

    public String getVehicleLineId() {
        return vehicleLineId;
    }

    public String getVehicleLineName() {
        return vehicleLineName;
    }

    public void setCost(CarCostModel cost) {
        this.cost = cost;
    }

    public void setSubBrandName(String subBrandName) {
        this.subBrandName = subBrandName;
    }

    public void setVehicleBrandId(String vehicleBrandId) {
        this.vehicleBrandId = vehicleBrandId;
    }

    public void setVehicleBrandName(String vehicleBrandName) {
        this.vehicleBrandName = vehicleBrandName;
    }

    public void setVehicleLineIcon(String vehicleLineIcon) {
        this.vehicleLineIcon = vehicleLineIcon;
    }

    public void setVehicleLineId(String vehicleLineId) {
        this.vehicleLineId = vehicleLineId;
    }

    public void setVehicleLineName(String vehicleLineName) {
        this.vehicleLineName = vehicleLineName;
    }

    @Override
    public String toString() {
        // Builds a debug string: string fields are wrapped in single quotes, and the cost model is
        // printed through its own toString.
        return "RecommendVehicleModel{" +
                "vehicleLineId='" + vehicleLineId + '\'' +
                ", vehicleLineName='" + vehicleLineName + '\'' +
                ", vehicleLineIcon='" + vehicleLineIcon + '\'' +
                ", vehicleBrandId='" + vehicleBrandId + '\'' +
                ", vehicleBrandName='" + vehicleBrandName + '\'' +
                ", cost=" + cost +
                '}';
    }
}

/*
 * Describes the vehicle line attached to an order detail: its id, name, icon, brand, a list of
 * description lines and a nested fare object of type CarCostModel, all filled by fastjson. Except
 * vehicleLineId, which defaults to 0, each field is null when its key is absent. That includes the
 * description list, so callers iterating it must check for null first.
 */
package com.zenlenix.client.model.order.detail;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenlenix.client.model.CarCostModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * *************************************************************
 * 描述： 订单下单中的车型信息
 */
public class OrderDetailVehicleLineModel implements Serializable {
    /**
     * Changing this number makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 2386359165099781800L;
    /**
     * This field has no JSONField annotation, so fastjson binds it from the key cost under its
     * property name. For Java serialization of this class to succeed while cost is non-null,
     * CarCostModel must itself be Serializable; otherwise writeObject throws
     * NotSerializableException.
     */
    private CarCostModel cost;                                          //服务器下发的费用数据
    @JSONField(name = "subbrand_name")
    private String subBrandName;                                        //车辆品牌名称
    /**
     * A JSON array of strings becomes this ArrayList, keeping the order of the payload.
     */
    @JSONField(name = "vehicle_line_desc")
    private ArrayList<String> vehicleLineDesc;                          //车辆规格描述
    @JSONField(name = "vehicle_line_icon")
    private String vehicleLineIcon;                                     //车辆规格图片地址
    /**
     * An int here, while OrderListItemModel keeps the same vehicle_line_id key as a String.
     */
    @JSONField(name = "vehicle_line_id")
    private int vehicleLineId;                                          //车辆规格ID
    @JSONField(name = "vehicle_line_name")
    private String vehicleLineName;                                     //车辆规格名称

    public OrderDetailVehicleLineModel() {
    }

    public CarCostModel getCost() {
        return cost;
    }

    public String getSubBrandName() {
        return subBrandName;
    }

    public ArrayList<String> getVehicleLineDesc() {
        return vehicleLineDesc;
    }

    public String getVehicleLineIcon() {
        return vehicleLineIcon;
    }

    public int getVehicleLineId() {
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

    public void setVehicleLineDesc(ArrayList<String> vehicleLineDesc) {
        this.vehicleLineDesc = vehicleLineDesc;
    }

    public void setVehicleLineIcon(String vehicleLineIcon) {
        this.vehicleLineIcon = vehicleLineIcon;
    }

    public void setVehicleLineId(int vehicleLineId) {
        this.vehicleLineId = vehicleLineId;
    }

    public void setVehicleLineName(String vehicleLineName) {
        this.vehicleLineName = vehicleLineName;
    }

    @Override
    public String toString() {
        // Prints the description list in ArrayList's own bracketed form and the cost through
        // CarCostModel's toString. A null for either prints as null.
        return "OrderDetailVehicleLineModel{" +
                "vehicleLineId=" + vehicleLineId +
                ", vehicleLineName='" + vehicleLineName + '\'' +
                ", vehicleLineIcon='" + vehicleLineIcon + '\'' +
                ", vehicleLineDesc=" + vehicleLineDesc +
                ", subBrandName='" + subBrandName + '\'' +
                ", cost=" + cost +
                '}';
    }
}

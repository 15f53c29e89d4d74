/*
 * Holds the driver and vehicle details attached to an order detail, which fastjson binds from
 * annotated JSON keys into plain fields. Only driverId is numeric and defaults to 0 when absent.
 * The other seven fields are Strings that stay null when absent. OrderDetailModel reaches this
 * object through its driver field.
 */
package com.zenlenix.client.model.order.detail;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * *************************************************************
 * 描述： 订单详情中的驾驶员信息
 */
public class OrderDetailDriverModel implements Serializable {
    private static final long serialVersionUID = -5988016743668661973L;
    @JSONField(name = "driver_icon")
    private String driverIcon;        //驾驶员头像
    /**
     * An int that defaults to 0 when driver_id is missing, so a 0 cannot be told apart from an
     * absent driver.
     */
    @JSONField(name = "driver_id")
    private int driverId;             //驾驶员ID
    /**
     * The field name and the JSON key both use the spelling driver_lever as written. The
     * annotation must keep that exact key for the value to bind.
     */
    @JSONField(name = "driver_lever")
    private String driverLever;       //驾驶员等级
    @JSONField(name = "driver_mobile")
    private String driverMobile;      //驾驶员手机号码
    @JSONField(name = "driver_name")
    private String driverName;        //驾驶员姓名
    @JSONField(name = "vehicle_color")
    private String vehicleColor;      //车辆颜色
    @JSONField(name = "vehicle_id")
    private String vehicleId;         //车辆ID
    @JSONField(name = "vehicle_number")
    private String vehicleNumber;     //车辆牌照

    /**
     * Empty constructor for fastjson. All String fields start null and driverId starts at 0.
     */
    public OrderDetailDriverModel() {
    }

    public String getDriverIcon() {
        return driverIcon;
    }

    public int getDriverId() {
        return driverId;
    }

    public String getDriverLever() {
        return driverLever;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setDriverIcon(String driverIcon) {
        this.driverIcon = driverIcon;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public void setDriverLever(String driverLever) {
        this.driverLever = driverLever;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    @Override
    public String toString() {
        // Prints every field, including the driver's name and mobile number, so any log that
        // records this object records those values too.
        return "OrderDetailDriverModel{" +
                "driverId=" + driverId +
                ", driverName='" + driverName + '\'' +
                ", driverMobile='" + driverMobile + '\'' +
                ", driverLever='" + driverLever + '\'' +
                ", vehicleId='" + vehicleId + '\'' +
                ", vehicleNumber='" + vehicleNumber + '\'' +
                ", vehicleColor='" + vehicleColor + '\'' +
                ", driverIcon='" + driverIcon + '\'' +
                '}';
    }
}

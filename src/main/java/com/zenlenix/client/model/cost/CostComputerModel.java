/*
 * Holds one fare rule as the server sends it in JSON. fastjson creates the object and fills each
 * String field from its annotated key, and callers read the values back through the getters. Every
 * value stays a String, prices and distances included, so callers must parse before doing any
 * arithmetic. A key missing from the JSON leaves its field null, and the class computes nothing of
 * its own.
 */
package com.zenlenix.client.model.cost;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * *************************************************************
 * 描述： 费用计算实体类
 */
public class CostComputerModel implements Serializable {
    /**
     * Fixed version for Java serialization. Changing it makes instances serialized under the old
     * value fail to deserialize with an InvalidClassException. Keeping it fixed lets fields be
     * added compatibly.
     */
    private static final long serialVersionUID = -988002083290541554L;
    /**
     * The JSON key differs from the Java name: the payload's start_price lands in basePrice.
     * Renaming the field does not affect parsing, but editing the annotation's name does.
     */
    @JSONField(name = "start_price")
    private String basePrice;           //起步价
    /**
     * This field has no JSONField annotation, so fastjson binds it under its own property name,
     * basePriceDesc. It stays null if the payload has no such key.
     */
    private String basePriceDesc;
    @JSONField(name = "city_id")
    private String cityId;              //所在城市
    @JSONField(name = "id")
    private String id;                  //费用规则id
    @JSONField(name = "init_distance")
    private String initMile;            //里程超时数
    @JSONField(name = "init_duration")
    private String initTime;            //时间超时数
    @JSONField(name = "dist_price")
    private String milePrice;           //里程费用
    @JSONField(name = "time_price")
    private String timePrice;           //时间费用
    @JSONField(name = "icon")
    private String vehicleIcon;         //车辆图标
    @JSONField(name = "name")
    private String vehicleName;         //车辆名字
    @JSONField(name = "vehicle_type_id")
    private String vehicleTypeId;       //车辆级别ID

    /**
     * Explicit no-argument constructor that fastjson can use to create an empty instance before
     * the setters fill it. Every field starts null.
     */
    public CostComputerModel() {
    }

    public String getBasePrice() {
        return basePrice;
    }

    public String getBasePriceDesc() {
        return basePriceDesc;
    }

    public String getCityId() {
        return cityId;
    }

    public String getId() {
        return id;
    }

    public String getInitMile() {
        return initMile;
    }

    public String getInitTime() {
        return initTime;
    }

    public String getMilePrice() {
        return milePrice;
    }

    public String getTimePrice() {
        return timePrice;
    }

    public String getVehicleIcon() {
        return vehicleIcon;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public void setBasePriceDesc(String basePriceDesc) {
        this.basePriceDesc = basePriceDesc;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitMile(String initMile) {
        this.initMile = initMile;
    }

    public void setInitTime(String initTime) {
        this.initTime = initTime;
    }

    public void setMilePrice(String milePrice) {
        this.milePrice = milePrice;
    }

    public void setTimePrice(String timePrice) {
        this.timePrice = timePrice;
    }

    public void setVehicleIcon(String vehicleIcon) {
        this.vehicleIcon = vehicleIcon;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    @Override
    public String toString() {
        // Prints all eleven fields for logging, each value in single quotes. A null field prints
        // as 'null', which looks the same as the literal text null.
        return "CostComputerModel{" +
                "id='" + id + '\'' +
                ", vehicleTypeId='" + vehicleTypeId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", vehicleName='" + vehicleName + '\'' +
                ", basePrice='" + basePrice + '\'' +
                ", basePriceDesc='" + basePriceDesc + '\'' +
                ", timePrice='" + timePrice + '\'' +
                ", milePrice='" + milePrice + '\'' +
                ", vehicleIcon='" + vehicleIcon + '\'' +
                ", initTime='" + initTime + '\'' +
                ", initMile='" + initMile + '\'' +
                '}';
    }
}

/*
 * Top-level order detail that fastjson builds from the server's JSON. The cost, driver, order and
 * vehicle_line objects are parsed into their own model classes, alongside a plain message string.
 * Each nested part is null when its key is absent, so callers must check it before drilling in,
 * for example before calling getCost().getNeedPay().
 */
package com.zenlenix.client.model.order.detail;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * *************************************************************
 * 描述： 订单详情的实体
 */
public class OrderDetailModel implements Serializable {
    private static final long serialVersionUID = -4451524521722004993L;
    @JSONField(name = "cost")
    private OrderDetailCostModel cost;              //费用
    @JSONField(name = "driver")
    private OrderDetailDriverModel driver;          //驾驶员
    @JSONField(name = "message")
    private String message;                         //服务器返回提示语
    @JSONField(name = "order")
    private OrderDetailOrderInfoModel order;        //订单信息
    /**
     * The snake_case key vehicle_line maps to vehicleLine. The other four keys match their field
     * names exactly.
     */
    @JSONField(name = "vehicle_line")
    private OrderDetailVehicleLineModel vehicleLine;//车辆信息

    public OrderDetailModel() {
    }

    public OrderDetailCostModel getCost() {
        return cost;
    }

    public OrderDetailDriverModel getDriver() {
        return driver;
    }

    public String getMessage() {
        return message;
    }

    public OrderDetailOrderInfoModel getOrder() {
        return order;
    }

    public OrderDetailVehicleLineModel getVehicleLine() {
        return vehicleLine;
    }

    public void setCost(OrderDetailCostModel cost) {
        this.cost = cost;
    }

    public void setDriver(OrderDetailDriverModel driver) {
        this.driver = driver;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrder(OrderDetailOrderInfoModel order) {
        this.order = order;
    }

    public void setVehicleLine(OrderDetailVehicleLineModel vehicleLine) {
        this.vehicleLine = vehicleLine;
    }

    @Override
    public String toString() {
        // Nested models print through their own toString, and an absent part prints as null.
        return "OrderDetailModel{" +
                "message='" + message + '\'' +
                ", cost=" + cost +
                ", vehicleLine=" + vehicleLine +
                ", driver=" + driver +
                ", order=" + order +
                '}';
    }
}

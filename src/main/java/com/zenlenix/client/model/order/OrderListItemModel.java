/*
 * Describes one row of the order list, parsed by fastjson from the server's JSON into one String
 * field per annotated key. Coordinates, the order type and the status codes are all kept as text,
 * so comparisons must be against strings and any numeric use needs parsing first. A key absent
 * from the payload leaves its field null. Rows are collected into the list held by
 * OrderListResultModel. The class is Serializable but declares no serialVersionUID, so the JVM
 * derives one from the class structure. Adding, removing or retyping a member changes that value
 * and stops earlier serialized rows from deserializing.
 */
package com.zenlenix.client.model.order;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * *************************************************************
 * 描述： 订单列表中ListView显示的子项目Model
 */
public class OrderListItemModel implements Serializable {
    @JSONField(name = "end_address")
    private String endAddress;                      //终点地址
    /**
     * Coordinates arrive as text in end_lat and end_lng, and the start pair works the same way.
     * Double.parseDouble throws on null or empty text, so check before converting.
     */
    @JSONField(name = "end_lat")
    private String endLat;                          //终点纬度
    @JSONField(name = "end_lng")
    private String endLng;                          //终点经度
    /**
     * Order id kept as text, while OrderDetailOrderInfoModel binds the same id key into an int
     * named orderId. Passing an id from a list row to code expecting the detail's type needs a
     * conversion.
     */
    @JSONField(name = "id")
    private String id;                              //订单ID
    @JSONField(name = "refund_status")
    private String refundStatus;                    //退款状态
    @JSONField(name = "start_address")
    private String startAddress;                    //起点地址
    @JSONField(name = "start_lat")
    private String startLat;                        //起点纬度
    @JSONField(name = "start_lng")
    private String startLng;                        //起点经度
    /**
     * The start_price key feeds this field. CostComputerModel binds the same key to basePrice, and
     * OrderDetailCostModel binds it to an int startPrice. Only the annotation key ties each field
     * to the payload.
     */
    @JSONField(name = "start_price")
    private String startPrice;                      //权益金
    @JSONField(name = "status")
    private String status;                          //订单状态
    @JSONField(name = "subbrand_name")
    private String subBrandName;                    //车辆品牌
    @JSONField(name = "sub_status")
    private String subStatus;                       //订单子状态
    @JSONField(name = "time")
    private String time;                            //时间
    /**
     * Because this is a String, checks must compare with "1" or "2" using equals, not ==. It is
     * not comparable with the int type held by OrderDetailOrderInfoModel.
     */
    @JSONField(name = "type")
    private String type;                            //订单类型{1：即时单，2：预约单}
    /**
     * The vehicle_line_icon key feeds a field named typeIconURL, so callers reach it through
     * getTypeIconURL.
     */
    @JSONField(name = "vehicle_line_icon")
    private String typeIconURL;                     //车辆品牌图标
    @JSONField(name = "vehicle_line_id")
    private String vehicleLineId;                   //规格ID
    @JSONField(name = "vehicle_line_name")
    private String vehicleLineName;                 //规格名字

    /**
     * No-argument constructor for building an empty row. Every field stays null until a setter or
     * fastjson fills it.
     */
    public OrderListItemModel() {
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getEndLat() {
        return endLat;
    }

    public String getEndLng() {
        return endLng;
    }

    public String getId() {
        return id;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getStartLat() {
        return startLat;
    }

    public String getStartLng() {
        return startLng;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public String getStatus() {
        return status;
    }

    public String getSubBrandName() {
        return subBrandName;
    }

    public String getSubStatus() {
        return subStatus;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getTypeIconURL() {
        return typeIconURL;
    }

    public String getVehicleLineId() {
        return vehicleLineId;
    }

    public String getVehicleLineName() {
        return vehicleLineName;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public void setEndLng(String endLng) {
        this.endLng = endLng;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public void setStartLng(String startLng) {
        this.startLng = startLng;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubBrandName(String subBrandName) {
        this.subBrandName = subBrandName;
    }

    public void setSubStatus(String subStatus) {
        this.subStatus = subStatus;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeIconURL(String typeIconURL) {
        this.typeIconURL = typeIconURL;
    }

    public void setVehicleLineId(String vehicleLineId) {
        this.vehicleLineId = vehicleLineId;
    }

    public void setVehicleLineName(String vehicleLineName) {
        this.vehicleLineName = vehicleLineName;
    }

    @Override
    public String toString() {
        // Prints all seventeen fields with their values in single quotes. A null shows as 'null',
        // the same as the literal text null.
        return "OrderListItemModel{" +
                "id='" + id + '\'' +
                ", vehicleLineId='" + vehicleLineId + '\'' +
                ", vehicleLineName='" + vehicleLineName + '\'' +
                ", subBrandName='" + subBrandName + '\'' +
                ", time='" + time + '\'' +
                ", startAddress='" + startAddress + '\'' +
                ", endAddress='" + endAddress + '\'' +
                ", status='" + status + '\'' +
                ", subStatus='" + subStatus + '\'' +
                ", refundStatus='" + refundStatus + '\'' +
                ", type='" + type + '\'' +
                ", endLng='" + endLng + '\'' +
                ", endLat='" + endLat + '\'' +
                ", startLng='" + startLng + '\'' +
                ", startLat='" + startLat + '\'' +
                ", typeIconURL='" + typeIconURL + '\'' +
                ", startPrice='" + startPrice + '\'' +
                '}';
    }
}

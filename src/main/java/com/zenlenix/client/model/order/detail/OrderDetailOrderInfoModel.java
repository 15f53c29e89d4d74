/*
 * Holds the order record inside an order detail: ids, city, both endpoints, time, type, status and
 * remaining reservation time, bound by fastjson from annotated JSON keys. Ids, city id, type,
 * status and timeLeft are ints that default to 0 when absent. Addresses, coordinates and the time
 * stay Strings that default to null. OrderListItemModel holds id, type and status as Strings, and
 * CostComputerModel holds city_id as a String, so values moved between these models need
 * converting.
 */
package com.zenlenix.client.model.order.detail;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * *************************************************************
 * 描述： 订单详情中的订单详细数据
 */
public class OrderDetailOrderInfoModel implements Serializable {
    /**
     * Keep this value unchanged when adding fields so that objects serialized earlier still
     * deserialize.
     */
    private static final long serialVersionUID = -7626990439968609282L;
    @JSONField(name = "city_id")
    private int cityId;                  //城市ID
    @JSONField(name = "city_name")
    private String cityName;             //城市名字
    @JSONField(name = "end_address")
    private String endAddress;           //终点地址
    /**
     * Coordinates stay Strings and need parsing before use. Double.parseDouble throws on null or
     * empty text.
     */
    @JSONField(name = "end_lat")
    private String endLat;               //终点纬度
    @JSONField(name = "end_lng")
    private String endLng;               //终点经度
    /**
     * The payload's id key lands in orderId, so the getter is getOrderId rather than getId as in
     * the list model.
     */
    @JSONField(name = "id")
    private int orderId;                 //订单ID
    /**
     * Defaults to 0 when the key is absent, so a 0 cannot be told apart from a missing reservation
     * id.
     */
    @JSONField(name = "reservation_id")
    private int reservationId;           //预约ID
    @JSONField(name = "start_address")
    private String startAddress;         //起点地址
    @JSONField(name = "start_lat")
    private String startLat;             //起点纬度
    @JSONField(name = "start_lng")
    private String startLng;             //起点经度
    /**
     * This is an int here but a String in the list row, so a status copied across needs
     * conversion. The meaning of each code is not defined in this class.
     */
    @JSONField(name = "status")
    private int status;                  //订单状态
    @JSONField(name = "subbrand_name")
    private String subBrandName;         //车辆品牌名字
    @JSONField(name = "time")
    private String time;                 //时间
    /**
     * Stored as received with no unit conversion. Nothing in this class counts it down, so it does
     * not change after parsing.
     */
    @JSONField(name = "time_left")
    private int timeLeft;                //预约单剩余时间
    /**
     * Compare against the int codes directly, unlike OrderListItemModel, whose type holds the text
     * form.
     */
    @JSONField(name = "type")
    private int type;                    //订单类型{1：即时单，2：预约单}
    @JSONField(name = "vehicle_line_name")
    private String vehicleLineName;      //用车规格名字

    /**
     * Empty constructor for fastjson. Int fields start at 0 and Strings start null.
     */
    public OrderDetailOrderInfoModel() {
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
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

    public int getOrderId() {
        return orderId;
    }

    public int getReservationId() {
        return reservationId;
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

    public int getStatus() {
        return status;
    }

    public String getSubBrandName() {
        return subBrandName;
    }

    public String getTime() {
        return time;
    }

    public int getTimeLeft() {
        return timeLeft;
    }

    public int getType() {
        return type;
    }

    public String getVehicleLineName() {
        return vehicleLineName;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setReservationId(int reservationId) {
        this.reservationId = reservationId;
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

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubBrandName(String subBrandName) {
        this.subBrandName = subBrandName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeLeft(int timeLeft) {
        this.timeLeft = timeLeft;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVehicleLineName(String vehicleLineName) {
        this.vehicleLineName = vehicleLineName;
    }

    @Override
    public String toString() {
        // Prints all sixteen fields, with ints unquoted and Strings quoted.
        return "OrderDetailOrderInfoModel{" +
                "orderId=" + orderId +
                ", reservationId=" + reservationId +
                ", vehicleLineName='" + vehicleLineName + '\'' +
                ", cityId=" + cityId +
                ", cityName='" + cityName + '\'' +
                ", startAddress='" + startAddress + '\'' +
                ", startLng='" + startLng + '\'' +
                ", startLat='" + startLat + '\'' +
                ", endAddress='" + endAddress + '\'' +
                ", endLng='" + endLng + '\'' +
                ", endLat='" + endLat + '\'' +
                ", time='" + time + '\'' +
                ", type=" + type +
                ", status=" + status +
                ", timeLeft=" + timeLeft +
                ", subBrandName='" + subBrandName + '\'' +
                '}';
    }
}

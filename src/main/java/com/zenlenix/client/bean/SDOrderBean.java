/*
 * Holds one order record with plain getters and setters and a toString that prints all ten fields;
 * getStatusStr is the only method with logic, mapping status codes 1 to 3 to Chinese display text.
 * Every field is a primitive, so an instance built without values reads as zeros.
 */
package com.zenlenix.client.bean;

import java.io.Serializable;

public class SDOrderBean implements Serializable {
    private int id;
    private int user_id;
    private int vehicle_type_id;
    private int shop_id;
    private int city_id;
    private int status;
    /**
     * time is a long and noon an int; nothing in this class combines them or formats either one.
     */
    private long time;
    private int noon;
    private long create_time;
    private long update_time;

    public int getCity_id() {
        return city_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public int getNoon() {
        return noon;
    }

    public int getShop_id() {
        return shop_id;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns a single space, not an empty string, for any code outside 1 to 3: status 3 gives the
     * third text, while 0 from an unset bean or 4 gives " ".
     */
    public String getStatusStr() {
        String ret = " ";
        switch (status) {
            case 1:
                ret = "派单中";
                break;
            case 2:
                ret = "已派单";
                break;
            case 3:
                ret = "已超时";
                break;
            default:
                break;
        }
        return ret;
    }

    public long getTime() {
        return time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getVehicle_type_id() {
        return vehicle_type_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNoon(int noon) {
        this.noon = noon;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setVehicle_type_id(int vehicle_type_id) {
        this.vehicle_type_id = vehicle_type_id;
    }

    /**
     * Prints all ten fields in declaration order, each as its raw number, so a fresh instance
     * prints id=0 through update_time=0.
     */
    @Override
    public String toString() {
        return "SDOrderBean{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", vehicle_type_id=" + vehicle_type_id +
                ", shop_id=" + shop_id +
                ", city_id=" + city_id +
                ", status=" + status +
                ", time=" + time +
                ", noon=" + noon +
                ", create_time=" + create_time +
                ", update_time=" + update_time +
                '}';
    }
}

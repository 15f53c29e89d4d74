/*
 * Holds one shop record as a Serializable bean of seven private fields, each read and written only
 * through a plain getter and setter with no validation.
 */
package com.zenlenix.client.bean;

import java.io.Serializable;

public class ShopBean implements Serializable {

    private int id;
    private String name;
    private String address;
    /**
     * The coordinates are kept as Strings rather than numbers, so any parsing into latitude and
     * longitude is left to the reader; null stays null.
     */
    private String addr_lat;
    private String addr_lng;
    /**
     * Timestamps are int here, which caps them at 2147483647, unlike the long timestamps in
     * SellerInfoBean.
     */
    private int create_time;
    private int update_time;

    public String getAddr_lat() {
        return addr_lat;
    }

    public String getAddr_lng() {
        return addr_lng;
    }

    public String getAddress() {
        return address;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setAddr_lat(String addr_lat) {
        this.addr_lat = addr_lat;
    }

    public void setAddr_lng(String addr_lng) {
        this.addr_lng = addr_lng;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    @Override
    public String toString() {
        // Lists id, name, address and both timestamps, and leaves addr_lat and addr_lng out of the
        // text.
        return "ShopBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", create_time=" + create_time +
                ", update_time=" + update_time +
                '}';
    }
}

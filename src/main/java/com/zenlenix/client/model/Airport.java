/*
 * Serializable airport record. It is ordered by its key through compareTo, and its coordinates can
 * be given as numbers or as text.
 */
package com.zenlenix.client.model;

import java.io.Serializable;

/**
 * 机场
 */
public class Airport implements Serializable, Comparable<Airport> {

    private static final long serialVersionUID = 1489102935548830541L;
    private String key;
    private String city;
    private String name;
    private double position_lng;
    private double position_lat;
    private int flag;// 机场标志
    private int orderId;

    public Airport() {
    }

    public Airport(String key, String city, String name, double position_lng,
                   double position_lat, int flag, int orderId) {
        super();
        this.key = key;
        this.city = city;
        this.name = name;
        this.position_lng = position_lng;
        this.position_lat = position_lat;
        this.flag = flag;
        this.setOrderId(orderId);
    }

    /**
     * Text that Double.parseDouble cannot read leaves that coordinate at its default 0.0.
     */
    public Airport(String key, String city, String name, String position_lng, String position_lat, int flag, int orderId) {
        super();
        this.key = key;
        this.city = city;
        this.name = name;
        try {
            this.position_lng = Double.parseDouble(position_lng);
        } catch (NumberFormatException e) {
        }

        try {
            this.position_lat = Double.parseDouble(position_lat);
        } catch (NumberFormatException e) {
        }
        this.flag = flag;
        this.setOrderId(orderId);
    }

    @Override
    public int compareTo(Airport another) {
        // Orders by key alone; both keys must be non-null.
        return this.getKey().compareTo(another.getKey());
    }

    public String getCity() {
        return city;
    }

    public int getFlag() {
        return flag;
    }

    public String getKey() {
        return key;
    }

    /**
     * Returns the part before the first "-", e.g. "k-2" gives "k"; a key without "-" comes back
     * whole.
     */
    public String getKeyShort() {
        if (key.contains("-")) {
            return key.substring(0, key.indexOf("-"));
        } else {
            return key;
        }
    }

    public String getName() {
        return name;
    }

    public int getOrderId() {
        return orderId;
    }

    public double getPosition_lat() {
        return position_lat;
    }

    public double getPosition_lng() {
        return position_lng;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setPosition_lat(double position_lat) {
        this.position_lat = position_lat;
    }

    public void setPosition_lng(double position_lng) {
        this.position_lng = position_lng;
    }

}

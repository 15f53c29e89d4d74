package com.zenlenix.client.model;

import java.io.Serializable;

/**
 * A configured city: its name, its short name (the code the app keys cities by) and its centre.
 */
public class CityEntry implements Serializable {

    private String name;
    private String shortName;
    private double position_lat;
    private double position_lng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public double getPosition_lat() {
        return position_lat;
    }

    public void setPosition_lat(double position_lat) {
        this.position_lat = position_lat;
    }

    public double getPosition_lng() {
        return position_lng;
    }

    public void setPosition_lng(double position_lng) {
        this.position_lng = position_lng;
    }
}

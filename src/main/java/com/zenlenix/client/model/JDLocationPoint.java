package com.zenlenix.client.model;

import java.io.Serializable;

/**
 * A map point (baidu coordinates). getLatLng gives it as "lat,lng", the form AddressEntity parses.
 */
public class JDLocationPoint implements Serializable {

    public double latitude;
    public double longitude;

    public JDLocationPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getDLat() {
        return latitude;
    }

    public double getDLng() {
        return longitude;
    }

    public String getLatLng() {
        return latitude + "," + longitude;
    }

    @Override
    public String toString() {
        return "JDLocationPoint{" + getLatLng() + '}';
    }
}

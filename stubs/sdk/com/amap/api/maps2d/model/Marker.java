// Stand-in for the Amap 2D SDK's Marker: a point on the map.
package com.amap.api.maps2d.model;

public class Marker {
    private final LatLng position;

    public Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}

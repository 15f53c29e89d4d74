// Stand-in for the Amap 2D SDK's MarkerOptions.
package com.amap.api.maps2d.model;

public class MarkerOptions {
    private LatLng position;
    /**
     * Kept but has no getter here, unlike Amap's getIcon().
     */
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}

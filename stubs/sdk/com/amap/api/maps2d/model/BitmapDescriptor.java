// Stand-in for the Amap 2D SDK's BitmapDescriptor: a marker's colour hue.
package com.amap.api.maps2d.model;

public class BitmapDescriptor {
    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}

// Stand-in for the Amap 2D SDK's AMap: keeps the camera position and the markers added to it.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final List<Marker> markers = new ArrayList<Marker>();
    private CameraPosition cameraPosition;

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    /**
     * Sets the camera at once and calls onFinish before returning, where Amap animates over
     * durationMs and calls it afterwards.
     */
    public final void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        cameraPosition = update.position;
        if (callback != null) {
            callback.onFinish();
        }
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition());
        markers.add(marker);
        return marker;
    }

    public final List<Marker> getMapScreenMarkers() {
        return new ArrayList<Marker>(markers);
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }
}

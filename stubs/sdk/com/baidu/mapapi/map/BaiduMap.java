// Stand-in for the Baidu map SDK (not served by any registry). Nothing is drawn: the map keeps its
// MapStatus, and each move tells the status listener start, change and finish on the main looper,
// as the real map does (an animated move finishes after its duration).
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);
        void onMapStatusChange(MapStatus status);
        void onMapStatusChangeFinish(MapStatus status);
    }

    private static final int DEFAULT_ANIMATION_MS = 300;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // the real SDK opens on Beijing at zoom 12
    private MapStatus status = new MapStatus(new LatLng(39.914935, 116.403119), 12f);
    private OnMapStatusChangeListener statusListener;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        move(update, 0);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        move(update, DEFAULT_ANIMATION_MS);
    }

    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        move(update, durationMs);
    }

    private void move(MapStatusUpdate update, int durationMs) {
        if (update == null) {
            return;
        }
        final MapStatus newStatus = update.applyTo(status);
        status = newStatus;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (statusListener != null) {
                    statusListener.onMapStatusChangeStart(newStatus);
                    statusListener.onMapStatusChange(newStatus);
                }
            }
        });
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (statusListener != null) {
                    statusListener.onMapStatusChangeFinish(newStatus);
                }
            }
        }, Math.max(0, durationMs));
    }
}

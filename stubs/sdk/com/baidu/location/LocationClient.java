// Stand-in for the Baidu location SDK (not served by any registry). There is no positioning: the
// device's fix is whatever a run or test sets with the static setTestLocation (none by default).
// A started client reports that fix to its registered listeners on the main looper, once when it
// starts and again each time a new fix is set, as the real SDK's callbacks arrive.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private static volatile BDLocation currentFix;
    private static final List<LocationClient> startedClients = new CopyOnWriteArrayList<LocationClient>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();
    private LocationClientOption option;
    private volatile boolean started;

    public LocationClient(Context context) {
    }

    /** Sets the device's location fix (null: no fix) and reports it to every started client. */
    public static void setTestLocation(BDLocation location) {
        currentFix = location;
        if (location != null) {
            for (LocationClient client : startedClients) {
                client.report(location);
            }
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public BDLocation getLastKnownLocation() {
        return currentFix;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        startedClients.add(this);
        BDLocation fix = currentFix;
        if (fix != null) {
            report(fix);
        }
    }

    public void stop() {
        started = false;
        startedClients.remove(this);
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    private void report(final BDLocation location) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDLocationListener listener : listeners) {
                    // a listener may unregister itself or others while being told
                    if (listeners.contains(listener)) {
                        listener.onReceiveLocation(location);
                    }
                }
            }
        });
    }
}

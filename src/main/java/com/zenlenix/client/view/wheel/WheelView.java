/*
 * Narrows the library wheel's adapter to this package's WheelAdapter type. It passes the library's
 * scroll-start and scroll-end hooks on to a list of listeners, called in the order they were
 * added.
 */
package com.zenlenix.client.view.wheel;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * lib_core's vertical wheel over this package's adapters. Listeners added with addScrollingListener hear when a
 * movement starts and when it has come to rest.
 */
public class WheelView extends cn.zenlenix.lib_core.widget.timeselector.WheelView {

    /**
     * Listeners are kept in add order, and there is no duplicate check, so a listener added twice
     * hears each event twice.
     */
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public WheelAdapter getAdapter() {
        // The cast throws ClassCastException if an adapter that is not a WheelAdapter was set
        // through the library's setter.
        return (WheelAdapter) super.getAdapter();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    @Override
    protected void onScrollingStarted() {
        // Iterating over a copy lets a listener add another listener during the callback without a
        // ConcurrentModificationException; the new listener is first called on the next event.
        for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
            listener.onScrollingStarted(this);
        }
    }

    @Override
    protected void onScrollingFinished() {
        for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
            listener.onScrollingFinished(this);
        }
    }
}

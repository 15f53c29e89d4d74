package com.zenlenix.client.view.wheel;

import android.view.MotionEvent;

/**
 * Lets the owner veto touch interception and hear open and close changes.
 */
public interface RightSliderLayout$OnRightSliderLayoutStateListener {
    void onStateChanged(boolean isOpen);
    boolean onInterceptTouch(MotionEvent e);
}

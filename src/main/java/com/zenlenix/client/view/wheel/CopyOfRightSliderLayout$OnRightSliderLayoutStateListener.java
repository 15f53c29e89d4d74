package com.zenlenix.client.view.wheel;

import android.view.MotionEvent;

/**
 * Listener for open/close changes and touch interception of a CopyOfRightSliderLayout.
 */
public interface CopyOfRightSliderLayout$OnRightSliderLayoutStateListener {

    /**
     * On state changed.
     *
     * @param isOpen the is open
     */
    void onStateChanged(boolean isOpen);
    
    /**
     * On intercept touch.
     *
     * @param e the e
     * @return true, if successful
     */
    boolean onInterceptTouch(MotionEvent e);
}

package com.zenlenix.client.view.wheel;

/**
 * The listener interface for receiving onWheelScroll events.
 */
public interface OnWheelScrollListener {
    /**********************
     * Callback while wheel scroll
     **********************/

    /**
     * Callback method to be invoked when scrolling started.
     *
     * @param wheel
     *            the wheel view whose state has changed.
     */
    public void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     *
     * @param wheel
     *            the wheel view whose state has changed.
     */
    public void onScrollingFinished(WheelView wheel);
}

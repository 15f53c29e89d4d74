package com.zenlenix.client.view.wheel;

/**
 * The Enum TOUCH_STATE.
 */
enum CopyOfRightSliderLayout$TOUCH_STATE {

    /** The standby. */
    STANDBY,

    /** The scrolling. */
    SCROLLING
}

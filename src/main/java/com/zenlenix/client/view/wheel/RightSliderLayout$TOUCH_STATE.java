package com.zenlenix.client.view.wheel;

/**
 * STANDBY leaves touches to the children; SCROLLING means this layout claims them.
 */
enum RightSliderLayout$TOUCH_STATE {
    STANDBY,
    SCROLLING
}

/*
 * Fits the library's numeric adapter to this package's WheelAdapter by answering getMaxLength with
 * the library's maximum item length.
 */
package com.zenlenix.client.view.wheel.adapter;

import com.zenlenix.client.view.wheel.WheelAdapter;

/**
 * lib_core's numeric wheel adapter, for this package's wheels.
 */
public class NumericWheelAdapter extends cn.zenlenix.lib_core.widget.timeselector.NumericWheelAdapter
        implements WheelAdapter {

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        super(minValue, maxValue, format);
    }

    @Override
    public int getMaxLength() {
        return getMaximumLength();
    }
}

package com.zenlenix.client.view.wheel;

/**
 * Supplies the wheel's item count, the text for each index and the longest text length.
 */
public interface WheelAdapter extends cn.zenlenix.lib_core.widget.timeselector.WheelAdapter {
    public int getItemsCount();
    public String getItem(int index);
    public int getMaxLength();

    /** The name lib_core's wheel, which draws this package's wheels too, asks for. */
    default int getMaximumLength() {
        return getMaxLength();
    }
}

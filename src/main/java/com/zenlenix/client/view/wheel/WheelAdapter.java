package com.zenlenix.client.view.wheel;

/**
 * Supplies the wheel's item count, the text for each index and the longest text length.
 */
public interface WheelAdapter {
    public int getItemsCount();
    public String getItem(int index);
    public int getMaxLength();
}

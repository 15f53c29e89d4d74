package com.zenlenix.client.view.wheel.adapter;

import com.zenlenix.client.view.wheel.WheelAdapter;

/**
 * Numeric Wheel adapter.
 */
/** 
 * 滚轮的Adapter
 */
public class NumericWheelAdapter implements WheelAdapter {
    
    // Values
    private int minValue;   // 最小值
    private int maxValue;	// 最大值

    private String format; // 显示的格式，为空时直接显示数字

    /**
     * Constructor
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     * @param format the format string
     */
    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        // The range is inclusive, so 0..9 gives 10 items.
        return maxValue - minValue + 1;
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            int value = minValue + index;
            // e.g. format "%02d" shows 5 as "05". Without a format it shows "5".
            return format != null ? String.format(format, value) : Integer.toString(value);
        }
        return null;
    }

    @Override
    public int getMaxLength() {
        // Digits of the larger magnitude, plus one for a minus sign. For -5..12 this gives 3.
        int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
        int maxLen = Integer.toString(max).length();
        if (minValue < 0) {
            maxLen++;
        }
        return maxLen;
    }
}

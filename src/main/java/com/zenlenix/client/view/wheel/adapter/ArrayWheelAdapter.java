package com.zenlenix.client.view.wheel.adapter;

import com.zenlenix.client.view.wheel.WheelAdapter;

/**
 * Wheel adapter over an array; each item shows as its toString().
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

    private final T[] items;

    public ArrayWheelAdapter(T[] items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < items.length) {
            return items[index].toString();
        }
        return null;
    }

    /**
     * Length of the longest item text.
     */
    @Override
    public int getMaxLength() {
        int max = 0;
        for (T item : items) {
            max = Math.max(max, item.toString().length());
        }
        return max;
    }
}

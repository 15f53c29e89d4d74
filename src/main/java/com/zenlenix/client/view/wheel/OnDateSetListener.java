package com.zenlenix.client.view.wheel;

import java.util.Date;

/**
 * The listener interface for receiving onDateSet events.
 */
public interface OnDateSetListener {

    /**
     * On date set.
     *
     * @param date
     *            the date
     */
    public void onDateSet(Date date);
}

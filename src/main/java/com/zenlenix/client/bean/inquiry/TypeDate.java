package com.zenlenix.client.bean.inquiry;

/**
 * Date header row of the inquiry list.
 */
public class TypeDate implements Item {
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}

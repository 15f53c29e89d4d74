package com.zenlenix.client.bean.inquiry;

/**
 * Divider row of the inquiry list; id is the index of the order it follows.
 */
public class TypeDivide implements Item {
    private int id;

    public void setId(int id) {
        this.id = id;
    }
}

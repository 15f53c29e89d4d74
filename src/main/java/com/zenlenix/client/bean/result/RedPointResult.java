/*
 * Holds a list of string ids and an integer type with plain accessors; ids is null and type is 0
 * until set.
 */
package com.zenlenix.client.bean.result;

import java.io.Serializable;
import java.util.ArrayList;

public class RedPointResult implements Serializable {
    private ArrayList<String> ids;
    private int type;

    public ArrayList<String> getIds() {
        return ids;
    }

    public int getType() {
        return type;
    }

    public void setIds(ArrayList<String> ids) {
        this.ids = ids;
    }

    public void setType(int type) {
        this.type = type;
    }
}

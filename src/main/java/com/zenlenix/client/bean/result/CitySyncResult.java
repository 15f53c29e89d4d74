/*
 * Pairs a version number with a list of CityBean entries, laid out as in the sample in the field
 * comment.
 */
package com.zenlenix.client.bean.result;

import com.zenlenix.client.bean.CityBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 同步城市列表version
 */

public class CitySyncResult implements Serializable{

    /**
     * version : 2
     * list : [{"id":"110100","name":"北京市","zimu":"B"},{"id":"120100","name":"天津市","zimu":"T"},{"id":"450100","name":"南宁市","zimu":"N"}]
     */

    private int version;
    /**
     * id : 110100
     * name : 北京市
     * zimu : B
     */

    private ArrayList<CityBean> list;

    /**
     * Returns the stored list, which stays null until setList is called.
     */
    public ArrayList<CityBean> getList() {
        return list;
    }

    /**
     * An int field, so it reads 0 until setVersion supplies a value.
     */
    public int getVersion() {
        return version;
    }

    public void setList(ArrayList<CityBean> list) {
        this.list = list;
    }

    public void setVersion(int version) {
        this.version = version;
    }

}

/*
 * Wraps a vehicle type with a slogan and integer flags, and hasActivity turns the has_activity
 * flag into a boolean. The other members only store and return values.
 */
package com.zenlenix.client.bean.result;

import com.zenlenix.client.bean.VehicleTypeBean;

import java.io.Serializable;

/**
 * 新首页-车型
 */
public class HotTypeResult implements Serializable {
    private int can_test;
    //是否支持试驾
    private boolean canTest;
    /**
     * has_activity : 1
     * slogan : 特惠
     * type : 类型
     */
    private int has_activity;
    /**
     * Free text, given as a short label in the sample; nothing here checks or trims it.
     */
    private String slogan;
    private VehicleTypeBean type;

    public int getCan_test() {
        return can_test;
    }

    public int getHas_activity() {
        return has_activity;
    }

    public String getSlogan() {
        return slogan;
    }

    public VehicleTypeBean getType() {
        return type;
    }

    /**
     * True only when has_activity equals 1, as in the sample; the default 0 or any other number
     * gives false.
     */
    public boolean hasActivity() {
        return has_activity == 1    ;
    }

    public boolean isCanTest() {
        return can_test==0 ;
    }

    public void setCanTest(boolean canTest) {
        this.canTest = canTest;
    }

    public void setCan_test(int can_test) {
        this.can_test = can_test;
    }

    public void setHas_activity(int has_activity) {
        this.has_activity = has_activity;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setType(VehicleTypeBean type) {
        this.type = type;
    }
}

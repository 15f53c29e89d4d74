/*
 * Carries one activity's detail: a paid flag, two URL strings, the activity bean and the vehicle
 * type bean shown in the samples. hadLocked is the only derived value; it turns the integer flag
 * into a boolean. The other members only store and return what they are given.
 */
package com.zenlenix.client.bean.result;

import com.zenlenix.client.bean.SellerActivityBean;
import com.zenlenix.client.bean.VehicleTypeBean;

import java.io.Serializable;

/**
 * 活动详情
 */
public class GetActivityListResult implements Serializable {

    /**
     * has_paid : 0
     * activity : {"activity_id":"8c829e626cad11e5a034000c29f4a7ee","city_id":"329e60a825d511e5a034000c29f4a7ee","activity_product":"商品名称","start_time":"2016-2-2 12:00","end_time":"2016-3-2 16:00","activity_city":"昌平区","activity_address":"昌平区北七家","activity_explain":"限时特价","slogan":""}
     * vehicle_type : {"type_id":"7e6e9ca8564911e5bd1a000c29f4a7ee","type_name":"奔驰","compare_price":"24.63","price":"23.65","tips":""}
     */

    private int has_paid;
    /**
     * Neither share_url nor url appears in the sample above; both stay null until set.
     */
    private String share_url;
    private String url;
    /**
     * activity_id : 8c829e626cad11e5a034000c29f4a7ee
     * city_id : 329e60a825d511e5a034000c29f4a7ee
     * activity_product : 商品名称
     * start_time : 2016-2-2 12:00
     * end_time : 2016-3-2 16:00
     * activity_city : 昌平区
     * activity_address : 昌平区北七家
     * activity_explain : 限时特价
     * slogan :
     */

    private SellerActivityBean activity;
    /**
     * type_id : 7e6e9ca8564911e5bd1a000c29f4a7ee
     * type_name : 奔驰
     * compare_price : 24.63
     * price : 23.65
     * tips :
     */

    private VehicleTypeBean vehicle_type;

    public SellerActivityBean getActivity() {
        return activity;
    }

    public int getHas_paid() {
        return has_paid;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getUrl() {
        return url;
    }

    public VehicleTypeBean getVehicle_type() {
        return vehicle_type;
    }

    /**
     * True only when has_paid is exactly 1; the unset default 0, as in the sample, or any other
     * number such as 2 gives false.
     */
    public boolean hadLocked() {
        return has_paid == 1;
    }

    public void setActivity(SellerActivityBean activity) {
        this.activity = activity;
    }

    /**
     * Changing has_paid here directly changes what hadLocked reports.
     */
    public void setHas_paid(int has_paid) {
        this.has_paid = has_paid;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVehicle_type(VehicleTypeBean vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

}

/*
 * Groups a banner list, hot brands, hot types, a sell list and one InquiryOrderResult under the
 * keys shown in the sample comment. In that sample all the lists are empty and q_order is an
 * object with order and vehicle_type. toString prints all five parts, nesting each element's own
 * toString.
 */
package com.zenlenix.client.bean.result;

import com.zenlenix.client.bean.BannerBean;
import com.zenlenix.client.bean.SellBean;
import com.zenlenix.client.bean.VehicleBrandBean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeResult implements Serializable{

    /**
     * banner : []
     * hot_brand : []
     * hot_type : []
     * q_order : {"order":"","vehicle_type":""}
     * sell_list : []
     */

    private InquiryOrderResult q_order;
    /**
     * location :
     * img :
     */

    private ArrayList<BannerBean> banner;
    private ArrayList<VehicleBrandBean> hot_brand;
    /**
     * Each entry is a HotTypeResult, which adds flags and a slogan to a vehicle type, rather than
     * a bare VehicleTypeBean.
     */
    private ArrayList<HotTypeResult> hot_type;
    private ArrayList<SellBean> sell_list;

    public ArrayList<BannerBean> getBanner() {
        return banner;
    }

    public ArrayList<VehicleBrandBean> getHot_brand() {
        return hot_brand;
    }

    public ArrayList<HotTypeResult> getHot_type() {
        return hot_type;
    }

    /**
     * The InquiryOrderResult returned here needs both its order and its vehicle_type non-null
     * before getSavePrice can be called on it.
     */
    public InquiryOrderResult getQ_order() {
        return q_order;
    }

    public ArrayList<SellBean> getSell_list() {
        return sell_list;
    }

    public void setBanner(ArrayList<BannerBean> banner) {
        this.banner = banner;
    }

    public void setHot_brand(ArrayList<VehicleBrandBean> hot_brand) {
        this.hot_brand = hot_brand;
    }

    public void setHot_type(ArrayList<HotTypeResult> hot_type) {
        this.hot_type = hot_type;
    }

    public void setQ_order(InquiryOrderResult q_order) {
        this.q_order = q_order;
    }

    public void setSell_list(ArrayList<SellBean> sell_list) {
        this.sell_list = sell_list;
    }

    @Override
    public String toString() {
        // Null lists or a null q_order print as null rather than throwing.
        return "HomeResult{" +
                "banner=" + banner +
                ", hot_brand=" + hot_brand +
                ", hot_type=" + hot_type +
                ", q_order=" + q_order +
                ", sell_list=" + sell_list +
                '}';
    }
}

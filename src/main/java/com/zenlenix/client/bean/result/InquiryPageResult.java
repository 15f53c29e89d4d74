/*
 * Collects the data for an inquiry page: two integer flags, a share URL, a default city, an info
 * bean, two lists of IdNameBean options and a list of strings. hasActivity is the only derived
 * value. Everything else is stored and returned exactly as given, and lists are handed back as the
 * stored instances, not copies.
 */
package com.zenlenix.client.bean.result;

import com.zenlenix.client.bean.DefaultCityBean;
import com.zenlenix.client.bean.IdNameBean;
import com.zenlenix.client.bean.InquiryPageInfoBean;

import java.io.Serializable;
import java.util.ArrayList;

public class InquiryPageResult implements Serializable{
    private final int HAS_ACTIVITY = 1;
    private final int NO_ACTIVITY =2;
    /**
     * Read through hasActivity, which treats only the value 1 as true.
     */
    private  int has_activity;
    //是否可以加价（网银的buy_type ）
    private int can_pay;
    private  String share_url;
    private  DefaultCityBean default_city;
    private InquiryPageInfoBean info;
    /**
     * pay_type and comming_time are both lists of IdNameBean, null until their setters run.
     */
    private ArrayList<IdNameBean> pay_type;
    private ArrayList<IdNameBean> comming_time;
    private ArrayList<String> animate_data;

    public ArrayList<String> getAnimate_data() {
        return animate_data;
    }

    public int getCan_pay() {
        return can_pay;
    }

    public ArrayList<IdNameBean> getComming_time() {
        return comming_time;
    }

    public DefaultCityBean getDefault_city() {
        return default_city;
    }

    public int getHas_activity() {
        return has_activity;
    }

    public InquiryPageInfoBean getInfo() {
        return info;
    }

    public ArrayList<IdNameBean> getPay_type() {
        return pay_type;
    }

    public String getShare_url() {
        return share_url;
    }

    public boolean hasActivity(){
        // Compares with the literal 1, so the default 0 or a value of 2 both give false.
        return   has_activity == 1 ;
    }

    public void setAnimate_data(ArrayList<String> animate_data) {
        this.animate_data = animate_data;
    }

    public void setCan_pay(int can_pay) {
        this.can_pay = can_pay;
    }

    public void setComming_time(ArrayList<IdNameBean> comming_time) {
        this.comming_time = comming_time;
    }

    public void setDefault_city(DefaultCityBean default_city) {
        this.default_city = default_city;
    }

    public void setHas_activity(int has_activity) {
        this.has_activity = has_activity;
    }

    public void setInfo(InquiryPageInfoBean info) {
        this.info = info;
    }

    public void setPay_type(ArrayList<IdNameBean> pay_type) {
        this.pay_type = pay_type;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}

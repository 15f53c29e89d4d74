/*
 * Holds a banner list plus five HomeItemBean entries under the keys inquiry, center, activity,
 * baofei and finance. All fields are plain references that are set and returned unchanged, and
 * they default to null. Nothing is derived, and there is no toString override.
 */
package com.zenlenix.client.bean.result;

import com.zenlenix.client.bean.BannerBean;
import com.zenlenix.client.bean.HomeItemBean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeNewResult   implements Serializable {
    /**
     * The banner list is returned as the same instance, so edits a caller makes to it show up
     * here.
     */
    private ArrayList<BannerBean> banner;
    private HomeItemBean inquiry;
    private HomeItemBean center;
    private HomeItemBean activity;
    private HomeItemBean baofei;
    private HomeItemBean finance;

    public HomeItemBean getActivity() {
        return activity;
    }

    public ArrayList<BannerBean> getBanner() {
        return banner;
    }

    public HomeItemBean getBaofei() {
        return baofei;
    }

    public HomeItemBean getCenter() {
        return center;
    }

    public HomeItemBean getFinance() {
        return finance;
    }

    public HomeItemBean getInquiry() {
        return inquiry;
    }

    public void setActivity(HomeItemBean activity) {
        this.activity = activity;
    }

    public void setBanner(ArrayList<BannerBean> banner) {
        this.banner = banner;
    }

    public void setBaofei(HomeItemBean baofei) {
        this.baofei = baofei;
    }

    public void setCenter(HomeItemBean center) {
        this.center = center;
    }

    public void setFinance(HomeItemBean finance) {
        this.finance = finance;
    }

    public void setInquiry(HomeItemBean inquiry) {
        this.inquiry = inquiry;
    }
}

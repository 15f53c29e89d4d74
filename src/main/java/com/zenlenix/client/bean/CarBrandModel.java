/*
 * Describes one car brand parsed from JSON: description, id, icon address and name, plus banners
 * as BannerBean items and vehicle lines as CarTypeModel items. Each field is tied to a snake_case
 * key by a JSONField name.
 */
package com.zenlenix.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarBrandModel implements Serializable {
    /**
     * 品牌信息
     */
    @JSONField(name = "brand_desc")
    private String brandDiscription;
    /**
     * brand_id is kept as a String, so ids are compared as text, not as numbers.
     */
    @JSONField(name = "brand_id")
    private String brandId;
    @JSONField(name = "brand_icon")
    private String brandIconURL;
    @JSONField(name = "brand_name")
    private String brandName;

    /**
     * banner列表
     */
    @JSONField(name = "brand_banner")
    private ArrayList<BannerBean> bannerBean;
    /**
     * 车系列表信息
     */
    @JSONField(name = "list")
    private List<CarTypeModel> carTypeList;

    /**
     * The list getters return the stored list references, not copies, so a caller's changes show
     * up in this object.
     */
    public ArrayList<BannerBean> getBannerBean() {
        return bannerBean;
    }

    public String getBrandDiscription() {
        return brandDiscription;
    }

    public String getBrandIconURL() {
        return brandIconURL;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public List<CarTypeModel> getCarTypeList() {
        return carTypeList;
    }

    public void setBannerBean(ArrayList<BannerBean> bannerBean) {
        this.bannerBean = bannerBean;
    }

    public void setBrandDiscription(String brandDiscription) {
        this.brandDiscription = brandDiscription;
    }

    public void setBrandIconURL(String brandIconURL) {
        this.brandIconURL = brandIconURL;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * The setters store the given list as is, and null is accepted.
     */
    public void setCarTypeList(List<CarTypeModel> carTypeList) {
        this.carTypeList = carTypeList;
    }
}

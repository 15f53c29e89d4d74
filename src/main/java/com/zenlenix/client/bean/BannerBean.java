/*
 * Carries one banner's image address, target address and type. fastjson's JSONField names bind
 * them from the JSON keys img_url, target_url and type.
 */
package com.zenlenix.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class BannerBean implements Serializable {
    @JSONField(name = "img_url")
    private String imgURL;
    @JSONField(name = "target_url")
    private String toURL;

    public BannerBean(){}

    /**
     * The arguments come in the order image, type, target, which is not the field order. Swapping
     * the two URLs still compiles but stores them wrongly.
     */
    public BannerBean(String imgURL, String type, String toURL){
        this.imgURL = imgURL;
        this.type = type;
        this.toURL = toURL;
    }

    @JSONField(name = "type")
    private String type;

    public String getImgURL() {
        return imgURL;
    }

    public String getToURL() {
        return toURL;
    }

    public String getType() {
        return type;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    public void setToURL(String toURL) {
        this.toURL = toURL;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Holds the display data for one item as ten String fields and one int id, with getters, setters
 * and a toString. No method converts or checks a value, so price_desc, price_type and url come
 * back exactly as they were set.
 */
package com.zenlenix.client.bean;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID; the computed default changes when fields
 * change, so data serialized before such a change fails to load after it.
 */
public class SellBean implements Serializable {
    private String img;
    private String line_name;
    private String url;
    private String version;
    private String slogan;
    private String price_desc;
    private String type_name;
    /**
     * id is the only primitive field, so it defaults to 0 while every String defaults to null.
     */
    private int id;
    private String price_type;
    private String brand_name;
    private String configure;

    public String getBrand_name() {
        return brand_name;
    }

    public String getConfigure() {
        return configure;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getLine_name() {
        return line_name;
    }

    public String getPrice_desc() {
        return price_desc;
    }

    public String getPrice_type() {
        return price_type;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getType_name() {
        return type_name;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setConfigure(String configure) {
        this.configure = configure;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLine_name(String line_name) {
        this.line_name = line_name;
    }

    public void setPrice_desc(String price_desc) {
        this.price_desc = price_desc;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Lists all eleven fields, starting with id and in an order that differs from the
     * declarations; each String is wrapped in single quotes, so a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "SellBean{" +
                "id=" + id +
                ", brand_name='" + brand_name + '\'' +
                ", version='" + version + '\'' +
                ", line_name='" + line_name + '\'' +
                ", slogan='" + slogan + '\'' +
                ", configure='" + configure + '\'' +
                ", type_name='" + type_name + '\'' +
                ", price_desc='" + price_desc + '\'' +
                ", price_type='" + price_type + '\'' +
                ", img='" + img + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}

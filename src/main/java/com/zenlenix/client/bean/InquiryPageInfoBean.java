/*
 * Holds the vehicle details for an inquiry page as String fields with getters and setters, plus
 * one List<String> of colors. Every scalar, including ids, prices, flags and timestamps, is kept
 * as text and returned unchanged, so any numeric meaning is left to the caller. The colors list
 * and the colors_json string are set separately, and nothing here keeps them in step. No method
 * does more than read or assign one field.
 */
package com.zenlenix.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so the default one is computed from the class
 * shape; for the bean to serialize, the list passed to setColors must itself be serializable, or
 * writeObject throws NotSerializableException.
 */
public class InquiryPageInfoBean implements Serializable {
    /**
     * id is a String here, while the other beans in this package hold id as an int, so values
     * cannot be compared across them without conversion.
     */
    private String id ;
    private String brand_id ;
    private String brand_name ;
    private String subbrand_id ;
    private String subbrand_name ;
    private String vehicle_type_name ;
    private String vehicle_line_id ;
    private String vehicle_line_name ;
    private String level ;
    private String level_name ;
    private String year_style ;
    /**
     * price and local_minimum are stored as text; this class does no parsing or range checking, so
     * a value like "12.5" is kept as it is.
     */
    private String price ;
    private String local_minimum ;
    private String displacement ;
    private String structure ;
    private String drive ;
    private String warranty ;
    /**
     * colors_json and colors are independent fields: setting either one leaves the other
     * untouched.
     */
    private String colors_json ;
    private List<String> colors ;
    /**
     * inner_colors_json has no list counterpart; only the raw string is held.
     */
    private String inner_colors_json ;
    private String engine ;
    private String transmission ;
    private String most_speed ;
    /**
     * is_upload, sales_status and is_del are Strings, so tests on them compare text, not numbers
     * or booleans.
     */
    private String is_upload ;
    private String sales_status ;
    private String is_del ;
    /**
     * The timestamps are Strings here, unlike the long create_time and update_time of the other
     * beans in this package.
     */
    private String create_time ;
    private String update_time ;
    /**
     * icon, ali_cloud_icon and chexun_icon are three independent fields; no getter falls back from
     * one to another when a value is null or empty.
     */
    private String icon ;
    private String ali_cloud_icon ;
    private String chexun_icon ;

    public String getAli_cloud_icon() {
        return ali_cloud_icon;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getChexun_icon() {
        return chexun_icon;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to the returned list
     * show up in this bean; returns null if setColors was never called.
     */
    public List<String> getColors() {
        return colors;
    }

    public String getColors_json() {
        return colors_json;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDisplacement() {
        return displacement;
    }

    public String getDrive() {
        return drive;
    }

    public String getEngine() {
        return engine;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getInner_colors_json() {
        return inner_colors_json;
    }

    public String getIs_del() {
        return is_del;
    }

    public String getIs_upload() {
        return is_upload;
    }

    public String getLevel() {
        return level;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getLocal_minimum() {
        return local_minimum;
    }

    public String getMost_speed() {
        return most_speed;
    }

    public String getPrice() {
        return price;
    }

    public String getSales_status() {
        return sales_status;
    }

    public String getStructure() {
        return structure;
    }

    public String getSubbrand_id() {
        return subbrand_id;
    }

    public String getSubbrand_name() {
        return subbrand_name;
    }

    public String getTransmission() {
        return transmission;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getVehicle_line_id() {
        return vehicle_line_id;
    }

    public String getVehicle_line_name() {
        return vehicle_line_name;
    }

    public String getVehicle_type_name() {
        return vehicle_type_name;
    }

    public String getWarranty() {
        return warranty;
    }

    public String getYear_style() {
        return year_style;
    }

    public void setAli_cloud_icon(String ali_cloud_icon) {
        this.ali_cloud_icon = ali_cloud_icon;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setChexun_icon(String chexun_icon) {
        this.chexun_icon = chexun_icon;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list are
     * seen through getColors.
     */
    public void setColors(List<String> colors) {
        this.colors = colors;
    }

    public void setColors_json(String colors_json) {
        this.colors_json = colors_json;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public void setDrive(String drive) {
        this.drive = drive;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInner_colors_json(String inner_colors_json) {
        this.inner_colors_json = inner_colors_json;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public void setIs_upload(String is_upload) {
        this.is_upload = is_upload;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public void setLocal_minimum(String local_minimum) {
        this.local_minimum = local_minimum;
    }

    public void setMost_speed(String most_speed) {
        this.most_speed = most_speed;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSales_status(String sales_status) {
        this.sales_status = sales_status;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    public void setSubbrand_id(String subbrand_id) {
        this.subbrand_id = subbrand_id;
    }

    public void setSubbrand_name(String subbrand_name) {
        this.subbrand_name = subbrand_name;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setVehicle_line_id(String vehicle_line_id) {
        this.vehicle_line_id = vehicle_line_id;
    }

    public void setVehicle_line_name(String vehicle_line_name) {
        this.vehicle_line_name = vehicle_line_name;
    }

    public void setVehicle_type_name(String vehicle_type_name) {
        this.vehicle_type_name = vehicle_type_name;
    }

    public void setWarranty(String warranty) {
        this.warranty = warranty;
    }

    public void setYear_style(String year_style) {
        this.year_style = year_style;
    }
}

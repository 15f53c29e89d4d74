/*
 * Holds one brand as a Serializable bean, so it can be passed between screens in an Intent. Plain
 * getters and setters carry the server's fields. banners nests BannerBean objects, which the
 * banner pages display. The bean has no logic, and any field the response lacks is left null or 0.
 */
package com.zenlenix.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A car brand (or sub-brand) of the catalogue, mapped from snake_case JSON by field and accessor
 * name. spell_name is the index letter of the brand list.
 */
public class VehicleBrandBean implements Serializable {

    private int id;
    private String name;
    private String icon;
    private String desc;
    private String spell_name;
    /**
     * May be null when the response has no banners; code that reads it must handle null as well as
     * an empty list.
     */
    private List<BannerBean> banners;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSpell_name() {
        return spell_name;
    }

    public void setSpell_name(String spell_name) {
        this.spell_name = spell_name;
    }

    public List<BannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }

    /**
     * Includes id, name and spell_name only, the fields that identify a brand in the index list.
     */
    @Override
    public String toString() {
        return "VehicleBrandBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", spell_name='" + spell_name + '\'' +
                '}';
    }
}

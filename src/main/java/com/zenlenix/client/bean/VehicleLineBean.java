/*
 * Holds one vehicle line as a Serializable bean with getters and setters and no logic, so it can
 * be put in an Intent or a Bundle.
 */
package com.zenlenix.client.bean;

import java.io.Serializable;

/**
 * A vehicle line of a brand. min_price and max_price are the guide price range in yuan.
 */
public class VehicleLineBean implements Serializable {

    private int id;
    private String name;
    private String icon;
    /**
     * Whole yuan as int: a guide price of 129,800 yuan is stored as 129800. Nothing checks that
     * min_price ≤ max_price.
     */
    private int min_price;
    private int max_price;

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

    public int getMin_price() {
        return min_price;
    }

    public void setMin_price(int min_price) {
        this.min_price = min_price;
    }

    public int getMax_price() {
        return max_price;
    }

    public void setMax_price(int max_price) {
        this.max_price = max_price;
    }

    /**
     * Prints id and name only; icon and the price range are left out.
     */
    @Override
    public String toString() {
        return "VehicleLineBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}

/*
 * Holds one seller activity as a Serializable bean with plain getters and setters, so it can
 * travel in an Intent or a Bundle. Times are kept as the text they arrive in and must be parsed
 * before any comparison. The money fields are ints, so they carry no fractional part. The bean
 * checks nothing, and status values outside 2 to 4 are stored as they come.
 */
package com.zenlenix.client.bean;

import java.io.Serializable;

/**
 * A seller's sales activity. start_time and end_time are epoch seconds as text; price, msrp and
 * diff_price are money amounts; status 2 = coming soon, 3 = open, 4 = ended.
 */
public class SellerActivityBean implements Serializable {

    private int id;
    private String img_url;
    private String detail;
    private int stock;
    /**
     * Kept as String, so ordering by time needs a numeric parse; comparing the text would put
     * "999" after "1000".
     */
    private String start_time;
    private String end_time;
    /**
     * price, msrp and diff_price are stored separately; the bean never derives diff_price from the
     * other two.
     */
    private int price;
    private int msrp;
    private int diff_price;
    /**
     * Compared by value in the code that reads it; an unknown code is still stored.
     */
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getMsrp() {
        return msrp;
    }

    public void setMsrp(int msrp) {
        this.msrp = msrp;
    }

    public int getDiff_price() {
        return diff_price;
    }

    public void setDiff_price(int diff_price) {
        this.diff_price = diff_price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Logs only id, status and stock, so times and prices must be read through the getters when
     * debugging.
     */
    @Override
    public String toString() {
        return "SellerActivityBean{" +
                "id=" + id +
                ", status=" + status +
                ", stock=" + stock +
                '}';
    }
}

/*
 * Holds one seller record as a mutable Serializable bean whose twelve private fields are read and
 * replaced only through matching getters and setters. None of these check their input, so any
 * value, including a null String, is kept exactly as given. Nothing is computed, and toString
 * renders all twelve fields in declaration order on one line.
 */
package com.zenlenix.client.bean;

import java.io.Serializable;

public class SellerInfoBean implements Serializable {

    /**
     * seller_id : 1
     * mobile : string
     * name : string
     * portrait : string
     * sex : 0
     * status : 1
     * audit_img : string
     * score : 0
     * hx_user : string
     * hx_secret : string
     * create_time : 0
     * update_time : 0
     */

    private int seller_id;
    /**
     * The field names follow the keys listed in the comment above, underscores included, so the
     * accessors carry the same spelling, such as getSeller_id and getAudit_img.
     */
    private String mobile;
    private String name;
    private String portrait;
    /**
     * sex, status and score are plain ints with no range check, and a bean that was never set
     * reports 0 for each.
     */
    private int sex;
    private int status;
    private String audit_img;
    private int score;
    private String hx_user;
    private String hx_secret;
    /**
     * Both timestamps are long, so a value above 2147483647 still fits; the int timestamps in
     * ShopBean stop at that limit. An unset bean reports 0.
     */
    private long create_time;
    private long update_time;

    public String getAudit_img() {
        return audit_img;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getHx_secret() {
        return hx_secret;
    }

    public String getHx_user() {
        return hx_user;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getScore() {
        return score;
    }

    public int getSeller_id() {
        return seller_id;
    }

    public int getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setAudit_img(String audit_img) {
        this.audit_img = audit_img;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setHx_secret(String hx_secret) {
        this.hx_secret = hx_secret;
    }

    public void setHx_user(String hx_user) {
        this.hx_user = hx_user;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSeller_id(int seller_id) {
        this.seller_id = seller_id;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers are not, so a null name prints as
        // name='null' while an unset score prints as score=0.
        return "SellerInfoBean{" +
                "seller_id=" + seller_id +
                ", mobile='" + mobile + '\'' +
                ", name='" + name + '\'' +
                ", portrait='" + portrait + '\'' +
                ", sex=" + sex +
                ", status=" + status +
                ", audit_img='" + audit_img + '\'' +
                ", score=" + score +
                ", hx_user='" + hx_user + '\'' +
                ", hx_secret='" + hx_secret + '\'' +
                ", create_time=" + create_time +
                ", update_time=" + update_time +
                '}';
    }
}

/*
 * Holds the profile block that UserBean nests as user_info, as a Serializable bean with private
 * fields and plain accessors. One field is bound to a JSON key that differs from its Java name
 * through fastjson's JSONField annotation. The other fields keep their underscore names.
 */
package com.zenlenix.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    /**
     * "id":1,"user_id":"string","sex":0,"remainder":0,"locked":0,"not_paid":0,"hx_user":"string","hx_secret":"string","mobile":"string","qrcode":"string"
     */
    private int id;
    private String user_id;
    private int sex;
    /**
     * remainder, lockedMoney and not_paid are ints with no sign or range check, and they read as 0
     * when never set.
     */
    private int remainder;
    /**
     * fastjson reads and writes this field under the key "locked", so JSON carrying "locked":5
     * ends up as lockedMoney 5. In Java code it is still reached through getLockedMoney and
     * setLockedMoney.
     */
    @JSONField(name = "locked")
    private int lockedMoney;
    private int not_paid;
    private String hx_user;
    private String hx_secret;
    private String mobile;
    private String qrcode;


    public String getHx_secret() {
        return hx_secret;
    }

    public String getHx_user() {
        return hx_user;
    }

    public int getId() {
        return id;
    }

    public int getLockedMoney() {
        return lockedMoney;
    }

    public String getMobile() {
        return mobile;
    }

    public int getNot_paid() {
        return not_paid;
    }

    public String getQrcode() {
        return qrcode;
    }

    public int getRemainder() {
        return remainder;
    }

    public int getSex() {
        return sex;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setHx_secret(String hx_secret) {
        this.hx_secret = hx_secret;
    }

    public void setHx_user(String hx_user) {
        this.hx_user = hx_user;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLockedMoney(int lockedMoney) {
        this.lockedMoney = lockedMoney;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNot_paid(int not_paid) {
        this.not_paid = not_paid;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setRemainder(int remainder) {
        this.remainder = remainder;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public String toString() {
        // The text leaves out lockedMoney and qrcode, so two beans that differ only in those
        // fields print the same.
        return "UserInfoBean{" +
                "id=" + id +
                ", user_id='" + user_id + '\'' +
                ", sex=" + sex +
                ", remainder=" + remainder +
                ", not_paid=" + not_paid +
                ", hx_user='" + hx_user + '\'' +
                ", hx_secret='" + hx_secret + '\'' +
                ", mobile='" + mobile + '\'' +
                '}';
    }

}

/*
 * Bundles a user_id, the access and refresh token strings with their expiry strings, and a nested
 * UserInfoBean into one Serializable bean. Each field has only a plain getter and setter.
 */
package com.zenlenix.client.bean;

import java.io.Serializable;

public class UserBean implements Serializable {

    /**
     * user_id : string
     * access_token : string
     * access_expire : string
     * refresh_token : string
     * refresh_expire : string
     * user_info : {"id":0,"user_id":"string","sex":0,"remainder":0,"not_paid":0,"hx_user":"string","hx_secret":"string","mobile":"string"}
     */

    private String user_id;
    private String access_token;
    /**
     * The expiry values are Strings, so comparing them with a clock means parsing them first; the
     * bean does no such check itself.
     */
    private String access_expire;
    private String refresh_token;
    private String refresh_expire;
    /**
     * Holds the nested object shown in the comment above. Because UserInfoBean is also
     * Serializable, serializing a UserBean serializes this object with it. It is null until
     * setUser_info is called.
     */
    private UserInfoBean user_info;

    public String getAccess_expire() {
        return access_expire;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_expire() {
        return refresh_expire;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getUser_id() {
        return user_id;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setAccess_expire(String access_expire) {
        this.access_expire = access_expire;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setRefresh_expire(String refresh_expire) {
        this.refresh_expire = refresh_expire;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Stores the reference as given, so later changes to that UserInfoBean are also seen through
     * getUser_info. With no toString override, printing a UserBean gives Object's default
     * class-and-hash text.
     */
    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

}

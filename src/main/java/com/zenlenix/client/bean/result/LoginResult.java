/*
 * Carries what a login call returns: a user id, access and refresh tokens with their expiry
 * values, and a UserInfoBean. All six fields are stored as given. The expiry values are strings,
 * so nothing here parses or compares them with a clock. toString prints every field, with the five
 * string fields wrapped in quotes.
 */
package com.zenlenix.client.bean.result;

import com.zenlenix.client.bean.UserInfoBean;

import java.io.Serializable;

public class LoginResult implements Serializable {

    /**
     * user_id : 329e60a825d511e5a034000c29f4a7ee
     * access_token : 329e60a825d511e5a034000c29f4a7ee
     * access_expire : 329e60a825d511e5a034000c29f4a7ee
     * refresh_token : 329e60a825d511e5a034000c29f4a7ee
     * refresh_expire : 329e60a825d511e5a034000c29f4a7ee
     * user_info : {"user_id":"329e60a825d511e5a034000c29f4a7ee","stage":"1","image":"男","username":"昌平区"}
     */


    private String access_expire;
    /**
     * Tokens and expiries are paired only by naming; nothing here checks that a token and its
     * expiry belong together.
     */
    private String access_token;
    private String refresh_expire;
    private String refresh_token;
    /**
     * user_info also carries a user_id in the sample; the two are separate fields and nothing
     * keeps them equal.
     */
    private String user_id;
    /**
     * user_id : 329e60a825d511e5a034000c29f4a7ee
     * stage : 1
     * image : 男
     * username : 昌平区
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

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    @Override
    public String toString() {
        // A null string field prints as 'null' inside the quotes, because concatenation turns null
        // into that text.
        return "LoginResult{" +
                "user_id='" + user_id + '\'' +
                ", access_token='" + access_token + '\'' +
                ", access_expire='" + access_expire + '\'' +
                ", refresh_token='" + refresh_token + '\'' +
                ", refresh_expire='" + refresh_expire + '\'' +
                ", user_info=" + user_info +
                '}';
    }
}

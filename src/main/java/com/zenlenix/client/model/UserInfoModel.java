/*
 * Carries one user session: the user id with its access and refresh tokens. The fastjson
 * annotations map these from the snake_case keys user_id, access_token and refresh_token.
 */
package com.zenlenix.client.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * The user session a login or token refresh returns; UserUtil.saveUser stores all three values.
 */
public class UserInfoModel implements Serializable {

    @JSONField(name = "user_id")
    private String userId;
    @JSONField(name = "access_token")
    private String accessToken;
    @JSONField(name = "refresh_token")
    private String refreshToken;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Override
    public String toString() {
        // Only the user id is printed, so logging this object writes out neither token.
        return "UserInfoModel{" +
                "userId='" + userId + '\'' +
                '}';
    }
}

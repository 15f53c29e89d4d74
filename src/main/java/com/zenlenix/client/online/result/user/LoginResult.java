/*
 * Holds the login response: the shared BaseResult fields plus a UserInfoModel in result, matched
 * by field name since it carries no JSONField annotation.
 */
package com.zenlenix.client.online.result.user;

import com.zenlenix.client.model.UserInfoModel;
import com.zenlenix.client.online.result.BaseResult;

public class LoginResult extends BaseResult {
    private UserInfoModel result;

    public UserInfoModel getResult() {
        return result;
    }

    public void setResult(UserInfoModel result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "LoginResult{" +
                "result=" + result.toString() +
                '}';
    }
}

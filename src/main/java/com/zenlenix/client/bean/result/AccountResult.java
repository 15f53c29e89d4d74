/*
 * Holds an account bean next to a user info bean, each set and read through plain accessors with
 * no checks; either stays null until its setter is called.
 */
package com.zenlenix.client.bean.result;

import com.zenlenix.client.bean.AccountBean;
import com.zenlenix.client.bean.UserInfoBean;

import java.io.Serializable;

public class AccountResult implements Serializable{
    private AccountBean account;
    private UserInfoBean user;

    public AccountBean getAccount() {
        return account;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }
}

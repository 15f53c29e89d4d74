/*
 * Carries a login outcome and the place the login started from; setters fill it before it is
 * posted, and receivers read it back through the getters.
 */
package com.zenlenix.client.event;

/**
 * 登录事件
 */
public class LoginEvent extends BaseEvent {
    private static final long serialVersionUID = -942735360860893006L;
    private String loginFrom;
    /**
     * Defaults to false, so an event posted without setLoginSuccess(true) reads as a failed login.
     */
    private boolean loginSuccess = false;

    public void setLoginFrom(String loginFrom) {
        this.loginFrom = loginFrom;
    }

    public void setLoginSuccess(boolean loginSuccess) {
        this.loginSuccess = loginSuccess;
    }

    public boolean isLoginSuccess() {
        return loginSuccess;
    }

    public String getLoginFrom() {
        return loginFrom;
    }

    @Override
    public String toString() {
        return "LoginEvent{" +
                "loginSuccess=" + loginSuccess +
                ", loginFrom='" + loginFrom + '\'' +
                '}';
    }
}

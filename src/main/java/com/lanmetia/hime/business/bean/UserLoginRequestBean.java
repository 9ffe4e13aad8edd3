/*
 * Request body for logging in, filled through its two setters.
 */
package com.lanmetia.hime.business.bean;

/**
 * Login request: the account and the encoded password.
 */
public class UserLoginRequestBean {

    private String account;

    private String password;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Leaves out the password, so logging this bean shows only the account.
     */
    @Override
    public String toString() {
        return "UserLoginRequestBean{" +
                "account='" + account + '\'' +
                '}';
    }
}

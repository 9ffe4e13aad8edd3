/*
 * Request body for the bank card query; it carries nothing but the session token.
 */
package com.lanmetia.hime.business.bean;

/**
 * Bank card query: only the session token.
 */
public class MyBankCardBean {

    private String token;

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Prints the token field as it is.
     */
    @Override
    public String toString() {
        return "MyBankCardBean{" +
                "token='" + token + '\'' +
                '}';
    }
}

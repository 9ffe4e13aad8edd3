/*
 * Request body that ends a session; it carries only the token set through setToken.
 */
package com.lanmetia.hime.business.bean;

/**
 * Logout request: the token of the session to end.
 */
public class RequestLoginOutBean {

    private String token;

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "RequestLoginOutBean{" +
                "token='" + token + '\'' +
                '}';
    }
}

/*
 * Request holder for a token and a checkno with plain accessors and a toString that prints both
 * values, the token included. It does not implement Serializable.
 */
package com.lanmetia.hime.business.bean;

public class RequestVerificationBean {


    private String token;

    private String checkno;

    public String getCheckno() {
        return checkno;
    }

    public String getToken() {
        return token;
    }

    public void setCheckno(String checkno) {
        this.checkno = checkno;
    }

    public void setToken(String token) {
        this.token = token;
    }


    @Override
    public String toString() {
        return "RequestVerificationBean{" +
                "token='" + token + '\'' +
                ", checkno='" + checkno + '\'' +
                '}';
    }
}

/*
 * Serializable request holder for a token and a checkno, both strings, with plain accessors and a
 * toString that lists both fields.
 */
package com.lanmetia.hime.business.bean;

import java.io.Serializable;

/**
 * Same fields as RequestVerificationBean, which is not Serializable.
 */
public class RequestOrderInfoBean implements Serializable {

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
        return "RequestOrderInfoBean{" +
                "token='" + token + '\'' +
                ", checkno='" + checkno + '\'' +
                '}';
    }
}

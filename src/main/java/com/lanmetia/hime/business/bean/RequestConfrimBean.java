/*
 * Serializable request holder with token, checkno and order_id strings and plain accessors. Unlike
 * RequestOrderInfoBean it has no toString, so logging shows the default class name and hash code.
 */
package com.lanmetia.hime.business.bean;

import java.io.Serializable;

public class RequestConfrimBean implements Serializable {


    private String token;

    private String checkno;

    private String order_id;

    public String getCheckno() {
        return checkno;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getToken() {
        return token;
    }


    public void setCheckno(String checkno) {
        this.checkno = checkno;
    }


    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }


    public void setToken(String token) {
        this.token = token;
    }
}

/*
 * Generic envelope like BaseBean, a jsonrpc version plus typed params, but without a toString.
 */
package com.lanmetia.hime.business.bean;

import java.util.ArrayList;

public class RequestBaseBean<T> {
    String jsonrpc;
    ArrayList<T> params;

    public String getJsonrpc() {
        // Always resets the field to 2.0, ignoring any value from setJsonrpc.
        jsonrpc = "2.0";
        return jsonrpc;
    }

    public ArrayList<T> getParams() {
        return params;
    }

    public void setJsonrpc(String jsonrpc) {
        this.jsonrpc = jsonrpc;
    }

    public void setParams(ArrayList<T> params) {
        this.params = params;
    }
}

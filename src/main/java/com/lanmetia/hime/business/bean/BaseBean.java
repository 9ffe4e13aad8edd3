/*
 * Generic JSON-RPC style envelope holding a version string and a typed parameter list.
 */
package com.lanmetia.hime.business.bean;

import java.util.ArrayList;

public class BaseBean<T> {
    String jsonrpc;
    ArrayList<T> params;

    public String getJsonrpc() {
        // The getter always overwrites the field with 2.0, discarding any value from setJsonrpc;
        // toString shows the field as it was last set.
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

    @Override
    public String toString() {
        return "BaseBean{" +
                "jsonrpc='" + jsonrpc + '\'' +
                ", params=" + params +
                '}';
    }
}

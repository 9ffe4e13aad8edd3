/*
 * Request body with a jsonrpc version and a list of Params; jsonrpc has a setter but no getter.
 */
package com.lanmetia.hime.business.bean;

import java.util.ArrayList;

public class DemoBean {

    String jsonrpc;

    ArrayList<Params> params;

    public void setJsonrpc(String jsonrpc) {
        this.jsonrpc = jsonrpc;
    }

    public void setParams(ArrayList<Params> params) {
        this.params = params;
    }

    public ArrayList<Params> getParams() {
        return params;
    }
}

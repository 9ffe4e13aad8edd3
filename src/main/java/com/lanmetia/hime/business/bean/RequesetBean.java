/*
 * Holds two constant key names, page and pagenum, grouped under the nested getDemo class.
 */
package com.lanmetia.hime.business.bean;

import java.io.Serializable;

public class RequesetBean implements Serializable {
    public static class getDemo {
        public static final String page = "page";
        public static final String pagenum = "pagenum";
    }

}

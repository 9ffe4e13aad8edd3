/*
 * Data holder for replies that carry no payload, only an outcome code and a message.
 */
package com.lanmetia.hime.business.bean;

/**
 * Reply of the calls that only report an outcome; code is a string, "0" meaning done.
 */
public class ResponseConfrimBean {

    /**
     * Kept as text, so compare it with a string such as "0".equals(getCode()) rather than as a
     * number.
     */
    private String code;

    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

}

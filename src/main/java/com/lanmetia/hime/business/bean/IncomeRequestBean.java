/*
 * Request parameters for an income query: a token, from and to strings, and the ints pNo and
 * pSize. It has plain accessors and a toString that prints every field, the token included.
 */
package com.lanmetia.hime.business.bean;

public class IncomeRequestBean {


    private String token;

    private String from;

    private String to;

    /**
     * Int fields default to 0, so an unset pNo or pSize reads as 0 rather than null.
     */
    private int pNo;

    private int pSize;

    public String getFrom() {
        return from;
    }

    public int getPNo() {
        return pNo;
    }

    public int getPSize() {
        return pSize;
    }

    public String getTo() {
        return to;
    }

    public String getToken() {
        return token;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setPNo(int pNo) {
        this.pNo = pNo;
    }

    public void setPSize(int pSize) {
        this.pSize = pSize;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setToken(String token) {
        this.token = token;
    }


    @Override
    public String toString() {
        return "IncomeRequestBean{" +
                "token='" + token + '\'' +
                ", from='" + from + '\'' +
                ", to='" + to + '\'' +
                ", pNo=" + pNo +
                ", pSize=" + pSize +
                '}';
    }
}

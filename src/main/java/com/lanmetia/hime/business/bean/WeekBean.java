/*
 * Value holder for one week's bounds, already formatted as text by whoever built it.
 */
package com.lanmetia.hime.business.bean;

/**
 * One week as its Monday and Sunday date strings, in the pattern the caller formatted them with.
 */
public class WeekBean {

    private String monday;

    private String sunday;

    public WeekBean(String monday, String sunday) {
        this.monday = monday;
        this.sunday = sunday;
    }

    public String getMonday() {
        return monday;
    }

    public String getSunday() {
        return sunday;
    }

    /**
     * Only the Monday can be replaced after construction; the Sunday stays as given to the
     * constructor.
     */
    public void setMonday(String monday) {
        this.monday = monday;
    }
}

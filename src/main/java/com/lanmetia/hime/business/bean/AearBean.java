/*
 * Province entry holding an id, a name and its list of cities, each city carrying its id, name,
 * short form and first letter as strings. All members are plain accessors, and toString prints the
 * province fields and the city list.
 */
package com.lanmetia.hime.business.bean;

import java.util.ArrayList;

public class AearBean {
    /**
     * Stored exactly as passed to setCity, with no copy made, and null until set.
     */
    private ArrayList<CityBean> city;

    private String province_id;

    private String province_name;

    public void setCity(ArrayList<CityBean> city) {
        this.city = city;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }


    public ArrayList<CityBean> getCity() {
        return city;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    @Override
    public String toString() {
        // CityBean does not override toString, so each city appears as its default class name and
        // hash code.
        return "AearBean{" +
                "province_id=" + province_id +
                ", province_name='" + province_name + '\'' +
                ", city=" + city +
                '}';
    }

    /**
     * Declared static, so cities can be created without a province instance.
     */
    public static class CityBean {
        private String city_id;

        private   String city_name;

        private String city_short;

        private String first_letter;

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public void setCity_short(String city_short) {
            this.city_short = city_short;
        }

        public void setFirst_letter(String first_letter) {
            this.first_letter = first_letter;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getCity_short() {
            return city_short;
        }

        public String getFirst_letter() {
            return first_letter;
        }
    }
}

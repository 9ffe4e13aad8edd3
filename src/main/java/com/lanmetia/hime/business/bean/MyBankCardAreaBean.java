/*
 * Serializable parameter holder for a bank card's location: province, city and district ids plus a
 * type. All are strings with plain accessors.
 */
package com.lanmetia.hime.business.bean;

import java.io.Serializable;

/**
 * function：（传参）银行卡所在的地区
 */

public class MyBankCardAreaBean implements Serializable {

    private String cityId;

    private String districtId;

    private String provinceId;

    /**
     * A free-form string; this class puts no limits on its value.
     */
    private String type;

    public String getCityId() {
        return cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getType() {
        return type;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setType(String type) {
        this.type = type;
    }


    @Override
    public String toString() {
        // The output is labelled MyBankCardBean rather than this class's name, and lists
        // provinceId, cityId, districtId and type in that order.
        return "MyBankCardBean{" +
                "provinceId='" + provinceId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", districtId='" + districtId + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}

/*
 * Two-string parameter entry, type and cityId, used as the element type of DemoBean's params list.
 */
package com.lanmetia.hime.business.bean;

public class Params  {
    /**
     * The fields are package-private, so other classes in this package can also read them
     * directly.
     */
    String type;
    String cityId;

    public String getCityId() {
        return cityId;
    }

    public String getType() {
        return type;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setType(String type) {
        this.type = type;
    }


    @Override
    public String toString() {
        return "Params{" +
                "type='" + type + '\'' +
                ", cityId='" + cityId + '\'' +
                '}';
    }
}

/*
 * Request parameters for changing a bank card: token, account number, account name, bank, branch,
 * province and city. All are strings with plain accessors. toString prints every field in
 * declaration order, token first.
 */
package com.lanmetia.hime.business.bean;

/**
 * Has the same fields as ChangePwdBean but does not implement Serializable, so Java serialization
 * of it fails with NotSerializableException.
 */
public class RequestChangeBankBean {


    /**
     * Null until set; toString prints a null field as the text null.
     */
    private String token;

    private String account_no;

    private String account_name;

    private String account_bank;

    private String branch_bank;

    private String province;

    private String city;


    public String getAccount_bank() {
        return account_bank;
    }


    public String getAccount_name() {
        return account_name;
    }


    public String getAccount_no() {
        return account_no;
    }


    public String getBranch_bank() {
        return branch_bank;
    }


    public String getCity() {
        return city;
    }


    public String getProvince() {
        return province;
    }

    public String getToken() {
        return token;
    }


    public void setAccount_bank(String account_bank) {
        this.account_bank = account_bank;
    }


    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }


    public void setAccount_no(String account_no) {
        this.account_no = account_no;
    }


    public void setBranch_bank(String branch_bank) {
        this.branch_bank = branch_bank;
    }


    public void setCity(String city) {
        this.city = city;
    }


    public void setProvince(String province) {
        this.province = province;
    }


    public void setToken(String token) {
        this.token = token;
    }


    @Override
    public String toString() {
        return "RequestChangeBankBean{" +
                "token='" + token + '\'' +
                ", account_no='" + account_no + '\'' +
                ", account_name='" + account_name + '\'' +
                ", account_bank='" + account_bank + '\'' +
                ", branch_bank='" + branch_bank + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                '}';
    }
}

/*
 * Serializable holder for a token and bank account details: bank, account name, account number,
 * branch, city and province. All are strings with plain getters and setters.
 */
package com.lanmetia.hime.business.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape, and
 * adding or removing members changes it.
 */
public class ChangePwdBean implements Serializable {

    private String account_bank;

    private String account_name;

    private String account_no;

    private String branch_bank;

    private String city;

    private String province;

    /**
     * Same field set as RequestChangeBankBean, which is not Serializable.
     */
    private String token;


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
}

/*
 * Response model for the bank card query: a top-level code and msg plus a ResultBean. ResultBean
 * holds the account number, account name, bank, branch, province and city as strings. All members
 * are plain accessors, and only ResultBean has a toString.
 */
package com.lanmetia.hime.business.bean;

import java.io.Serializable;

public class ResponseMyBankCardBean implements Serializable {

    /**
     * BaseRequestPresenter separately reacts to a top-level code of 211 in the raw response by
     * logging the user out.
     */
    private int code;

    private String msg;

    private ResultBean result;


    public int getCode() {
        return code;
    }


    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }


    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Declared static, so it can be built without an outer instance; result stays null until
     * setResult is called.
     */
    public static class ResultBean{

        private String account_bank;

        private String account_name;

        private String account_no;

        private String branch_bank;

        private String city;

        private String province;

        public String getAccount_bank() {
            return account_bank;
        }


        public String getAccount_name() {
            return account_name;
        }


        public String getAccount_no() {
            return account_no;
        }


        /**
         * The accessor pair for branch_bank is spelled getBranck_bank and setBranck_bank, so
         * callers must use those names even though the field and toString use branch_bank.
         */
        public String getBranck_bank() {
            return branch_bank;
        }


        public String getCity() {
            return city;
        }


        public String getProvince() {
            return province;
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


        public void setBranck_bank(String branch_bank) {
            this.branch_bank = branch_bank;
        }


        public void setCity(String city) {
            this.city = city;
        }


        public void setProvince(String province) {
            this.province = province;
        }

        @Override
        public String toString() {
            // Prints account_no first, then the name, bank, branch, province and city; the outer
            // bean has no toString of its own.
            return "ResultBean{" +
                    "account_no='" + account_no + '\'' +
                    ", account_name='" + account_name + '\'' +
                    ", account_bank='" + account_bank + '\'' +
                    ", branch_bank='" + branch_bank + '\'' +
                    ", province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    '}';
        }
    }
}

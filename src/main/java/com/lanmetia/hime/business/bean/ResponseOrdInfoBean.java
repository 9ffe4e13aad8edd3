/*
 * Data holder for the reply to a check-number lookup. On success the nested ResultBean holds the
 * order that VerificationFragment passes on to ConfrimActivity.
 */
package com.lanmetia.hime.business.bean;

/**
 * Order lookup reply; code is a string, "0" meaning the order was found.
 */
public class ResponseOrdInfoBean {

    private String code;

    private String msg;

    private ResultBean result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String order_id;

        private String item_name;

        /**
         * Kept as text, so the app never parses or rounds the price; it is passed on unchanged as
         * the "total_price" extra.
         */
        private String total_price;

        /**
         * 0-11, see OrderStatus; 2 and 6 can be confirmed.
         */
        private int status;

        /**
         * The check number of the order; VerificationFragment forwards it under the extra key
         * "check_on", so the receiving screen must read that key.
         */
        private String checkno;

        public String getCheckno() {
            return checkno;
        }

        public String getItem_name() {
            return item_name;
        }

        public String getOrder_id() {
            return order_id;
        }

        public int getStatus() {
            return status;
        }

        public String getTotal_price() {
            return total_price;
        }
    }
}

/*
 * Data holder for the login reply. The nested ResultBean holds the session token, the corp name,
 * the sale status and the creation time.
 */
package com.lanmetia.hime.business.bean;

/**
 * Login reply with code, msg and result; result is null when the login was refused.
 */
public class UserLoginResponseBean {

    /**
     * An int here, so test it numerically, unlike the string codes of the order and confirm
     * replies.
     */
    private int code;

    private String msg;

    /**
     * Check it for null before reading the token or corp, because a refused login leaves it empty.
     */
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

    public static class ResultBean {

        private String token;

        private String corp;

        /**
         * 1 on sale, 2 taken off sale.
         */
        private int status;

        /**
         * Unix seconds, kept as text.
         */
        private String create_time;

        public String getCorp() {
            return corp;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getStatus() {
            return status;
        }

        public String getToken() {
            return token;
        }
    }
}

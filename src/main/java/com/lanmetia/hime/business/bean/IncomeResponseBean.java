/*
 * Response model for an income query, in which a top-level code and msg wrap a ResultBean.
 * ResultBean holds a money total, an order count, a rank and a list of OrdersBean entries. Each
 * entry has a consume time, item name, order id and total price. Every member is a plain getter or
 * setter with no logic.
 */
package com.lanmetia.hime.business.bean;

import java.util.List;

public class IncomeResponseBean {

    /**
     * BaseRequestPresenter separately reads a top-level code from the raw response and logs the
     * user out when it is 211.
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

    public static class ResultBean {

        /**
         * Kept as a String, as is total_price, so amounts stay as text and any numeric handling is
         * left to the caller.
         */
        private String money;

        private int ordernum;

        /**
         * Null until setOrders is called; the list is stored by reference.
         */
        private List<OrdersBean> orders;

        private int rank;


        public String getMoney() {
            return money;
        }

        public int getOrdernum() {
            return ordernum;
        }

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public int getRank() {
            return rank;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setOrdernum(int ordernum) {
            this.ordernum = ordernum;
        }

        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public static class OrdersBean {

            private String consume_time;

            private String item_name;

            /**
             * An int, unlike the other order fields, so it reads 0 when never set.
             */
            private int order_id;

            private String total_price;


            public String getConsume_time() {
                return consume_time;
            }

            public String getItem_name() {
                return item_name;
            }

            public int getOrder_id() {
                return order_id;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setConsume_time(String consume_time) {
                this.consume_time = consume_time;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }
        }
    }
}

/*
 * Carries the reply to placing a cart order: a return code, a message and a data object with the
 * order serial and the amount to pay, all as strings.
 */
package com.business.cn.medicalbusiness.uiy.cart.bean;

/**
 * Reply of creating an order from the cart: its number and price.
 */
public class CartOrderBean {

    private String return_code;
    private String msg;
    private DataBean data;

    public String getReturn_code() {
        return return_code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String ordersn;
        /**
         * The amount is text, so showing a sum or comparing it with zero needs parsing first.
         */
        private String realprice;

        public String getOrdersn() {
            return ordersn;
        }

        public String getRealprice() {
            return realprice;
        }
    }
}

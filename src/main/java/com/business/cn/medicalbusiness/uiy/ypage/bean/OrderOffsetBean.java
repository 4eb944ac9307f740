/*
 * Holds the coupon-offset reply: a return code, a message, and a data object with two amounts,
 * price and couponprice, both as text.
 */
package com.business.cn.medicalbusiness.uiy.ypage.bean;

/**
 * Reply of Api.API_Y_ORDER_OFFSET_COUPON.
 */
public class OrderOffsetBean {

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

        /**
         * The caller parses both amounts, and nothing here relates one to the other.
         */
        private String price;
        private String couponprice;

        public String getPrice() {
            return price;
        }

        public String getCouponprice() {
            return couponprice;
        }
    }
}

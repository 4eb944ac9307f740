/*
 * Carries the reply to creating a points order: data gives the order id and the money amount, both
 * as strings.
 */
package com.business.cn.medicalbusiness.uiy.ymy.bean;

/**
 * Reply of Api.API_POST_CREAT_INTEGRAL_ORDER.
 */
public class CreatIntegralOrderBean {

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
         * Money is text; parse it before comparing with zero or doing sums.
         */
        private String money;
        private String id;

        public String getMoney() {
            return money;
        }

        public String getId() {
            return id;
        }
    }
}

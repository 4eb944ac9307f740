/*
 * Holds the VIP price reply: a code, a message and three cost values, all as Strings.
 */
package com.business.cn.medicalbusiness.uiy.ypage.bean;

/**
 * Reply of Api.API_USER_VIP.
 */
public class YVipListBean {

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
         * All three costs are text as sent and must be parsed before any sum or comparison.
         */
        private String member_cost;
        private String vip_cost;
        private String globonus_cost;

        public String getMember_cost() {
            return member_cost;
        }

        public String getVip_cost() {
            return vip_cost;
        }

        public String getGlobonus_cost() {
            return globonus_cost;
        }
    }
}

/*
 * Holds one response envelope: a status, a return code and a message, plus one nested DataBean
 * with account figures. It is a plain mutable holder; each getter returns exactly what the
 * matching setter last stored, and no field is checked, converted or defaulted, so any field that
 * is never set stays null.
 */
package com.business.cn.medicalbusiness.uiy.ymy.bean;

public class YMoneyBean {

    /**
     * Nothing in this class interprets status or return_code or links either of them to msg.
     */
    private String status;
    private String return_code;
    private String msg;
    /**
     * Stays null until setData is called, so readers must check it before calling any DataBean
     * getter.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every figure here, including balance and all the amount fields, is kept as a String rather
     * than a number. A caller that adds or compares these values must parse them itself and handle
     * a null or non-numeric value.
     */
    public static class DataBean {

        private String openid;
        private String levelname;
        private String balance;
        private String commission_total;
        private String recommend;
        private String commission_amount;
        private String recommend_amount;
        private String profit_amount;
        private String friends;
        private String friends_cost;



        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getLevelname() {
            return levelname;
        }

        public void setLevelname(String levelname) {
            this.levelname = levelname;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getCommission_total() {
            return commission_total;
        }

        public void setCommission_total(String commission_total) {
            this.commission_total = commission_total;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public String getCommission_amount() {
            return commission_amount;
        }

        public void setCommission_amount(String commission_amount) {
            this.commission_amount = commission_amount;
        }

        public String getRecommend_amount() {
            return recommend_amount;
        }

        public void setRecommend_amount(String recommend_amount) {
            this.recommend_amount = recommend_amount;
        }

        public String getProfit_amount() {
            return profit_amount;
        }

        public void setProfit_amount(String profit_amount) {
            this.profit_amount = profit_amount;
        }

        public String getFriends() {
            return friends;
        }

        public void setFriends(String friends) {
            this.friends = friends;
        }

        public String getFriends_cost() {
            return friends_cost;
        }

        public void setFriends_cost(String friends_cost) {
            this.friends_cost = friends_cost;
        }
    }
}

/*
 * Holds the parsed reply for one commission record: return_code and msg, then a record with
 * levelName, createtime, price, commission_ok and nickname, plus a list of orders that each carry
 * commission, price, createtime and title.
 */
package com.business.cn.medicalbusiness.uis.sdoctor.bean;

import java.util.List;

/**
 * Reply of one commission record with the orders it came from.
 */
public class CommissionDetailsBean {

    /**
     * No field in this file has a setter, so only reflective parsing such as a JSON mapper can
     * fill them, and each value stays null until then.
     */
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

        private String levelName;
        private String createtime;
        /**
         * Amounts arrive as text, so a caller that sums or compares them must parse them and
         * handle null or malformed values.
         */
        private String price;
        private String commission_ok;
        private String nickname;
        /**
         * Null when the reply has no order list; check before iterating.
         */
        private List<OrderBean> order;

        public String getLevelName() {
            return levelName;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getPrice() {
            return price;
        }

        public String getCommission_ok() {
            return commission_ok;
        }

        public String getNickname() {
            return nickname;
        }

        public List<OrderBean> getOrder() {
            return order;
        }

        public static class OrderBean {

            private String commission;
            private String price;
            private String createtime;
            private String title;

            public String getCommission() {
                return commission;
            }

            public String getPrice() {
                return price;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}

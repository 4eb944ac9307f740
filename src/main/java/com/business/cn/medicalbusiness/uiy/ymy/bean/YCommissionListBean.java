/*
 * Holds a reply with one list of ListBean rows, each with id, levelName, createtime, total_price,
 * orderids, commission_ok, mobile and level2 as strings. Nothing in the class parses or validates
 * these values, and a field whose key is missing stays null.
 */
package com.business.cn.medicalbusiness.uiy.ymy.bean;

import java.util.List;

/**
 * Reply of Api.API_Y_ME_COMMISSION.
 */
public class YCommissionListBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String levelName;
            private String createtime;
            private String total_price;
            /**
             * orderids is kept as a single string, and no code here splits it into separate ids.
             */
            private String orderids;
            /**
             * commission_ok and total_price are text, so a check on commission_ok compares
             * strings, e.g. "1".equals(getCommission_ok()), and total_price needs parsing before
             * any sum.
             */
            private String commission_ok;
            private String mobile;
            private String level2;

            public String getId() {
                return id;
            }

            public String getLevelName() {
                return levelName;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getTotal_price() {
                return total_price;
            }

            public String getOrderids() {
                return orderids;
            }

            public String getCommission_ok() {
                return commission_ok;
            }

            public String getMobile() {
                return mobile;
            }

            public String getLevel2() {
                return level2;
            }
        }
    }
}

/*
 * Wraps a reply with one list of ListBean rows, each giving deduct, desc and four time fields,
 * timelimit, limitTime, timestart and timeend, all as strings.
 */
package com.business.cn.medicalbusiness.uiy.ymy.bean;

import java.util.List;

/**
 * Reply of Api.API_Y_ME_COPUPON.
 */
public class YCouponListBean {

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

            private String deduct;
            /**
             * timelimit and limitTime are distinct keys whose names differ in case and word order.
             * Java field names are case-sensitive, so each field maps only to the JSON key spelled
             * exactly the same.
             */
            private String timelimit;
            private String limitTime;
            /**
             * No code here parses timestart or timeend, so callers format or compare them
             * themselves.
             */
            private String timestart;
            private String timeend;
            private String desc;

            public String getDeduct() {
                return deduct;
            }

            public String getTimelimit() {
                return timelimit;
            }

            public String getLimitTime() {
                return limitTime;
            }

            public String getTimestart() {
                return timestart;
            }

            public String getTimeend() {
                return timeend;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}

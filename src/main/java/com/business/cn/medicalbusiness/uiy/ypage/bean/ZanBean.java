/*
 * Holds the like reply: a code, a message, and a DataBean with the like flag and the count, both
 * as Strings.
 */
package com.business.cn.medicalbusiness.uiy.ypage.bean;

/**
 * Reply of Api.API_ME_LIKE.
 */
public class ZanBean {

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
         * Both islike and count are text, so callers compare or parse them rather than use them as
         * boolean and int.
         */
        private String islike;
        private String count;

        public String getIslike() {
            return islike;
        }

        public String getCount() {
            return count;
        }
    }
}

/*
 * Holds a reply whose data object pairs a list of account rows with a margin value. Each row gives
 * a real name, mobile, account, openid and name, all strings read through getters only.
 */
package com.business.cn.medicalbusiness.uiy.ymy.bean;

import java.util.List;

/**
 * Reply of Api.API_S_BANKH and Api.API_Y_BANKH.
 */
public class CashBean {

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
         * Returned unchanged, so it may be null or empty; check it before reading the first row.
         */
        private List<ListBean> list;
        /**
         * Margin sits beside the list rather than inside each row, so it belongs to the reply as a
         * whole.
         */
        private String margin;

        public List<ListBean> getList() {
            return list;
        }

        public String getMargin() {
            return margin;
        }

        public static class ListBean {

            private String realname;
            private String mobile;
            private String account;
            private String openid;
            /**
             * Name is a separate field from realname, and each getter returns its own value
             * unchanged.
             */
            private String name;

            public String getRealname() {
                return realname;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAccount() {
                return account;
            }

            public String getOpenid() {
                return openid;
            }

            public String getName() {
                return name;
            }
        }
    }
}

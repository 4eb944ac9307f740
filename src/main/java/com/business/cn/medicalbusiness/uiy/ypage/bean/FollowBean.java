/*
 * Holds the attention reply: a return code, a message, and a data object whose only field is a
 * count kept as text. Callers parse that count themselves and must handle null.
 */
package com.business.cn.medicalbusiness.uiy.ypage.bean;

/**
 * Reply of Api.API_Y_DOCTOR_ATTENTION.
 */
public class FollowBean {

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

        private String count;

        public String getCount() {
            return count;
        }
    }
}

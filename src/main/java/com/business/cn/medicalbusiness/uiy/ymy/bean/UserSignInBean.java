/*
 * Unlike the other replies here, carries a status string alongside return_code and msg. Its
 * DataBean holds a message and a credit1 value, both as strings.
 */
package com.business.cn.medicalbusiness.uiy.ymy.bean;

/**
 * Reply of Api.API_POST_UER_SIGN_IN.
 */
public class UserSignInBean {

    /**
     * status is a key apart from return_code, and neither is derived from the other here.
     */
    private String status;
    private String return_code;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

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

        private String message;
        private String credit1;

        public String getMessage() {
            return message;
        }

        public String getCredit1() {
            return credit1;
        }
    }
}

package com.business.cn.medicalbusiness.ui.login.bean;

/**
 * Reply of binding a phone (API_BD_PHONE): the session and user id of the bound account.
 */
public class BdPhoneBean {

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

        private String session;
        private String user_id;

        public String getSession() {
            return session;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}

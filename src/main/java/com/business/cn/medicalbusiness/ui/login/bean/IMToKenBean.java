package com.business.cn.medicalbusiness.ui.login.bean;

/**
 * Reply of the IM token calls (API_USER_TOKEN, API_COM_TOKEN): data.token connects the chat
 * client.
 */
public class IMToKenBean {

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

        private String token;

        public String getToken() {
            return token;
        }
    }
}

/*
 * Parsed by Gson from the second reset step's reply; data holds username, type and uid as strings,
 * and is null when the reply has no data key.
 */
package com.business.cn.medicalbusiness.ui.login.bean;

/**
 * Reply of the second password-reset step (API_MEMBER_FORGET_NEXT): the account that is being
 * reset.
 */
public class VerifyBean {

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
         * Field names are the JSON keys, so they stay as written.
         */
        private String username;
        private String type;
        private String uid;

        public String getUsername() {
            return username;
        }

        public String getType() {
            return type;
        }

        public String getUid() {
            return uid;
        }
    }
}

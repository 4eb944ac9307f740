/*
 * One login reply as parsed by Gson: an outcome code and message, and a DataBean holding the
 * account id, session and profile fields, every value as a string.
 */
package com.business.cn.medicalbusiness.ui.login.bean;

import java.io.Serializable;

/**
 * Reply of the login, registration and account-switch calls (API_LOGIN, USER_LOGIN, MEMBER_LOGIN,
 * MEMBER_REGISTER, API_S_CHANGE, API_U_CHANGE). It is stored as "user_login" and read back by
 * LoginHelper, so it is Serializable.
 */
public class LoginBean implements Serializable {

    /**
     * With the default Gson of CacheCallBack each field name is its JSON key, so renaming a field
     * leaves it null after parsing.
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

    /**
     * Must be Serializable too: serializing LoginBean writes this nested object, and a
     * non-serializable field would throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String user_id;
        private String session;
        private String time;
        private String mobileverify;
        private String status;
        private String type;
        private String logo;
        private String merchname;

        public String getUser_id() {
            return user_id;
        }

        /**
         * Only user_id and session have setters; the other fields are set only by parsing.
         */
        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getSession() {
            return session;
        }

        public void setSession(String session) {
            this.session = session;
        }

        public String getTime() {
            return time;
        }

        public String getMobileverify() {
            return mobileverify;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getLogo() {
            return logo;
        }

        public String getMerchname() {
            return merchname;
        }
    }
}

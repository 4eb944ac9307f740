package com.business.cn.medicalbusiness.ui.login.bean;

/**
 * Reply of the first registration step (MEMBER_REGISTER_FIRST): the account name, hashed password
 * and salt for the next step.
 */
public class RegisterPwdBean {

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

        private String username;
        private String md5_pwd;
        private String salt;

        public String getUsername() {
            return username;
        }

        public String getMd5_pwd() {
            return md5_pwd;
        }

        public String getSalt() {
            return salt;
        }
    }
}

package com.business.cn.medicalbusiness.ui.login.bean;

/**
 * Reply of checking a phone and captcha (API_VERIFY): data.mobile is the checked number.
 */
public class PhoneCodeBean {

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

        private String mobile;

        public String getMobile() {
            return mobile;
        }
    }
}

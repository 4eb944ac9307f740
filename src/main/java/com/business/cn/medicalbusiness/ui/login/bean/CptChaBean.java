package com.business.cn.medicalbusiness.ui.login.bean;

/**
 * Reply of sending an SMS captcha (API_CAPTCHA): only the outcome is read.
 */
public class CptChaBean {

    private String return_code;
    private String msg;

    public String getReturn_code() {
        return return_code;
    }

    public String getMsg() {
        return msg;
    }
}

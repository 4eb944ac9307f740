package com.business.cn.medicalbusiness.ui.login.bean;

/**
 * Reply of the merchant application and password reset (API_PERSON, API_MEMBER_FORGET): only the
 * outcome is read.
 */
public class PersonBean {

    private String return_code;
    private String msg;

    public String getReturn_code() {
        return return_code;
    }

    public String getMsg() {
        return msg;
    }
}

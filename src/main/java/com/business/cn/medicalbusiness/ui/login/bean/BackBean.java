package com.business.cn.medicalbusiness.ui.login.bean;

/**
 * Reply of the back/logout call (API_BACK): only the outcome is read.
 */
public class BackBean {

    private String return_code;
    private String msg;

    public String getReturn_code() {
        return return_code;
    }

    public String getMsg() {
        return msg;
    }
}

/*
 * Holds only a status code and message. No data object is declared, so callers read just these two
 * strings.
 */
package com.business.cn.medicalbusiness.uiy.ypage.bean;

/**
 * Reply of Api.API_Y_TIXING.
 */
public class TTXingBean {

    private String return_code;
    private String msg;

    public String getReturn_code() {
        return return_code;
    }

    public String getMsg() {
        return msg;
    }
}

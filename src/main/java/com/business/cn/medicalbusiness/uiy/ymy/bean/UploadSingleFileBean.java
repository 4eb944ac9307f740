/*
 * Reads a reply whose data key is a single string rather than a nested object, kept next to
 * return_code and msg.
 */
package com.business.cn.medicalbusiness.uiy.ymy.bean;

/**
 * Reply of Api.API_S_UPLOAD_SINGLE_IMG.
 */
public class UploadSingleFileBean {

    private String return_code;
    private String msg;
    private String data;

    public String getReturn_code() {
        return return_code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}

package com.business.cn.medicalbusiness.uis.bean;

import java.util.List;

/**
 * Reply of uploading pictures: data holds the URLs of the stored files.
 */
public class UpBean {

    private String return_code;
    private String msg;
    private List<String> data;

    public String getReturn_code() {
        return return_code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}

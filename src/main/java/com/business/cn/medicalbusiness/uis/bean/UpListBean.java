package com.business.cn.medicalbusiness.uis.bean;

/**
 * One line of a merchant explanation, sent to the backend as JSON in the "desc" field: type "0" for
 * the text, "1" for a picture or video URL.
 */
public class UpListBean {

    private String type;
    private String content;

    public UpListBean(String type, String content) {
        this.type = type;
        this.content = content;
    }
}

package com.business.cn.medicalbusiness.uis.bean;

/**
 * Reply of the many calls whose answer is only an outcome code and a message.
 */
public class MsgBean {

    private String return_code;
    private String msg;

    public String getReturn_code() {
        return return_code;
    }

    public String getMsg() {
        return msg;
    }
}

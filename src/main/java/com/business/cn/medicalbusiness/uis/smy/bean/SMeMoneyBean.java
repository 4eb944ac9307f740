/*
 * Wraps a reply code, a message and a nested data object whose single money value is text, so
 * callers must parse it and must handle a null data.
 */
package com.business.cn.medicalbusiness.uis.smy.bean;

/**
 * Reply of the merchant's balance.
 */
public class SMeMoneyBean {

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

        private String money;

        public String getMoney() {
            return money;
        }
    }
}

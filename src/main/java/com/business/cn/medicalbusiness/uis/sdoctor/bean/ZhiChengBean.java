/*
 * Each data row pairs an id with a titles string; data is a plain list, not wrapped in a page
 * object, and stays null when absent.
 */
package com.business.cn.medicalbusiness.uis.sdoctor.bean;

import java.util.List;

/**
 * Reply of the list of doctor titles.
 */
public class ZhiChengBean {

    private String return_code;
    private String msg;
    private List<DataBean> data;

    public String getReturn_code() {
        return return_code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String titles;

        public String getId() {
            return id;
        }

        public String getTitles() {
            return titles;
        }
    }
}

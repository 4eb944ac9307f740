/*
 * Wraps a reply as a return code, a message and a list of id/name pairs; the class has getters
 * only, so nothing in it ever writes a field after the object is built.
 */
package com.business.cn.medicalbusiness.uis.spage.bean;

import java.util.List;

/**
 * Reply of the list of service types.
 */
public class TypeBean {

    /**
     * Kept as a string, so callers compare it as text rather than as a number.
     */
    private String return_code;
    private String msg;
    /**
     * Returned unchanged by getData, so it is null when the reply carries no list; check before
     * iterating.
     */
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

        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}

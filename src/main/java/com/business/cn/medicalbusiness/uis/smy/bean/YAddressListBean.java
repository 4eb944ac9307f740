/*
 * Unlike most replies here, data is a list straight away rather than an object holding one; both
 * the outer class and each row implement Serializable.
 */
package com.business.cn.medicalbusiness.uis.smy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the user's addresses. A row is passed in a Bundle to the edit screen, so it is
 * Serializable.
 */
public class YAddressListBean implements Serializable {

    private String return_code;
    private String msg;
    /**
     * A list rather than an object, so getData returns the rows directly; null when the reply has
     * none.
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

    /**
     * Must itself implement Serializable to be written alone; its fields are all Strings, which
     * already are, so adding a non-serializable field would break writing a row.
     */
    public static class DataBean implements Serializable {

        private String isdefault;
        private String id;
        private String realname;
        private String mobile;
        private String province;
        private String city;
        private String area;
        private String address;

        public String getIsdefault() {
            return isdefault;
        }

        public String getId() {
            return id;
        }

        public String getRealname() {
            return realname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }
    }
}

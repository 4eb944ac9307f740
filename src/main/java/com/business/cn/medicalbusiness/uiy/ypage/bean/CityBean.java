/*
 * Holds the address reply as a two-level list: each data entry is a province name with a child
 * list of city entries, and each city carries only a name.
 */
package com.business.cn.medicalbusiness.uiy.ypage.bean;

import java.util.List;

/**
 * Reply of Api.API_ADDRESS: provinces, each with its cities.
 */
public class CityBean {

    private String return_code;
    private String msg;
    /**
     * A list sits directly under data instead of being wrapped in an object. It is null when
     * absent.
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

        private List<ChildBean> child;
        private String name;

        public List<ChildBean> getChild() {
            return child;
        }

        public String getName() {
            return name;
        }

        public static class ChildBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}

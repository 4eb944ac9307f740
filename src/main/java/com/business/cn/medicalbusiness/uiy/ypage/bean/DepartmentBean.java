/*
 * Holds a return code and message. It also declares two nested levels of name holders: a DataBean
 * with dp_name and, inside it, a ChildBean with its own dp_name.
 */
package com.business.cn.medicalbusiness.uiy.ypage.bean;

/**
 * Department list for the search filter (no request fills it yet).
 */
public class DepartmentBean {

    private String return_code;
    private String msg;

    public String getReturn_code() {
        return return_code;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String dp_name;

        public String getDp_name() {
            return dp_name;
        }

        public static class ChildBean {

            private String dp_name;

            public String getDp_name() {
                return dp_name;
            }
        }
    }
}

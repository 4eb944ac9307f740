/*
 * Wraps a reply whose DataBean holds one list of ListBean rows, each with id, selected, avatar,
 * name, titles and companyName strings. The fields have getters only, so selected cannot be
 * changed through this class and keeps the value the server sent.
 */
package com.business.cn.medicalbusiness.uiy.ymy.bean;

import java.util.List;

/**
 * Reply of Api.API_GET_DOCTOR.
 */
public class SelectDoctorBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            /**
             * selected is text, not a boolean, so callers compare it as a string, and a missing
             * key leaves it null.
             */
            private String selected;
            private String avatar;
            private String name;
            private String titles;
            private String companyName;

            public String getId() {
                return id;
            }

            public String getSelected() {
                return selected;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public String getTitles() {
                return titles;
            }

            public String getCompanyName() {
                return companyName;
            }
        }
    }
}

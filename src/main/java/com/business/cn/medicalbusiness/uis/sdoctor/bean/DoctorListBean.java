/*
 * Holds one page of the merchant's doctors: return_code and msg, then data.list rows that each
 * carry id, name, avatar, titles, number, companyName and a field list.
 */
package com.business.cn.medicalbusiness.uis.sdoctor.bean;

import java.util.List;

/**
 * Reply of a page of doctors.
 */
public class DoctorListBean {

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

        /**
         * Null when the reply has no list; no page number is kept here, so the caller tracks
         * paging itself.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private List<String> field;
            private String avatar;
            private String name;
            private String titles;
            /**
             * number is text, not an int; parse it before counting or comparing.
             */
            private String number;
            private String companyName;

            public String getId() {
                return id;
            }

            public List<String> getField() {
                return field;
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

            public String getNumber() {
                return number;
            }

            public String getCompanyName() {
                return companyName;
            }
        }
    }
}

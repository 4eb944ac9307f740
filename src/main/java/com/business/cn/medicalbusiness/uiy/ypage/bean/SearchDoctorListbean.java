/*
 * Holds one page of the search reply's doctor rows: a return code, a message, and a data object
 * wrapping the row list. Getters return fields unchanged.
 */
package com.business.cn.medicalbusiness.uiy.ypage.bean;

import java.util.List;

/**
 * Reply of Api.API_SOU for the doctors tab (one page of rows).
 */
public class SearchDoctorListbean {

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
         * Null when the key is absent. It holds only this page, so paging state lives with the
         * caller.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One doctor row. title and titles are distinct fields with no link between them, and
         * number is text.
         */
        public static class ListBean {

            private String id;
            private String logo;
            private String title;
            private String titles;
            private String number;
            private String merchname;

            public String getId() {
                return id;
            }

            public String getLogo() {
                return logo;
            }

            public String getTitle() {
                return title;
            }

            public String getTitles() {
                return titles;
            }

            public String getNumber() {
                return number;
            }

            public String getMerchname() {
                return merchname;
            }
        }
    }
}

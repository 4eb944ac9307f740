/*
 * Holds one page of the search reply's case rows: a return code, a message, and a data object
 * wrapping the row list. Getters return fields unchanged, so any key the reply leaves out reads as
 * null.
 */
package com.business.cn.medicalbusiness.uiy.ypage.bean;

import java.util.List;

/**
 * Reply of Api.API_SOU for the cases tab (one page of rows).
 */
public class SearchCaseListbean {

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
         * Holds only this page, and nothing here merges pages. A null or empty list means the
         * reply carried no rows.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One case row. number and likes are text, so numeric display or comparison needs parsing.
         */
        public static class ListBean {

            private String id;
            private String logo;
            private String headimgurl;
            private String title;
            private String nickname;
            private String number;
            private String likes;

            public String getId() {
                return id;
            }

            public String getLogo() {
                return logo;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getTitle() {
                return title;
            }

            public String getNickname() {
                return nickname;
            }

            public String getNumber() {
                return number;
            }

            public String getLikes() {
                return likes;
            }
        }
    }
}

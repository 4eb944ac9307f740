/*
 * Holds the index type-list reply: a return code, a message, and a data object wrapping one list
 * of rows, each row a set of strings. Getters return fields unchanged, so a missing key reads as
 * null.
 */
package com.business.cn.medicalbusiness.uiy.ypage.bean;

import java.util.List;

/**
 * Reply of Api.API_INDEX_TYPE_LIST.
 */
public class PageTypeBean {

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
         * Null when the data object has no list key.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One row. count and distance are text, so comparing or sorting them as numbers needs
         * parsing first, and a null value must be handled.
         */
        public static class ListBean {

            private String type;
            private String id;
            private String thumb;
            private String title;
            private String storename;
            private String count;
            private String distance;

            public String getType() {
                return type;
            }

            public String getId() {
                return id;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            public String getStorename() {
                return storename;
            }

            public String getCount() {
                return count;
            }

            public String getDistance() {
                return distance;
            }
        }
    }
}

/*
 * Holds one page of the search reply's goods rows: a return code, a message, and a data object
 * wrapping the row list. Getters return fields unchanged.
 */
package com.business.cn.medicalbusiness.uiy.ypage.bean;

import java.util.List;

/**
 * Reply of Api.API_SOU for the goods tab (one page of rows).
 */
public class SearchCommodityListBean {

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
         * One goods row. price and sales are text and must be parsed before any arithmetic.
         */
        public static class ListBean {

            private String id;
            private String type;
            private String logo;
            private String title;
            private String price;
            private String sales;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getLogo() {
                return logo;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getSales() {
                return sales;
            }
        }
    }
}

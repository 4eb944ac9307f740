/*
 * Models one page of shop products: a return code, a message and a data object holding a list of
 * rows. Each row has an id, type, thumbnail, title and price, all strings and exposed only through
 * getters.
 */
package com.business.cn.medicalbusiness.uiy.yexcellent.bean;

import java.util.List;

/**
 * Reply of a page of shop products.
 */
public class ShopDataListBean {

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
         * Returned unchanged, so it is null when the reply omits the list; callers should check
         * before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            /**
             * Type is text, so any test on it is a string comparison.
             */
            private String type;
            private String thumb;
            private String title;
            /**
             * Price stays text; parse it before any arithmetic and format it where it is shown.
             */
            private String price;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}

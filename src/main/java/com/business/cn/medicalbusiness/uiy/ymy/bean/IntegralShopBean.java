/*
 * Holds a page of the points shop: data wraps rows with an id, title, credit cost and thumbnail,
 * all strings read through getters.
 */
package com.business.cn.medicalbusiness.uiy.ymy.bean;

import java.util.List;

/**
 * Reply of Api.API_GET_INTEGRAL_SHOP.
 */
public class IntegralShopBean {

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
         * Returned unchanged, so it is null when the reply has no rows.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String title;
            /**
             * Credit is text; parse it before comparing with a user's balance.
             */
            private String credit;
            private String thumb;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCredit() {
                return credit;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}

/*
 * Carries a page of order rows in data.list under the reply code and message; each row has id,
 * status, title, remaining, price, count and picture, fewer fields than the single-order reply.
 */
package com.business.cn.medicalbusiness.uis.smy.bean;

import java.util.List;

/**
 * Reply of a page of the merchant's orders.
 */
public class SOrderListBean {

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
             * Status as text; compare with equals.
             */
            private String status;
            private String title;
            private String remaining;
            /**
             * The row price is named price here but presellprice in the single-order reply, so
             * code that maps one to the other must rename it.
             */
            private String price;
            private String presellnumber;
            private String thumb;

            public String getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getRemaining() {
                return remaining;
            }

            public String getPrice() {
                return price;
            }

            public String getPresellnumber() {
                return presellnumber;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}

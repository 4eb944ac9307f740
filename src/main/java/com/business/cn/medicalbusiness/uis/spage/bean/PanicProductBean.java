/*
 * Carries flash-sale product rows in data.list under the reply code and message; each row gives
 * price, market price, sales, shop, distance and picture, all as text.
 */
package com.business.cn.medicalbusiness.uis.spage.bean;

import java.util.List;

/**
 * Reply of a page of flash-sale products.
 */
public class PanicProductBean {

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

            /**
             * Row identifier as text.
             */
            private String id;
            /**
             * Sales count as text; parse before arithmetic.
             */
            private String sales;
            /**
             * Sale price; marketprice beside it is a second price, and both must be parsed to
             * compare them.
             */
            private String price;
            private String title;
            private String storename;
            /**
             * Distance as sent, with no unit applied here.
             */
            private String distance;
            private String marketprice;
            /**
             * Picture address; null when absent.
             */
            private String thumb;

            public String getId() {
                return id;
            }

            public String getSales() {
                return sales;
            }

            public String getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }

            public String getStorename() {
                return storename;
            }

            public String getDistance() {
                return distance;
            }

            public String getMarketprice() {
                return marketprice;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}

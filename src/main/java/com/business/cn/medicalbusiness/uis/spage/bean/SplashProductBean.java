/*
 * Carries a page of timed-sale rows in data.list, plus timeTitle, titleTxt and time beside the
 * list, all as text, under the reply code and message.
 */
package com.business.cn.medicalbusiness.uis.spage.bean;

import java.util.List;

/**
 * Reply of a page of timed-sale products.
 */
public class SplashProductBean {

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
        /**
         * The three header texts sit beside the list rather than in the rows, so they are read
         * once per reply, not per row.
         */
        private String timeTitle;
        private String titleTxt;
        /**
         * Time as text, unparsed.
         */
        private String time;

        public List<ListBean> getList() {
            return list;
        }

        public String getTimeTitle() {
            return timeTitle;
        }

        public String getTitleTxt() {
            return titleTxt;
        }

        public String getTime() {
            return time;
        }

        /**
         * Row like PanicProductBean's but without sales; price and marketprice are separate texts
         * that must be parsed before comparing.
         */
        public static class ListBean {

            private String id;
            private String price;
            private String title;
            private String storename;
            /**
             * Distance as sent, with no unit applied.
             */
            private String distance;
            private String marketprice;
            private String thumb;

            public String getId() {
                return id;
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

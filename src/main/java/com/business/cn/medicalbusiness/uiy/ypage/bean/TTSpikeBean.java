/*
 * Holds this reply as plain data: status, message and a DataBean with timing fields and a list of
 * goods rows. The clock parts hour, minite and second are separate strings, so any display or
 * timer must parse each one; nothing here keeps them in step or advances them. Every field is
 * private with only a getter, so nothing can be changed through this class.
 */
package com.business.cn.medicalbusiness.uiy.ypage.bean;

import java.util.List;

/**
 * Reply of Api.API_Y_FENGQ (one flash-sale session and its goods).
 */
public class TTSpikeBean {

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

        private String time;
        private String timeTitle;
        /**
         * Each part may be null or non-numeric, so parse with care; for example, "05" parses to 5
         * and loses its leading zero on display unless it is padded again.
         */
        private String hour;
        private String minite;
        private String second;
        private List<ListBean> list;

        public String getTime() {
            return time;
        }

        public String getTimeTitle() {
            return timeTitle;
        }

        public String getHour() {
            return hour;
        }

        public String getMinite() {
            return minite;
        }

        public String getSecond() {
            return second;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One goods row: prices, sales and percent as strings, plus storename, distance and
         * buttonTxt text.
         */
        public static class ListBean {

            private String id;
            private String type;
            private String thumb;
            private String marketprice;
            private String title;
            private String storename;
            private String distance;
            private String price;
            private String buttonTxt;
            private String sales;
            /**
             * Held as text like every other field, so it must be parsed before being used as a
             * number.
             */
            private String percent;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getThumb() {
                return thumb;
            }

            public String getMarketprice() {
                return marketprice;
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

            public String getPrice() {
                return price;
            }

            public String getButtonTxt() {
                return buttonTxt;
            }

            public String getSales() {
                return sales;
            }

            public String getPercent() {
                return percent;
            }
        }
    }
}

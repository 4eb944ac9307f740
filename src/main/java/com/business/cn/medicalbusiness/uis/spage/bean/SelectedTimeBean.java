/*
 * Holds hours as a list directly under data; each hour has its text, its timeid and the goods
 * already placed in it, mirroring AddSplashParaBean but read-only.
 */
package com.business.cn.medicalbusiness.uis.spage.bean;

import java.util.List;

/**
 * Reply of the hours of a timed sale with the products already in them.
 */
public class SelectedTimeBean {

    private String return_code;
    private String msg;
    private List<DataBean> data;

    public String getReturn_code() {
        return return_code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String time;
        /**
         * Products in the hour; null or empty when none are placed.
         */
        private List<GoodsBean> goods;
        private String timeid;

        public String getTime() {
            return time;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public String getTimeid() {
            return timeid;
        }

        /**
         * Same five fields as AddSplashParaBean.GoodsBean but with getters only, so values copied
         * across must be set one by one.
         */
        public static class GoodsBean {

            private String goodsid;
            private String id;
            private String price;
            private String total;
            private String maxbuy;

            public String getGoodsid() {
                return goodsid;
            }

            public String getId() {
                return id;
            }

            public String getPrice() {
                return price;
            }

            public String getTotal() {
                return total;
            }

            public String getMaxbuy() {
                return maxbuy;
            }
        }
    }
}

/*
 * Holds the service choices as a list directly under data; each row has goodsid, title, picture
 * and market price, but no id, price, stock or limit, which SeverBean adds with setters.
 */
package com.business.cn.medicalbusiness.uis.spage.bean;

import java.util.List;

/**
 * Reply of the services that can join a timed sale.
 */
public class SelectSeverBean {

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

        /**
         * The row is keyed by goodsid only.
         */
        private String goodsid;
        private String title;
        private String thumb;
        private String marketprice;

        public String getGoodsid() {
            return goodsid;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getMarketprice() {
            return marketprice;
        }
    }
}

/*
 * Groups picked products under one hour: time and timeid name the hour and goods holds its rows,
 * each built by setters; the same five product fields also appear in AddPanicParamerBean.
 */
package com.business.cn.medicalbusiness.uis.spage.bean;

import java.util.List;

/**
 * One hour of a timed sale with its picked products, sent as JSON.
 */
public class AddSplashParaBean {

    private String time;
    private String timeid;
    /**
     * Null until setGoods is called.
     */
    private List<GoodsBean> goods;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeid() {
        return timeid;
    }

    public void setTimeid(String timeid) {
        this.timeid = timeid;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show up here.
     */
    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * Same fields as AddPanicParamerBean but a separate class, so a row of one cannot be passed
     * where the other is expected.
     */
    public static class GoodsBean {

        private String id;
        private String goodsid;
        private String price;
        private String total;
        private String maxbuy;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getMaxbuy() {
            return maxbuy;
        }

        public void setMaxbuy(String maxbuy) {
            this.maxbuy = maxbuy;
        }
    }
}

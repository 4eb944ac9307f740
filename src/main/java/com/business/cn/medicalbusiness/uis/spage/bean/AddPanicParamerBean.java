/*
 * Built by setters one field at a time; every value, price and counts included, is a String, so
 * numbers reach the JSON as quoted text.
 */
package com.business.cn.medicalbusiness.uis.spage.bean;

/**
 * One picked product of a flash sale, sent as JSON.
 */
public class AddPanicParamerBean {

    private String goodsid;
    /**
     * id and goodsid are separate fields set independently; neither setter touches the other.
     */
    private String id;
    private String price;
    private String maxbuy;
    private String total;

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMaxbuy() {
        return maxbuy;
    }

    public void setMaxbuy(String maxbuy) {
        this.maxbuy = maxbuy;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}

/*
 * A mutable row with a setter for each field: a boolean tick plus ids, prices, stock, limit,
 * picture and title as text, so values can be copied in from a reply row and then edited in place.
 */
package com.business.cn.medicalbusiness.uis.spage.bean;

/**
 * One service row on the timed-sale product picker, with the merchant's price, stock and limit.
 */
public class SeverBean {

    /**
     * Tick state, false on a new row until setIsSelected(true) is called.
     */
    private boolean isSelected;
    private String id;
    /**
     * id and goodsid are set separately; a row copied from a source that has only goodsid keeps id
     * null.
     */
    private String goodsid;
    private String price;
    private String total;
    /**
     * Limit as text, not checked against total here.
     */
    private String maxbuy;
    private String marketprice;
    private String thumb;
    private String title;

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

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

    public String getMarketprice() {
        return marketprice;
    }

    public void setMarketprice(String marketprice) {
        this.marketprice = marketprice;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

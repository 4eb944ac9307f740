package com.business.cn.medicalbusiness.uiy.cart.bean;

/**
 * One ticked cart row, sent to the backend as JSON in the "data" field when an order is made.
 */
public class CartTrueListBean {

    private String goodsid;
    private String price;
    private String total;
    private String type;

    public CartTrueListBean(String goodsid, String price, String total, String type) {
        this.goodsid = goodsid;
        this.price = price;
        this.total = total;
        this.type = type;
    }
}

/*
 * Models a cart page reply: a return code, a message and a data object that wraps the list of cart
 * rows. Each row carries product fields as strings and two values a screen may change, the select
 * flag and the total. Those two are the only fields with setters; every other field is read-only
 * once the object is built.
 */
package com.business.cn.medicalbusiness.uiy.cart.bean;

import java.util.List;

/**
 * Reply of a page of the cart; the screen keeps the tick and amount in the rows.
 */
public class CartListBean {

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
             * A boolean field defaults to false, so each row starts unticked until setSelect is
             * called.
             */
            private boolean select;
            /**
             * Stored as text even though it counts items, so setTotal needs the new amount
             * formatted back into a string (for example 3 becomes "3").
             */
            private String total;
            /**
             * Market price and price are both strings, so any sum or comparison must parse them
             * first.
             */
            private String marketprice;
            private String thumb;
            private String title;
            private String items;
            private String price;
            private String id;
            private String type;
            private String goodsid;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getTotal() {
                return total;
            }

            /**
             * Replaces the amount on this row object in place; any list holding the row sees the
             * new value.
             */
            public void setTotal(String total) {
                this.total = total;
            }

            public String getMarketprice() {
                return marketprice;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            public String getItems() {
                return items;
            }

            public String getPrice() {
                return price;
            }

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getGoodsid() {
                return goodsid;
            }
        }
    }
}

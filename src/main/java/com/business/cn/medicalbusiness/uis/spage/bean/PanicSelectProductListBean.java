/*
 * Holds selectable products as a list directly under data; unlike the other replies, its rows have
 * setters, so picks and typed price, stock and limit are written back into the same objects.
 */
package com.business.cn.medicalbusiness.uis.spage.bean;

import java.util.List;

/**
 * Reply of the products that can join a flash sale; the screen also keeps its picks and edits in
 * the rows.
 */
public class PanicSelectProductListBean {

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
         * Local tick state, a boolean that defaults to false on each new row; it is separate from
         * the text field selected.
         */
        private boolean isSelected;
        /**
         * presellprice and price are separate text fields, each with its own setter.
         */
        private String presellprice;
        private String price;
        private String total;
        private String maxbuy;
        private String id;
        /**
         * Text flag from the reply; setIsSelected never changes it and setSelected never changes
         * isSelected, so code that keeps them in step must set both.
         */
        private String selected;
        private String thumb;
        private String title;

        public boolean getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public String getPresellprice() {
            return presellprice;
        }

        public void setPresellprice(String presellprice) {
            this.presellprice = presellprice;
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

        /**
         * Takes any text, empty or non-numeric included; no check is made here.
         */
        public void setTotal(String total) {
            this.total = total;
        }

        public String getMaxbuy() {
            return maxbuy;
        }

        public void setMaxbuy(String maxbuy) {
            this.maxbuy = maxbuy;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSelected() {
            return selected;
        }

        public void setSelected(String selected) {
            this.selected = selected;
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
}

/*
 * Parsed by Gson from the merchant's flash-sale reply: DataBean holds the item list, each ListBean
 * one item with its id, prices, maxbuy, total, status and thumbnail, all as strings.
 */
package com.business.cn.medicalbusiness.uis.bean;

import java.util.List;

/**
 * Reply of the merchant's flash-sale items (API_GET_PANIC_LIST).
 */
public class SPanicListBean {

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
         * Null, not empty, when the reply has no list key, since Gson leaves absent fields unset.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String status;
            /**
             * Prices arrive as text; any sum or comparison must parse them first.
             */
            private String price;
            private String maxbuy;
            private String total;
            private String title;
            private String marketprice;
            private String thumb;

            public String getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            /**
             * The only setter, so status alone can change after parsing.
             */
            public void setStatus(String status) {
                this.status = status;
            }

            public String getPrice() {
                return price;
            }

            public String getMaxbuy() {
                return maxbuy;
            }

            public String getTotal() {
                return total;
            }

            public String getTitle() {
                return title;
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

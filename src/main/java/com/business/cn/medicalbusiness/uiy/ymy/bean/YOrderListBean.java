/*
 * Holds the parsed order-list reply: a return code and message at the top, then a data object with
 * two counts and one page of order rows. Callers check return_code and msg first, then walk
 * getData().getList(). Every getter only returns its field, so any key the reply leaves out comes
 * back as null.
 */
package com.business.cn.medicalbusiness.uiy.ymy.bean;

import java.util.List;

/**
 * Reply of Api.API_Y_ORDER_LIST_YM.
 */
public class YOrderListBean {

    private String return_code;
    private String msg;
    /**
     * Null when the reply has no data object, so check it before calling getData().getList().
     */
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

        /**
         * Both counts stay as text exactly as sent, so callers must parse them and handle null or
         * non-numeric values.
         */
        private String count;
        private String count1;
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public String getCount1() {
            return count1;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One order row. Every field is a String, price and remaining included, so no numeric
         * check happens when the reply is read.
         */
        public static class ListBean {

            private String companyName;
            private String status;
            private String title;
            private String buitton2;
            private String price;
            private String remaining;
            private String thumb;
            private String isremain;
            private String id;
            private String ordersn;
            private String goodsid;
            private String type;

            public String getCompanyName() {
                return companyName;
            }

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getBuitton2() {
                return buitton2;
            }

            public String getPrice() {
                return price;
            }

            public String getRemaining() {
                return remaining;
            }

            public String getThumb() {
                return thumb;
            }

            public String getIsremain() {
                return isremain;
            }

            public String getId() {
                return id;
            }

            public String getOrdersn() {
                return ordersn;
            }

            public String getGoodsid() {
                return goodsid;
            }

            public String getType() {
                return type;
            }
        }
    }
}

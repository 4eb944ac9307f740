/*
 * Holds one points product: data gives a thumbnail, credit, money, total, title and detail_url,
 * all strings with getters only.
 */
package com.business.cn.medicalbusiness.uiy.ymy.bean;

/**
 * Reply of Api.API_GET_INTEGRAL_PRODUCT_DETAIL.
 */
public class IntegralProductDetailBean {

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

        private String thumb;
        private String credit;
        private String money;
        /**
         * Total is text; convert it before using it as a limit on amounts.
         */
        private String total;
        private String title;
        private String detail_url;

        public String getThumb() {
            return thumb;
        }

        public String getCredit() {
            return credit;
        }

        public String getMoney() {
            return money;
        }

        public String getTotal() {
            return total;
        }

        public String getTitle() {
            return title;
        }

        /**
         * A page address kept as text, returned unchanged for the caller to load.
         */
        public String getDetail_url() {
            return detail_url;
        }
    }
}

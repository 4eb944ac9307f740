/*
 * Holds one option reply as plain data: status, message and a DataBean with presellprice,
 * marketprice and id. All are strings without setters.
 */
package com.business.cn.medicalbusiness.uiy.ypage.bean;

/**
 * Reply of Api.API_SHOP_OPTION.
 */
public class SpceOptionBean {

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

        /**
         * Both prices are text and null when absent, so callers parse and guard them.
         */
        private String presellprice;
        private String marketprice;
        private String id;

        public String getPresellprice() {
            return presellprice;
        }

        public String getMarketprice() {
            return marketprice;
        }

        public String getId() {
            return id;
        }
    }
}

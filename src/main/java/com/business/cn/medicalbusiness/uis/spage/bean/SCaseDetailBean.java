/*
 * Holds one case reply in data: picture, author avatar and name, title, time, shop, distance, read
 * count, a number and a detail address, every one text read through a getter.
 */
package com.business.cn.medicalbusiness.uis.spage.bean;

/**
 * Reply of one shared case.
 */
public class SCaseDetailBean {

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
         * Picture address; null if the reply has none.
         */
        private String thumb;
        private String headimgurl;
        private String title;
        private String nickname;
        /**
         * Time as sent, unformatted.
         */
        private String createtime;
        private String storename;
        private String distance;
        /**
         * readNum and number are separate text fields; parse before arithmetic.
         */
        private String readNum;
        private String number;
        /**
         * Address of the full detail as text; null when absent.
         */
        private String detail_url;

        public String getThumb() {
            return thumb;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getTitle() {
            return title;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getStorename() {
            return storename;
        }

        public String getDistance() {
            return distance;
        }

        public String getReadNum() {
            return readNum;
        }

        public String getNumber() {
            return number;
        }

        public String getDetail_url() {
            return detail_url;
        }
    }
}

/*
 * Holds one case-detail reply as plain data: status, message and a DataBean of flat string fields
 * for the case, its author, store and counters. Three fields have setters (number, isLove and
 * isprivate), so they can be changed in place after reading; the rest keep their received values.
 * Nothing is parsed or checked here, so counts and flags stay strings.
 */
package com.business.cn.medicalbusiness.uiy.ypage.bean;

/**
 * Reply of Api.API_Y_DOCTOR_DETAILS_CASE.
 */
public class YDoctorDetailsCaseBean {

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
        private String headimgurl;
        private String title;
        private String nickname;
        private String createtime;
        private String storename;
        private String distance;
        /**
         * readNum, number and count are three separate counters as text, and nothing here relates
         * them.
         */
        private String readNum;
        private String number;
        private String isLove;
        /**
         * Address held as plain text; the bean does not check its form.
         */
        private String detail_url;
        private String allshow;
        private String goodsid;
        private String id;
        private String isprivate;
        private String content;
        private String count;
        private String type;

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

        /**
         * Accepts any string. A caller bumping the count must parse the current value, add one and
         * store the result: "7" becomes "8".
         */
        public void setNumber(String number) {
            this.number = number;
        }

        public String getIsLove() {
            return isLove;
        }

        /**
         * Takes the flag text as given, with no check against allowed values; setIsprivate below
         * behaves the same way.
         */
        public void setIsLove(String isLove) {
            this.isLove = isLove;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public String getAllshow() {
            return allshow;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public String getId() {
            return id;
        }

        public String getIsprivate() {
            return isprivate;
        }

        public void setIsprivate(String isprivate) {
            this.isprivate = isprivate;
        }

        public String getContent() {
            return content;
        }

        public String getCount() {
            return count;
        }

        public String getType() {
            return type;
        }
    }
}

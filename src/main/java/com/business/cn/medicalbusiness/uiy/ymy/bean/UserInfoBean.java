/*
 * Wraps a reply whose DataBean holds four profile strings: avatar, nickname, year and gender_name.
 */
package com.business.cn.medicalbusiness.uiy.ymy.bean;

/**
 * Reply of Api.API_USER_CENTER.
 */
public class UserInfoBean {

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

        private String avatar;
        private String nickname;
        /**
         * year and gender_name stay as text, so year must be parsed before any date math.
         * getData() is null if the reply omits data, and each field is null if its key is missing.
         */
        private String year;
        private String gender_name;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getYear() {
            return year;
        }

        public String getGender_name() {
            return gender_name;
        }
    }
}

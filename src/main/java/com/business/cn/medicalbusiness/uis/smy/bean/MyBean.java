/*
 * Holds the merchant's own page data: return_code and msg, then mobile and email with their
 * mobileverify and emailverify flags, the logo and the name.
 */
package com.business.cn.medicalbusiness.uis.smy.bean;

/**
 * Reply of the merchant's own page.
 */
public class MyBean {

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
         * The verify flags arrive as text, not booleans, so callers compare the string value and
         * must handle null.
         */
        private String emailverify;
        private String mobileverify;
        private String mobile;
        private String email;
        private String logo;
        private String name;

        public String getEmailverify() {
            return emailverify;
        }

        public String getMobileverify() {
            return mobileverify;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }
    }
}

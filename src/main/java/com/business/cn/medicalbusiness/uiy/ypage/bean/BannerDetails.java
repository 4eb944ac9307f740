/*
 * Holds the banner-details reply: a return code, a message and a data object carrying one url
 * string. getData() returns null when the reply has no data object.
 */
package com.business.cn.medicalbusiness.uiy.ypage.bean;

/**
 * Reply of Api.API_BANNER_DETAILS.
 */
public class BannerDetails {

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

        private String url;

        public String getUrl() {
            return url;
        }
    }
}

/*
 * Holds the parsed reply for the timed-sale task list: a return code and message, then task rows
 * that each carry an id, a title, an enabled flag and a list of time strings.
 */
package com.business.cn.medicalbusiness.uis.bean;

import java.util.List;

/**
 * Reply of the merchant's timed-sale tasks (API_GET_SPLASH_LIST).
 */
public class SSplashListBean {

    private String return_code;
    private String msg;
    /**
     * Stays null if the reply carries no data; callers should check before iterating.
     */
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

        private String id;
        private String title;
        private String enabled;
        private List<String> times;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getEnabled() {
            return enabled;
        }

        /**
         * The only setter, so enabled is the one task field a caller can change on the parsed
         * object.
         */
        public void setEnabled(String enabled) {
            this.enabled = enabled;
        }

        public List<String> getTimes() {
            return times;
        }
    }
}

/*
 * Holds one task reply in data: a title, the hours as TimesBean rows and the dates as plain text
 * in calendar.
 */
package com.business.cn.medicalbusiness.uis.spage.bean;

import java.util.List;

/**
 * Reply of a timed-sale task for editing: its title, hours and dates.
 */
public class SplashSelectedDataBean {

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

        private String title;
        private List<TimesBean> times;
        /**
         * Dates as strings in reply order; no parsing or sorting is done here.
         */
        private List<String> calendar;

        public String getTitle() {
            return title;
        }

        public List<TimesBean> getTimes() {
            return times;
        }

        public List<String> getCalendar() {
            return calendar;
        }

        public static class TimesBean {

            private String time;
            /**
             * Selection flag as text; compare with equals rather than ==.
             */
            private String selected;

            public String getTime() {
                return time;
            }

            public String getSelected() {
                return selected;
            }
        }
    }
}

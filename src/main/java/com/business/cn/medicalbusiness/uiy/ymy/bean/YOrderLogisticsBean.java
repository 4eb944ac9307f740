/*
 * Holds the logistics reply for one order: a return code and message, then a data object with two
 * strings and an ordered list of trace entries, each with a station text and a code. Getters
 * return fields unchanged, so absent keys read as null.
 */
package com.business.cn.medicalbusiness.uiy.ymy.bean;

import java.util.List;

/**
 * Reply of Api.API_Y_ORDER_TRACES.
 */
public class YOrderLogisticsBean {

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

        private String logistic;
        private String name;
        private List<TracesBean> traces;

        public String getLogistic() {
            return logistic;
        }

        public String getName() {
            return name;
        }

        /**
         * Kept in the reply's order, and null when the key is missing.
         */
        public List<TracesBean> getTraces() {
            return traces;
        }

        public static class TracesBean {

            private String acceptStation;
            private String code;

            public String getAcceptStation() {
                return acceptStation;
            }

            public String getCode() {
                return code;
            }
        }
    }
}

/*
 * Holds the search-history reply: a return code, a message, and a data object with two plain
 * string lists, history and found.
 */
package com.business.cn.medicalbusiness.uiy.ypage.bean;

import java.util.List;

/**
 * Reply of Api.API_SEARCH_HISTORY.
 */
public class SearchHistOryListBean {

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
         * Both lists keep the reply's order, and either one is null when its key is missing.
         */
        private List<String> history;
        private List<String> found;

        public List<String> getHistory() {
            return history;
        }

        public List<String> getFound() {
            return found;
        }
    }
}

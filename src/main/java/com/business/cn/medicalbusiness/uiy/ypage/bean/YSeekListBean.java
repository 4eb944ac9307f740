/*
 * Holds the merchant list reply as a code, a message and a DataBean with one list of ListBean
 * rows. Every row value is a String and nothing in the file sets it, so under GsonUtil.fromJson
 * each field name must match its JSON key.
 */
package com.business.cn.medicalbusiness.uiy.ypage.bean;

import java.util.List;

/**
 * Reply of Api.API_MERCH_LIST and Api.API_MERCH_SEARCH.
 */
public class YSeekListBean {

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
         * Null rather than empty when the reply has no list key, so callers check it before use.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String logo;
            /**
             * Both number and num are separate keys, each read as its own String.
             */
            private String number;
            private String num;
            /**
             * A count kept as text; it must be parsed before use as a number.
             */
            private String attention_count;
            private String companyName;
            private String storename;
            private String salecate;
            private String address;

            public String getId() {
                return id;
            }

            public String getLogo() {
                return logo;
            }

            public String getNumber() {
                return number;
            }

            public String getNum() {
                return num;
            }

            public String getAttention_count() {
                return attention_count;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getStorename() {
                return storename;
            }

            public String getSalecate() {
                return salecate;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}

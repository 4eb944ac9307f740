/*
 * Holds the recommended-goods reply as plain data: status, message and a DataBean list of rows.
 * Row fields are public and non-final, so any code holding a row can change them in place.
 */
package com.business.cn.medicalbusiness.uiy.ypage.bean;

import java.util.List;

/**
 * Reply of Api.API_Y_TUIJ (recommended goods). The screen reads the row fields directly.
 */
public class TTTuijBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * The row key is named goodsid here, not id as in other row types, so shared code must
             * read it by this name.
             */
            public String goodsid;
            public String thumb;
            public String title;
            public String price;
            public String merchname;
            public String distance;
            public String sales;
            public String percent;
        }
    }
}

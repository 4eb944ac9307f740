package com.business.cn.medicalbusiness.uis.bean;

import java.util.List;

/**
 * Reply of the low-price purchase list (API_PURCHASE). The list rows are read as plain fields by the
 * adapter, so they are public.
 */
public class NineBuyBean {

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

            public String goodsid;
            public String type;
            public String thumb;
            public String title;
            public String merchname;
            public String distance;
            public String price;
            public String marketprice;
            public String sales;
            public String percent;
        }
    }
}

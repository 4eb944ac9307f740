/*
 * Wraps a list reply: DataBean gives four counters, count, count1, count2 and count5, as strings
 * next to a list of ListBean rows. Each row carries price, total, optionname, status, ordersn,
 * title, thumb, id, goodsid, type, express, expresssn and share_url, all as text.
 */
package com.business.cn.medicalbusiness.uiy.ymy.bean;

import java.util.List;

/**
 * Reply of Api.API_Y_ORDER_LIST_COM_YM.
 */
public class YMyOrderAllListBean {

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
         * The counters are independent keys. Nothing here checks that count1, count2 and count5
         * add up to count, and any of them may be null if the reply leaves it out.
         */
        private String count;
        private String count5;
        private String count1;
        private String count2;
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public String getCount5() {
            return count5;
        }

        public String getCount1() {
            return count1;
        }

        public String getCount2() {
            return count2;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String price;
            private String total;
            private String optionname;
            /**
             * status and type are strings, so switching on them compares text, e.g.
             * "1".equals(getStatus()), which stays false rather than throwing when status is null.
             */
            private String status;
            private String ordersn;
            private String title;
            private String thumb;
            private String id;
            private String goodsid;
            private String type;
            /**
             * express and expresssn are separate strings with no link enforced here, and either
             * may be null for a row that lacks it.
             */
            private String express;
            private String expresssn;
            private String share_url;

            public String getPrice() {
                return price;
            }

            public String getTotal() {
                return total;
            }

            public String getOptionname() {
                return optionname;
            }

            public String getStatus() {
                return status;
            }

            public String getOrdersn() {
                return ordersn;
            }

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
            }

            public String getId() {
                return id;
            }

            public String getGoodsid() {
                return goodsid;
            }

            public String getType() {
                return type;
            }

            public String getExpress() {
                return express;
            }

            public String getExpresssn() {
                return expresssn;
            }

            public String getShare_url() {
                return share_url;
            }
        }
    }
}

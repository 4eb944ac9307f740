/*
 * Holds one order-confirm reply as plain data: status, message and a DataBean with order ids,
 * contact text, goods summary, prices, discount fields and a coupon list. The coupon list uses the
 * same CouponListBean type as the creation reply. Every field is private with only a getter. All
 * values except the coupon list are strings, so callers parse numbers and flags themselves.
 */
package com.business.cn.medicalbusiness.uiy.ypage.bean;

import java.util.List;

/**
 * Reply of Api.API_Y_ORDER_CREATE_CONFIRM.
 */
public class YOrderCreateComBean {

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

        private String orderid;
        private String people;
        private String mobile;
        private String address;
        private String companyName;
        private String status;
        private String thumb;
        private String title;
        /**
         * groupnum has no field of the same name in the creation reply, which has goodstotal
         * instead; code reading both replies must switch names.
         */
        private String groupnum;
        private String total;
        private String goodsprice;
        /**
         * This bean has a single price field; the creation reply instead carries totalprice and
         * realprice, and neither exists here.
         */
        private String price;
        private String createtime;
        /**
         * Named orderno here but ordersn in the creation reply.
         */
        private String orderno;
        private String phone;
        private String optionTitle;
        /**
         * Flag and amount are separate strings, and nothing here applies the discount to any
         * price.
         */
        private String isdiscount;
        private String discount;
        private List<CouponListBean> coupon;

        public String getOrderid() {
            return orderid;
        }

        public String getPeople() {
            return people;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getStatus() {
            return status;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getGroupnum() {
            return groupnum;
        }

        public String getTotal() {
            return total;
        }

        public String getGoodsprice() {
            return goodsprice;
        }

        public String getPrice() {
            return price;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getPhone() {
            return phone;
        }

        public String getOptionTitle() {
            return optionTitle;
        }

        public String getIsdiscount() {
            return isdiscount;
        }

        public String getDiscount() {
            return discount;
        }

        public List<CouponListBean> getCoupon() {
            return coupon;
        }
    }
}

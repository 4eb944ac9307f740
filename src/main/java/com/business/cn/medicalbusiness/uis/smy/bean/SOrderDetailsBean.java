/*
 * Holds one order's reply in three layers: data gives the product picture, title, remaining,
 * price, count and status, address_info gives the contact, and order_infor gives price, total,
 * time, number and phone.
 */
package com.business.cn.medicalbusiness.uis.smy.bean;

/**
 * Reply of one order of the merchant.
 */
public class SOrderDetailsBean {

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

        private String thumb;
        private String title;
        private String remaining;
        private String presellprice;
        private String presellnumber;
        /**
         * Status as text, compared by value with equals rather than ==.
         */
        private String status;
        /**
         * Contact block; null when the reply omits it, so check it before calling getPeople or
         * getMobile.
         */
        private Address_infoBean address_info;
        /**
         * Order block, a second nested object; it carries its own price beside data's
         * presellprice, and the two are separate fields that may differ.
         */
        private Order_inforBean order_infor;

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getRemaining() {
            return remaining;
        }

        public String getPresellprice() {
            return presellprice;
        }

        public String getPresellnumber() {
            return presellnumber;
        }

        public String getStatus() {
            return status;
        }

        public Address_infoBean getAddress_info() {
            return address_info;
        }

        public Order_inforBean getOrder_infor() {
            return order_infor;
        }

        public static class Address_infoBean {

            private String people;
            private String mobile;

            public String getPeople() {
                return people;
            }

            public String getMobile() {
                return mobile;
            }
        }

        public static class Order_inforBean {

            private String price;
            /**
             * Total as text, unparsed; nothing here computes it from price and count.
             */
            private String total;
            private String createtime;
            private String orderno;
            private String phone;

            public String getPrice() {
                return price;
            }

            public String getTotal() {
                return total;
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
        }
    }
}

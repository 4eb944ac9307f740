/*
 * Models one detail reply: DataBean holds scalar strings plus three nested types, an
 * OrderInforBean object, an AddressInfoBean object and a list of CouponBean rows, along with a
 * plain string list named friends. Callers reach nested objects through DataBean getters, walking
 * getData() and then getOrder_infor() or getAddress_info(), and each step may return null when its
 * key is missing. All values are text, and no code here parses or validates them.
 */
package com.business.cn.medicalbusiness.uiy.ymy.bean;

import java.util.List;

/**
 * Reply of Api.API_Y_ORDER_DETAIL.
 */
public class YOrderDetailsBean {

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

        private String num;
        /**
         * order_infor and address_info hold one object each, while coupon and friends are lists.
         * friends holds only strings and has no row type.
         */
        private OrderInforBean order_infor;
        private List<String> friends;
        /**
         * residualtime is text, so any countdown built from it must parse it first, and null here
         * means the key was absent.
         */
        private String residualtime;
        private String status;
        private AddressInfoBean address_info;
        private String companyName;
        private String title;
        private String optionTitle;
        /**
         * total and num are separate keys, and OrderInforBean has its own total and price. Nothing
         * here checks that these agree.
         */
        private String total;
        private String thumb;
        private String express;
        private String expresssn;
        private List<CouponBean> coupon;
        private String share_url;
        private String contact_address;
        private String presellnumber;
        private String used_trade;

        public String getNum() {
            return num;
        }

        public OrderInforBean getOrder_infor() {
            return order_infor;
        }

        public List<String> getFriends() {
            return friends;
        }

        public String getResidualtime() {
            return residualtime;
        }

        public String getStatus() {
            return status;
        }

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getTitle() {
            return title;
        }

        public String getOptionTitle() {
            return optionTitle;
        }

        public String getTotal() {
            return total;
        }

        public String getThumb() {
            return thumb;
        }

        public String getExpress() {
            return express;
        }

        public String getExpresssn() {
            return expresssn;
        }

        public List<CouponBean> getCoupon() {
            return coupon;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getContact_address() {
            return contact_address;
        }

        public String getPresellnumber() {
            return presellnumber;
        }

        public String getUsed_trade() {
            return used_trade;
        }

        /**
         * The address comes split into realname, mobile, province, city, area and address. No code
         * here joins them, so a caller building one line concatenates them itself, e.g. province +
         * city + area + address.
         */
        public static class AddressInfoBean {

            private String realname;
            private String mobile;
            private String province;
            private String city;
            private String area;
            private String address;

            public String getRealname() {
                return realname;
            }

            public String getMobile() {
                return mobile;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getArea() {
                return area;
            }

            public String getAddress() {
                return address;
            }
        }

        /**
         * Coupon rows carry both id and couponid as separate keys, and nothing here relates them,
         * so callers choose which one to send. timestart and timeend stay as raw text.
         */
        public static class CouponBean {

            private String deduct;
            private String timelimit;
            private String timestart;
            private String timeend;
            private String id;
            private String couponid;

            public String getDeduct() {
                return deduct;
            }

            public String getTimelimit() {
                return timelimit;
            }

            public String getTimestart() {
                return timestart;
            }

            public String getTimeend() {
                return timeend;
            }

            public String getId() {
                return id;
            }

            public String getCouponid() {
                return couponid;
            }
        }

        /**
         * Holds order header values as strings. remaining and groupnum are not parsed here, so a
         * caller computing with them must convert them and handle null.
         */
        public static class OrderInforBean {

            private String groupnum;
            private String createtime;
            private String price;
            private String total;
            private String orderno;
            private String phone;
            private String remaining;

            public String getGroupnum() {
                return groupnum;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getPrice() {
                return price;
            }

            public String getTotal() {
                return total;
            }

            public String getOrderno() {
                return orderno;
            }

            public String getPhone() {
                return phone;
            }

            public String getRemaining() {
                return remaining;
            }
        }
    }
}

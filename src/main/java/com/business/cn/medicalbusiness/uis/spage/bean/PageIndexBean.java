/*
 * Holds the merchant home reply in one data object: shop logo, name, category, money and order
 * count at the top, then two lists, serves for service cards and list for shared case cards, each
 * read through getters.
 */
package com.business.cn.medicalbusiness.uis.spage.bean;

import java.util.List;

/**
 * Reply of the merchant home page: shop figures, services and shared cases.
 */
public class PageIndexBean {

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

        private String logo;
        private String name;
        private String cate;
        /**
         * Money as text, not parsed here; a display that sums or compares it must parse it first.
         */
        private String money;
        /**
         * Service cards; null or empty if the reply has none, so callers must allow both.
         */
        private List<ServesBean> serves;
        /**
         * Case cards under the generic name list, separate from serves; ListBean below is the row
         * type.
         */
        private List<ListBean> list;
        private String order_count;

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getCate() {
            return cate;
        }

        public String getMoney() {
            return money;
        }

        public List<ServesBean> getServes() {
            return serves;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getOrder_count() {
            return order_count;
        }

        public static class ServesBean {

            private String id;
            private String sales;
            private String title;
            private String storename;
            /**
             * Distance as text, as sent; no unit or rounding is applied here.
             */
            private String distance;
            /**
             * marketprice and presellprice are two separate price fields of a service card;
             * nothing here relates them.
             */
            private String marketprice;
            private String presellprice;
            private String thumb;

            public String getId() {
                return id;
            }

            public String getSales() {
                return sales;
            }

            public String getTitle() {
                return title;
            }

            public String getStorename() {
                return storename;
            }

            public String getDistance() {
                return distance;
            }

            public String getMarketprice() {
                return marketprice;
            }

            public String getPresellprice() {
                return presellprice;
            }

            public String getThumb() {
                return thumb;
            }
        }

        /**
         * Row of a shared case card, distinct from ServesBean although both have id, thumb and
         * title.
         */
        public static class ListBean {

            private String id;
            private String thumb;
            private String headimgurl;
            private String title;
            private String nickname;
            /**
             * Count kept as text; parse before arithmetic.
             */
            private String total_num;

            public String getId() {
                return id;
            }

            public String getThumb() {
                return thumb;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getTitle() {
                return title;
            }

            public String getNickname() {
                return nickname;
            }

            public String getTotal_num() {
                return total_num;
            }
        }
    }
}

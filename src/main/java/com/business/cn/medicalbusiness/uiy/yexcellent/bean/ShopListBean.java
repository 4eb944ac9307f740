/*
 * Holds the shop home reply as one data object with three lists: product rows, banner entries that
 * carry only a thumbnail, and categories with id, name and thumbnail. Each nested type is a plain
 * holder with getters only, so the whole tree cannot be changed through this class once built.
 */
package com.business.cn.medicalbusiness.uiy.yexcellent.bean;

import java.util.List;

/**
 * Reply of the shop home: banners, categories and products.
 */
public class ShopListBean {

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
         * Any of the three lists may be null when the reply leaves it out, since each getter
         * returns its field unchanged.
         */
        private List<ListBean> list;
        private List<AdvBean> adv;
        private List<CategoryBean> category;

        public List<ListBean> getList() {
            return list;
        }

        public List<AdvBean> getAdv() {
            return adv;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        /**
         * Same fields as a row of ShopDataListBean plus a sales count, but declared as a separate
         * type, so one cannot be passed where the other is expected.
         */
        public static class ListBean {

            private String id;
            private String type;
            private String thumb;
            private String title;
            /**
             * Sales is a string, not a number, so sorting by it needs parsing.
             */
            private String sales;
            private String price;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            public String getSales() {
                return sales;
            }

            public String getPrice() {
                return price;
            }
        }

        /**
         * Each category has its own id, name and thumbnail, all kept as text.
         */
        public static class CategoryBean {

            private String id;
            private String name;
            private String thumb;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getThumb() {
                return thumb;
            }
        }

        /**
         * Holds a single banner image address and nothing else.
         */
        public static class AdvBean {

            private String thumb;

            public String getThumb() {
                return thumb;
            }
        }
    }
}

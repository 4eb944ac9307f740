/*
 * Models a favourites page: data wraps a list of rows with product fields as strings and two
 * boolean flags, select and selectAll. Only the two flags have setters, so a screen can tick rows
 * while the product fields stay as received.
 */
package com.business.cn.medicalbusiness.uiy.ymy.bean;

import java.util.List;

/**
 * Reply of Api.API_Y_ME_FAVORITE.
 */
public class CollListBean {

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
             * Defaults to false, so each row starts unticked.
             */
            private boolean select;
            private String type;
            private String goodsid;
            /**
             * Stored on every row rather than on the list, so a select-all state has to be set on
             * each row that should carry it.
             */
            private boolean selectAll;
            private String id;
            private String thumb;
            private String title;
            /**
             * Sales and price are text; parse them before any sorting or summing.
             */
            private String sales;
            private String price;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getType() {
                return type;
            }

            public String getGoodsid() {
                return goodsid;
            }

            public boolean isSelectAll() {
                return selectAll;
            }

            public void setSelectAll(boolean selectAll) {
                this.selectAll = selectAll;
            }

            public String getId() {
                return id;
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
    }
}

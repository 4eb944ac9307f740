/*
 * Models a reply with one list of ListBean rows. Unlike the other row types in this package, this
 * ListBean has setters for id, companyName, createtime, price, thumb and title, so callers can
 * build or edit rows in memory. selected has only a getter, so it can be read but never changed
 * through this class.
 */
package com.business.cn.medicalbusiness.uiy.ymy.bean;

import java.util.List;

/**
 * Reply of Api.API_GET_PROJECT.
 */
public class SelectProjectBean {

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

            private String id;
            private String companyName;
            private String createtime;
            private String price;
            private String thumb;
            private String title;
            private String selected;

            public String getId() {
                return id;
            }

            /**
             * Each setter writes straight to its field with no checks, so null or any text is
             * accepted. A row edited this way no longer matches what the server sent.
             */
            public void setId(String id) {
                this.id = id;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getPrice() {
                return price;
            }

            /**
             * price is stored as text, so setPrice("12.5") keeps exactly that string, and any sum
             * of prices needs parsing first.
             */
            public void setPrice(String price) {
                this.price = price;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSelected() {
                return selected;
            }
        }
    }
}

/*
 * Holds one page of published services: data pairs a page value with a list of rows carrying id,
 * type, thumb, createtime, title and status; status is the one row field with a setter.
 */
package com.business.cn.medicalbusiness.uis.smy.bean;

import java.util.List;

/**
 * Reply of a page of the merchant's published services.
 */
public class ReleaseListBean {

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
        /**
         * page is text, so a caller computing the next page must parse it.
         */
        private String page;

        public List<ListBean> getList() {
            return list;
        }

        public String getPage() {
            return page;
        }

        public static class ListBean {

            private String id;
            /**
             * type and status are text codes that this class does not interpret.
             */
            private String type;
            private String thumb;
            private String createtime;
            private String title;
            private String status;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getThumb() {
                return thumb;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getTitle() {
                return title;
            }

            public String getStatus() {
                return status;
            }

            /**
             * Changes only this in-memory row, so a list can show the new status without
             * reloading; nothing here tells the server.
             */
            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}

/*
 * Models the drafts reply: data wraps a list of rows with id, thumbnail, title and content. Each
 * row also has a select flag with a setter, so a screen can tick drafts, while the other fields
 * stay as received.
 */
package com.business.cn.medicalbusiness.uiy.ymy.bean;

import java.util.List;

/**
 * Reply of Api.API_GET_EXPERIENCE_DRAFTS.
 */
public class ExperienceDraftsBean {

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
             * Defaults to false and is the only writable field, so the rest of each row keeps the
             * values it was built with.
             */
            private boolean select;
            private String id;
            private String thumb;
            private String title;
            /**
             * Content is a plain string, and any markup inside it is kept as is.
             */
            private String content;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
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

            public String getContent() {
                return content;
            }
        }
    }
}

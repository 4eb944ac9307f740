/*
 * Models a reply listing ListBean rows that each carry attention_id, id, thumb, name and title
 * strings. Any field whose key the reply omits stays null, as does the list itself.
 */
package com.business.cn.medicalbusiness.uiy.ymy.bean;

import java.util.List;

/**
 * Reply of Api.API_S_ATTENTION and Api.API_S_CANCELATTENTION.
 */
public class YFollwListBean {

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
             * attention_id and id are separate keys with separate getters. Nothing here links the
             * two, so callers must choose which one to send back.
             */
            private String attention_id;
            private String thumb;
            private String name;
            private String title;
            private String id;

            public String getAttention_id() {
                return attention_id;
            }

            public String getThumb() {
                return thumb;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public String getId() {
                return id;
            }
        }
    }
}

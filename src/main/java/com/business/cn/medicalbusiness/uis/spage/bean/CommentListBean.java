/*
 * Carries comment rows in data.list under the reply code and message; each row has only avatar,
 * level, nickname and text, fewer fields than the service comment reply.
 */
package com.business.cn.medicalbusiness.uis.spage.bean;

import java.util.List;

/**
 * Reply of a page of comments on the merchant home page.
 */
public class CommentListBean {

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
             * Avatar address; null when the reply leaves it out.
             */
            private String headimgurl;
            /**
             * Level as text, to be parsed before any numeric use.
             */
            private String level;
            private String nickname;
            private String content;

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getLevel() {
                return level;
            }

            public String getNickname() {
                return nickname;
            }

            public String getContent() {
                return content;
            }
        }
    }
}

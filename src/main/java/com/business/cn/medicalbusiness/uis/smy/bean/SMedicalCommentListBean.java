/*
 * Carries one page of comment rows in data.list under the reply code and message; each row holds
 * the commenter, the text, the pictures and an optional merchant reply, all read through getters.
 */
package com.business.cn.medicalbusiness.uis.smy.bean;

import java.util.List;

/**
 * Reply of a page of comments on a service.
 */
public class SMedicalCommentListBean {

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
            private String nickname;
            private String createtime;
            private String content;
            /**
             * A count held as text; it must be parsed before any arithmetic.
             */
            private String num;
            /**
             * Picture addresses of the comment; the list may be empty or null, so check it before
             * indexing.
             */
            private List<String> images;
            private String headimgurl;
            /**
             * The reply fields below sit beside this flag and stay null when the reply omits them,
             * so a reader checks both the flag and the fields.
             */
            private String isreply;
            private String reply_headimgurl;
            private String reply_content;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getContent() {
                return content;
            }

            public String getNum() {
                return num;
            }

            public List<String> getImages() {
                return images;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getIsreply() {
                return isreply;
            }

            public String getReply_headimgurl() {
                return reply_headimgurl;
            }

            public String getReply_content() {
                return reply_content;
            }
        }
    }
}

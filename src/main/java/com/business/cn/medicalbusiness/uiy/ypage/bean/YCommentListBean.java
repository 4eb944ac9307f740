/*
 * Holds one comment-list reply as plain data: status, message and a DataBean list of comment rows.
 * Each row has author details, reply fields, counts and an image list. Only num and islike have
 * setters, so those two can be changed in place after the reply is read; every other field keeps
 * its received value.
 */
package com.business.cn.medicalbusiness.uiy.ypage.bean;

import java.util.List;

/**
 * Reply of Api.API_COMMENT_LIST.
 */
public class YCommentListBean {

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
            private String headimgurl;
            /**
             * Flag kept as text. Nothing here ties reply_headimgurl or reply_content to its value,
             * so callers decide from isreply whether to read them.
             */
            private String isreply;
            private String reply_headimgurl;
            private String nickname;
            private String createtime;
            private String content;
            private String reply_content;
            /**
             * num and number are separate strings with no link in this code. num is the one that
             * can be rewritten.
             */
            private String num;
            private String number;
            private String islike;
            /**
             * Image address list, returned as the bean's own list rather than a copy.
             */
            private List<String> images;

            public String getId() {
                return id;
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

            public String getNickname() {
                return nickname;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getContent() {
                return content;
            }

            public String getReply_content() {
                return reply_content;
            }

            public String getNum() {
                return num;
            }

            /**
             * Stores any string without checks. A caller raising the count must parse the old
             * value, add, and write it back: "4" becomes "5".
             */
            public void setNum(String num) {
                this.num = num;
            }

            public String getNumber() {
                return number;
            }

            public String getIslike() {
                return islike;
            }

            /**
             * Replaces the flag text as given, with no check that it stays within any fixed set of
             * values.
             */
            public void setIslike(String islike) {
                this.islike = islike;
            }

            public List<String> getImages() {
                return images;
            }
        }
    }
}

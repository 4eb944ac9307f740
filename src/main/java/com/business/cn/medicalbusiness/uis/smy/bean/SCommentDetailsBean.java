/*
 * Holds one comment for the detail screen: author nickname and headimgurl, time, content, num, an
 * images list, and three reply texts: reply_content, append_reply_content and third_reply_content.
 */
package com.business.cn.medicalbusiness.uis.smy.bean;

import java.util.List;

/**
 * Reply of one comment with its replies.
 */
public class SCommentDetailsBean {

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

        private String nickname;
        private String time;
        private String content;
        /**
         * num is text; parse it before any numeric use.
         */
        private String num;
        private String headimgurl;
        /**
         * images may be null when the comment has none.
         */
        private List<String> images;
        /**
         * The three reply fields are separate keys rather than a list, so a screen reads each one
         * and must treat any of them as possibly null.
         */
        private String reply_content;
        private String append_reply_content;
        private String third_reply_content;

        public String getNickname() {
            return nickname;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public String getNum() {
            return num;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public List<String> getImages() {
            return images;
        }

        public String getReply_content() {
            return reply_content;
        }

        public String getAppend_reply_content() {
            return append_reply_content;
        }

        public String getThird_reply_content() {
            return third_reply_content;
        }
    }
}

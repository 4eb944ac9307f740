/*
 * Holds one page of fans or followed users: data.list rows give attention_id, openid, nickname,
 * avatar and the is_attention flag, and only that flag has a setter.
 */
package com.business.cn.medicalbusiness.uis.smy.bean;

import java.util.List;

/**
 * Reply of a page of fans or of followed users.
 */
public class SFansListBean {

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
         * Null when absent; no page number is kept here.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String attention_id;
            private String avatar;
            private String nickname;
            private String openid;
            /**
             * is_attention is text, not a boolean, so callers compare its string value.
             */
            private String is_attention;

            public String getAttention_id() {
                return attention_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getOpenid() {
                return openid;
            }

            public String getIs_attention() {
                return is_attention;
            }

            /**
             * Changes only this in-memory row, so the list can show the new value without a
             * reload; nothing here tells the server.
             */
            public void setIs_attention(String is_attention) {
                this.is_attention = is_attention;
            }
        }
    }
}

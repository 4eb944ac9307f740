/*
 * Holds the parsed list of users the merchant can chat with; each row gives userId, username, name
 * and avatar, under return_code and msg.
 */
package com.business.cn.medicalbusiness.uis.smy.bean;

import java.util.List;

/**
 * Reply of the users the merchant can start a chat with.
 */
public class AddChatBean {

    private String return_code;
    private String msg;
    private List<DataBean> data;

    public String getReturn_code() {
        return return_code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * userId, username and name are separate keys; this class does not say which one a screen
         * shows or sends.
         */
        private String userId;
        private String username;
        private String avatar;
        private String name;

        public String getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }
    }
}

package com.business.cn.medicalbusiness.uis.chat;

/**
 * Reply of the user look-up (Common.get_infor) used by the chat screens: the user id, nickname and
 * avatar.
 */
public class CharImBean {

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

        private String userid;
        private String nickname;
        private String avatar;

        public String getUserid() {
            return userid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}

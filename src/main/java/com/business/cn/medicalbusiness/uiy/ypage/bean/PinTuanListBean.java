/*
 * Holds the fight reply: a return code, a message, and a list of entries directly under data. Each
 * entry has an avatar, nickname, num, residualtime and id, all strings.
 */
package com.business.cn.medicalbusiness.uiy.ypage.bean;

import java.util.List;

/**
 * Reply of Api.API_SHOP_FIGHT.
 */
public class PinTuanListBean {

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

        private String avatar;
        private String nickname;
        private String num;
        /**
         * residualtime is text, so any arithmetic on it must parse it first. It is null when
         * absent.
         */
        private String residualtime;
        private String id;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNum() {
            return num;
        }

        public String getResidualtime() {
            return residualtime;
        }

        public String getId() {
            return id;
        }
    }
}

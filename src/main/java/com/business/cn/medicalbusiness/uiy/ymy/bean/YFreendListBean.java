/*
 * Wraps a reply with one list of ListBean rows giving nickname, level, createtime and mobile as
 * strings. No row carries an id, so rows can only be told apart by their field values.
 */
package com.business.cn.medicalbusiness.uiy.ymy.bean;

import java.util.List;

/**
 * Reply of Api.API_Y_ME_INVITAION_FRIEND_LIST.
 */
public class YFreendListBean {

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

            private String nickname;
            /**
             * level is text, not a number, so ordering rows by level needs parsing: as strings,
             * "10" sorts before "9".
             */
            private String level;
            private String createtime;
            private String mobile;

            public String getNickname() {
                return nickname;
            }

            public String getLevel() {
                return level;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}

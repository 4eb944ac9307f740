/*
 * Models a reply whose DataBean carries invite_url and total, a list of plain message strings, and
 * a list of FriendsBean rows with ids, count and level.
 */
package com.business.cn.medicalbusiness.uiy.ymy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of Api.API_Y_ME_INVITAION. Passed on in a Bundle, hence Serializable.
 */
public class YInvitaionListBean implements Serializable {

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

    /**
     * Each nested class also implements Serializable, because Java serialization of the outer
     * object fails with NotSerializableException if any reachable field's type is not
     * serializable. A new field of a non-serializable type would break passing this object in the
     * same way.
     */
    public static class DataBean implements Serializable {

        private String invite_url;
        private String total;
        private List<String> messages;
        private List<FriendsBean> friends;

        public String getInvite_url() {
            return invite_url;
        }

        public String getTotal() {
            return total;
        }

        public List<String> getMessages() {
            return messages;
        }

        public List<FriendsBean> getFriends() {
            return friends;
        }

        public static class FriendsBean implements Serializable {

            private String ids;
            private String count;
            private String level;

            public String getIds() {
                return ids;
            }

            public String getCount() {
                return count;
            }

            public String getLevel() {
                return level;
            }
        }
    }
}

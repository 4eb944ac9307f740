/*
 * Holds one user profile reply as plain data: status, message and a DataBean of contact details,
 * verification flags, balance, social counters and order counters. Every field is private with
 * only a getter, so nothing can be changed through this class. Every value, balance included, is a
 * string that callers must parse.
 */
package com.business.cn.medicalbusiness.uiy.ypage.bean;

/**
 * Reply of Api.API_Y_ME.
 */
public class YMeBean {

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
         * The verification flags are text, not boolean, so callers compare strings. They are null
         * when the reply omits them.
         */
        private String mobileverify;
        private String emailverify;
        private String mobile;
        private String email;
        private String avatar;
        private String nickname;
        private String level;
        /**
         * Balance is text, so a value like "10.5" must be parsed before any sum. A decimal type
         * keeps its digits exact, where a binary floating type would round them.
         */
        private String balance;
        private String fans;
        private String cases;
        private String credit;
        private String attentions;
        private String favs;
        /**
         * The counters are declared as count0, count5, count1, count2, count3, and there is no
         * count4. Read each by its own getter, not by position or an assumed sequence.
         */
        private String count0;
        private String count5;
        private String count1;
        private String count2;
        private String count3;

        public String getMobileverify() {
            return mobileverify;
        }

        public String getEmailverify() {
            return emailverify;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLevel() {
            return level;
        }

        public String getBalance() {
            return balance;
        }

        public String getFans() {
            return fans;
        }

        public String getCases() {
            return cases;
        }

        public String getCredit() {
            return credit;
        }

        public String getAttentions() {
            return attentions;
        }

        public String getFavs() {
            return favs;
        }

        public String getCount0() {
            return count0;
        }

        public String getCount5() {
            return count5;
        }

        public String getCount1() {
            return count1;
        }

        public String getCount2() {
            return count2;
        }

        public String getCount3() {
            return count3;
        }
    }
}

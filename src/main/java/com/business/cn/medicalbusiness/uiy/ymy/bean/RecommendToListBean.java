/*
 * Has the same layout as RecommendListBean's reply but narrower. DataBean names one account by
 * agentidAccount and agentidNickname, carries a single recommand2_money total, and lists ListBean
 * rows with level2_money, levelName, createtime and mobile. Unlike RecommendListBean's rows, these
 * rows have no id field.
 */
package com.business.cn.medicalbusiness.uiy.ymy.bean;

import java.util.List;

/**
 * Reply of Api.API_Y_ME_RECOMMAND listing the referrals of one referred user.
 */
public class RecommendToListBean {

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
         * All values stay as sent. A missing key gives null, and an absent list makes getList()
         * return null rather than an empty list.
         */
        private String recommand2_money;
        private String agentidAccount;
        private String agentidNickname;
        private List<ListBean> list;

        public String getRecommand2_money() {
            return recommand2_money;
        }

        public String getAgentidAccount() {
            return agentidAccount;
        }

        public String getAgentidNickname() {
            return agentidNickname;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String level2_money;
            private String levelName;
            private String createtime;
            private String mobile;

            public String getLevel2_money() {
                return level2_money;
            }

            public String getLevelName() {
                return levelName;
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

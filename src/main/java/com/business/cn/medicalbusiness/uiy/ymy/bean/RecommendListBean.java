/*
 * Models a referral reply: DataBean holds three money totals as strings next to a list of ListBean
 * rows, each giving an id, level2, levelName, createtime, mobile and separate level1_money and
 * level2_money amounts. Nothing here converts or checks values, so every field keeps the server's
 * raw text or stays null if its key is missing.
 */
package com.business.cn.medicalbusiness.uiy.ymy.bean;

import java.util.List;

/**
 * Reply of Api.API_Y_ME_RECOMMAND listing the user's own referrals.
 */
public class RecommendListBean {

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
         * The three totals are separate keys, and no code here sums them or ties them to the
         * per-row amounts, so callers read each getter on its own.
         */
        private String recommand_money;
        private String recommand1_money;
        private String recommand2_money;
        private List<ListBean> list;

        public String getRecommand_money() {
            return recommand_money;
        }

        public String getRecommand1_money() {
            return recommand1_money;
        }

        public String getRecommand2_money() {
            return recommand2_money;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String level2;
            private String id;
            /**
             * Amounts are strings, so adding them needs explicit parsing, e.g. new
             * BigDecimal(getLevel1_money()), because plain string joining would turn "1" and "2"
             * into "12".
             */
            private String level2_money;
            private String level1_money;
            private String levelName;
            private String createtime;
            private String mobile;

            public String getLevel2() {
                return level2;
            }

            public String getId() {
                return id;
            }

            public String getLevel2_money() {
                return level2_money;
            }

            public String getLevel1_money() {
                return level1_money;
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

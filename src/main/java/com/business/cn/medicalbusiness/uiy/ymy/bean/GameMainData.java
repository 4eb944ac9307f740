/*
 * Holds the game start reply: data carries a count, a credit1 value, a list of text lines and a
 * list of prize icons. Each icon has a reward, title, icon and probability, and every value is a
 * string read through getters.
 */
package com.business.cn.medicalbusiness.uiy.ymy.bean;

import java.util.List;

/**
 * Reply of Api.API_GET_INTEGRAL_GAME_COUNT.
 */
public class GameMainData {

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
         * Count is text, so comparing it with zero needs parsing first.
         */
        private String count;
        private String credit1;
        /**
         * Both lists are returned unchanged and may be null when the reply leaves them out.
         */
        private List<ListBean> list;
        private List<IconsBean> icons;

        public String getCount() {
            return count;
        }

        public String getCredit1() {
            return credit1;
        }

        public List<ListBean> getList() {
            return list;
        }

        public List<IconsBean> getIcons() {
            return icons;
        }

        public static class IconsBean {

            private String reward;
            private String title;
            private String icon;
            /**
             * Probability is a string, so any weighting needs it parsed first, for example "0.5"
             * to 0.5.
             */
            private String probability;

            public String getReward() {
                return reward;
            }

            public String getTitle() {
                return title;
            }

            public String getIcon() {
                return icon;
            }

            public String getProbability() {
                return probability;
            }
        }

        /**
         * Each entry holds a single line of content.
         */
        public static class ListBean {

            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}

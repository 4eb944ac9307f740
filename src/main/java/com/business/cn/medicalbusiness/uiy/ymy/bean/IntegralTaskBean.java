/*
 * Holds a server reply in three nested layers: the top object keeps return_code and msg as text
 * plus a DataBean, and DataBean's list holds one ListBean per row with title, reward_data, logo,
 * click and cate strings. No code here assigns any field, so each stays null until reflection
 * fills it from the JSON key of the same name.
 */
package com.business.cn.medicalbusiness.uiy.ymy.bean;

import java.util.List;

/**
 * Reply of Api.API_GET_INTEGRAL_TASK.
 */
public class IntegralTaskBean {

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

            private String title;
            private String reward_data;
            private String logo;
            private String click;
            private String cate;

            public String getTitle() {
                return title;
            }

            public String getReward_data() {
                return reward_data;
            }

            public String getLogo() {
                return logo;
            }

            public String getClick() {
                return click;
            }

            public String getCate() {
                return cate;
            }
        }
    }
}

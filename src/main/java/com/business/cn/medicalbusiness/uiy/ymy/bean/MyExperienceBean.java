/*
 * Models a reply whose data part splits into two lists, recommand and list, each with its own row
 * type. Both row types share id, thumb, title and number, while only ListBean has content and
 * total_num and only RecommandBean has headimgurl and nickname. There are no setters or
 * constructors, so the fields can only be filled from outside by reflection.
 */
package com.business.cn.medicalbusiness.uiy.ymy.bean;

import java.util.List;

/**
 * Reply of Api.API_GET_MY_EXPERIENCE.
 */
public class MyExperienceBean {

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
         * recommand and list are separate JSON arrays, and either getter returns null when its key
         * is absent from the reply, so callers check before iterating.
         */
        private List<RecommandBean> recommand;
        private List<ListBean> list;

        public List<RecommandBean> getRecommand() {
            return recommand;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String title;
            private String content;
            /**
             * number and total_num arrive as strings even when numeric, so any arithmetic or
             * comparison needs parsing first, and a non-numeric value would throw in
             * Integer.parseInt.
             */
            private String number;
            private String total_num;
            private String thumb;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getNumber() {
                return number;
            }

            public String getTotal_num() {
                return total_num;
            }

            public String getThumb() {
                return thumb;
            }
        }

        public static class RecommandBean {

            private String id;
            private String thumb;
            private String headimgurl;
            private String title;
            private String nickname;
            private String number;

            public String getId() {
                return id;
            }

            public String getThumb() {
                return thumb;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getTitle() {
                return title;
            }

            public String getNickname() {
                return nickname;
            }

            public String getNumber() {
                return number;
            }
        }
    }
}

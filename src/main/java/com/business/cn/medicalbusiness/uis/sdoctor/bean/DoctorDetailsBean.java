/*
 * Holds the parsed reply for a doctor's detail page. The top level carries return_code and msg.
 * data carries the profile (avatar, name, depart, positional_titles), the field and description
 * text lists, and two lists of nested rows: ServiceBean rows and CommentBean rows. Nothing here
 * sets a value, so everything is filled by reflective parsing or stays null.
 */
package com.business.cn.medicalbusiness.uis.sdoctor.bean;

import java.util.List;

/**
 * Reply of a doctor's detail page: profile, services and comments.
 */
public class DoctorDetailsBean {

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

        private String avatar;
        private String name;
        private String depart;
        private String positional_titles;
        private List<String> field;
        private List<String> description;
        /**
         * Null when absent; each ServiceBean row gives the nickname, avatar, createtime, num,
         * price and style_text of one service.
         */
        private List<ServiceBean> service;
        /**
         * Rows keep the order the reply lists them in; this class does no sorting.
         */
        private List<CommentBean> comment;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getDepart() {
            return depart;
        }

        public String getPositional_titles() {
            return positional_titles;
        }

        public List<String> getField() {
            return field;
        }

        public List<String> getDescription() {
            return description;
        }

        public List<ServiceBean> getService() {
            return service;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public static class CommentBean {

            private String headimgurl;
            /**
             * level is text, so a caller that uses it as a number must parse it and handle null.
             */
            private String level;
            private String nickname;
            private String createtime;
            private String content;

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getLevel() {
                return level;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getContent() {
                return content;
            }
        }

        public static class ServiceBean {

            private String avatar;
            private String createtime;
            private String nickname;
            private String num;
            /**
             * price and num are text as well, so any arithmetic on them needs parsing first.
             */
            private String price;
            private String style_text;

            public String getAvatar() {
                return avatar;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getNickname() {
                return nickname;
            }

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }

            public String getStyle_text() {
                return style_text;
            }
        }
    }
}

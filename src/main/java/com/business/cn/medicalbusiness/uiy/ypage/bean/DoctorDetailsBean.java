/*
 * Holds the doctor-details reply: a return code, a message, and a data object with profile
 * strings, several string lists and a list of case entries. One class serves several endpoints, so
 * a key that an endpoint leaves out simply reads as null here. Callers should null-check fields
 * before use. Getters only return fields.
 */
package com.business.cn.medicalbusiness.uiy.ypage.bean;

import java.util.List;

/**
 * Reply of Api.API_DOCTOR_DETAIL and Api.API_S_DOCTOR_DETAILS and Api.API_Y_DOCTOR_DETAILS.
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
        /**
         * description, carts and photos are lists of plain strings, one entry per element of the
         * reply's array, kept in order.
         */
        private List<String> description;
        private String fans;
        /**
         * isWatch stays a String, so callers compare its text instead of reading a boolean.
         */
        private String isWatch;
        private String userid;
        private String experience;
        private List<CaselistBean> caselist;
        private List<String> carts;
        private List<String> photos;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getDepart() {
            return depart;
        }

        public List<String> getDescription() {
            return description;
        }

        public String getFans() {
            return fans;
        }

        public String getIsWatch() {
            return isWatch;
        }

        public String getUserid() {
            return userid;
        }

        public String getExperience() {
            return experience;
        }

        public List<CaselistBean> getCaselist() {
            return caselist;
        }

        public List<String> getCarts() {
            return carts;
        }

        public List<String> getPhotos() {
            return photos;
        }

        /**
         * One case row. number is text too, not an int.
         */
        public static class CaselistBean {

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

/*
 * Holds the parsed reply for one doctor being edited: return_code and msg, then the doctor's name,
 * avatar, positional, positional_titles and experience, plus the photos, carts, description and
 * field lists.
 */
package com.business.cn.medicalbusiness.uis.sdoctor.bean;

import java.util.List;

/**
 * Reply of one doctor of the merchant, for editing.
 */
public class DoctorBean {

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
     * Nothing in the code here sets these fields, so they are filled only by reflective parsing
     * and stay null when a key is absent.
     */
    public static class DataBean {

        /**
         * positional and positional_titles are separate keys; this class does not say which one a
         * screen shows.
         */
        private String positional;
        private List<String> photos;
        private String avatar;
        private List<String> carts;
        private String name;
        private String positional_titles;
        /**
         * photos, carts, description and field may be null rather than empty when missing, so
         * check before iterating.
         */
        private List<String> description;
        private List<String> field;
        private String experience;

        public String getPositional() {
            return positional;
        }

        public List<String> getPhotos() {
            return photos;
        }

        public String getAvatar() {
            return avatar;
        }

        public List<String> getCarts() {
            return carts;
        }

        public String getName() {
            return name;
        }

        public String getPositional_titles() {
            return positional_titles;
        }

        public List<String> getDescription() {
            return description;
        }

        public List<String> getField() {
            return field;
        }

        public String getExperience() {
            return experience;
        }
    }
}

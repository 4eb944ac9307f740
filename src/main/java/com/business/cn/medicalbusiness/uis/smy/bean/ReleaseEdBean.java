/*
 * Holds one published service for the edit screen: thumb, title, cate with cateName, presellprice,
 * infor, a photos list and a video.
 */
package com.business.cn.medicalbusiness.uis.smy.bean;

import java.util.List;

/**
 * Reply of one published service, for editing.
 */
public class ReleaseEdBean {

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

        private String thumb;
        private String title;
        private String cateName;
        /**
         * cate and cateName are separate keys, both kept as text.
         */
        private String cate;
        /**
         * presellprice is text, so arithmetic on it needs parsing and a null check.
         */
        private String presellprice;
        private String infor;
        /**
         * photos and video stay null when the reply omits them; check before use.
         */
        private List<String> photos;
        private String video;

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getCateName() {
            return cateName;
        }

        public String getCate() {
            return cate;
        }

        public String getPresellprice() {
            return presellprice;
        }

        public String getInfor() {
            return infor;
        }

        public List<String> getPhotos() {
            return photos;
        }

        public String getVideo() {
            return video;
        }
    }
}

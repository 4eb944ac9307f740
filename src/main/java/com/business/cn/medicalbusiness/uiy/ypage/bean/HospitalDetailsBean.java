/*
 * Holds the hospital index reply: a return code, a message, and a data object with the store's
 * profile strings, a list of description strings and a list of recommended rows. Every value,
 * coordinates and counts included, is a String. Callers parse numbers themselves and must allow
 * for null when a key is missing. Getters only return fields.
 */
package com.business.cn.medicalbusiness.uiy.ypage.bean;

import java.util.List;

/**
 * Reply of Api.API_HOSPITL_INDEX.
 */
public class HospitalDetailsBean {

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

        private String logo;
        private String address;
        private String salecate;
        private String storename;
        private String number;
        /**
         * attention_count is text, so parse it before doing arithmetic on it.
         */
        private String attention_count;
        /**
         * desc keeps the reply's array order, one string per entry.
         */
        private List<String> desc;
        private List<RecommandBean> recommand;
        /**
         * isattention is text, not a boolean, so callers compare its content.
         */
        private String isattention;
        private String merchid;
        private String userid;
        /**
         * lat and lng are text, and any conversion to numbers is left to the caller. A null here
         * would make Double.parseDouble throw.
         */
        private String lat;
        private String lng;
        private String tel;
        private String id;

        public String getLogo() {
            return logo;
        }

        public String getAddress() {
            return address;
        }

        public String getSalecate() {
            return salecate;
        }

        public String getStorename() {
            return storename;
        }

        public String getNumber() {
            return number;
        }

        public String getAttention_count() {
            return attention_count;
        }

        public List<String> getDesc() {
            return desc;
        }

        public List<RecommandBean> getRecommand() {
            return recommand;
        }

        public String getIsattention() {
            return isattention;
        }

        public String getMerchid() {
            return merchid;
        }

        public String getUserid() {
            return userid;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getTel() {
            return tel;
        }

        public String getId() {
            return id;
        }

        /**
         * One recommended row. presellprice and sales are text, and each row holds its own
         * isFavorite value.
         */
        public static class RecommandBean {

            private String id;
            private String type;
            private String merchid;
            private String thumb;
            private String title;
            private String sales;
            private String presellprice;
            private String isFavorite;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getMerchid() {
                return merchid;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            public String getSales() {
                return sales;
            }

            public String getPresellprice() {
                return presellprice;
            }

            public String getIsFavorite() {
                return isFavorite;
            }
        }
    }
}

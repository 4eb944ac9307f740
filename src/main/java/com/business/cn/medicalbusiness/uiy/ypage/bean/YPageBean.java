/*
 * Holds the home-page reply as plain private fields with read-only getters: a return code, a
 * message and one DataBean that groups the page's sections (banners, doctors, stores, a coupon,
 * categories, keywords, group goods, cases and nearby stores). Nothing in the file fills the
 * fields except CasesBean.setIsLove, so they are filled from outside. When that is
 * GsonUtil.fromJson, Gson matches each field by its exact name, so a renamed field silently stays
 * null. Every leaf value, counts and prices included, is a String, so callers parse numbers
 * themselves.
 */
package com.business.cn.medicalbusiness.uiy.ypage.bean;

import java.util.List;

/**
 * Reply of Api.API_USER_INDEX.
 */
public class YPageBean {

    /**
     * Kept as text, so callers compare it as a String, not as a number.
     */
    private String return_code;
    private String msg;
    /**
     * Under Gson this stays null when the reply carries no data key, so callers check it before
     * reading any section.
     */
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
         * Each list here is null, not empty, when its key is missing from the reply, so a section
         * must be null-checked before it is iterated or counted.
         */
        private List<BannerBean> banner;
        private List<DoctorsBean> doctors;
        private List<StoresBean> stores;
        /**
         * The spelling must stay as it is, because under Gson the field name is the JSON key. The
         * value is a String, not a boolean, so callers compare its text.
         */
        private String show_copupon;
        /**
         * A single object rather than a list; null when the reply omits it.
         */
        private NewCopuponBean new_copupon;
        private List<CatesBean> cates;
        /**
         * Plain strings with no wrapping bean, so each entry is used directly as text.
         */
        private List<String> keywords;
        private List<GroupsGoodsBean> groups_goods;
        private List<CasesBean> cases;
        private List<DisStoresBean> dis_stores;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<DoctorsBean> getDoctors() {
            return doctors;
        }

        public List<StoresBean> getStores() {
            return stores;
        }

        public String getShow_copupon() {
            return show_copupon;
        }

        public NewCopuponBean getNew_copupon() {
            return new_copupon;
        }

        public List<CatesBean> getCates() {
            return cates;
        }

        public List<String> getKeywords() {
            return keywords;
        }

        public List<GroupsGoodsBean> getGroups_goods() {
            return groups_goods;
        }

        public List<CasesBean> getCases() {
            return cases;
        }

        public List<DisStoresBean> getDis_stores() {
            return dis_stores;
        }

        public static class BannerBean {

            /**
             * A String flag, so callers compare its text rather than test a boolean.
             */
            private String isclick;
            private String id;
            private String thumb;

            public String getIsclick() {
                return isclick;
            }

            public String getId() {
                return id;
            }

            public String getThumb() {
                return thumb;
            }
        }

        public static class CasesBean {

            /**
             * The only field in the file with a setter, so a caller can rewrite it in place on an
             * already parsed item without parsing the reply again.
             */
            private String isLove;
            private String id;
            private String thumb;
            private String headimgurl;
            private String title;
            private String nickname;
            /**
             * Text as sent; it must be parsed before any arithmetic.
             */
            private String number;

            public String getIsLove() {
                return isLove;
            }

            public void setIsLove(String isLove) {
                this.isLove = isLove;
            }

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

        public static class CatesBean {

            private String name;
            private String id;
            private String advimg;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            public String getAdvimg() {
                return advimg;
            }
        }

        public static class DisStoresBean {

            private String id;
            /**
             * A list of strings, not one joined string, so each line is read separately and the
             * list may be null.
             */
            private List<String> desc;
            private String storename;
            /**
             * Kept exactly as sent; no unit or format conversion happens here.
             */
            private String distance;

            public String getId() {
                return id;
            }

            public List<String> getDesc() {
                return desc;
            }

            public String getStorename() {
                return storename;
            }

            public String getDistance() {
                return distance;
            }
        }

        public static class DoctorsBean {

            private String id;
            private String name;
            private String titles;
            private String storename;
            private String avatar;
            private String field;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTitles() {
                return titles;
            }

            public String getStorename() {
                return storename;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getField() {
                return field;
            }
        }

        public static class GroupsGoodsBean {

            private String id;
            private String type;
            private String merchid;
            private String thumb;
            private String title;
            /**
             * The price arrives as a String and must be parsed before it is compared or added.
             */
            private String groupsprice;
            private String sales;
            /**
             * A String flag like isLove, not a boolean.
             */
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

            public String getGroupsprice() {
                return groupsprice;
            }

            public String getSales() {
                return sales;
            }

            public String getIsFavorite() {
                return isFavorite;
            }
        }

        public static class NewCopuponBean {

            /**
             * The coupon amount as text; nothing here converts it to a number.
             */
            private String deduct;
            private String couponid;

            public String getDeduct() {
                return deduct;
            }

            public String getCouponid() {
                return couponid;
            }
        }

        public static class StoresBean {

            private String id;
            private String logo;
            private String merchname;
            private String salecate;
            /**
             * Null when absent, like the other lists.
             */
            private List<String> remark;

            public String getId() {
                return id;
            }

            public String getLogo() {
                return logo;
            }

            public String getMerchname() {
                return merchname;
            }

            public String getSalecate() {
                return salecate;
            }

            public List<String> getRemark() {
                return remark;
            }
        }
    }
}

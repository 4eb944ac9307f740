/*
 * Holds the item-details reply: a return code, a message, and a data object. The data object has
 * the item's title, several price strings, seller details, a list of image URLs, and a list of
 * comments, each comment with its own image URLs. Every scalar value is a String, so any price
 * arithmetic or flag test needs parsing and a null check first. Getters only return fields.
 */
package com.business.cn.medicalbusiness.uiy.ypage.bean;

import java.util.List;

/**
 * Reply of Api.API_HOSPITL_DETAILS.
 */
public class MedicalBeautyBean {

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

        private String share_url;
        private String title;
        /**
         * thumbs keeps the reply's order, and it is null when the key is missing.
         */
        private List<String> thumbs;
        /**
         * price, productprice, seckillprice and presellprice are separate texts, and nothing here
         * chooses among them.
         */
        private String price;
        private String productprice;
        private String seckillprice;
        private String notice;
        private String presellprice;
        private String sales;
        private String companyName;
        private String salecate;
        private String address;
        private String isfavorite;
        private String logo;
        /**
         * count is text, and nothing here ties it to the size of comment, so the two can differ.
         */
        private String count;
        private List<CommentBean> comment;
        private String merchid;
        private String tel;
        private String userid;
        private String id;
        /**
         * isSeckill is text, so callers test its content instead of a boolean.
         */
        private String isSeckill;
        /**
         * detail_url and share_url are plain strings, and nothing here checks them.
         */
        private String detail_url;

        public String getShare_url() {
            return share_url;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getThumbs() {
            return thumbs;
        }

        public String getPrice() {
            return price;
        }

        public String getProductprice() {
            return productprice;
        }

        public String getSeckillprice() {
            return seckillprice;
        }

        public String getNotice() {
            return notice;
        }

        public String getPresellprice() {
            return presellprice;
        }

        public String getSales() {
            return sales;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getSalecate() {
            return salecate;
        }

        public String getAddress() {
            return address;
        }

        public String getIsfavorite() {
            return isfavorite;
        }

        public String getLogo() {
            return logo;
        }

        public String getCount() {
            return count;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public String getMerchid() {
            return merchid;
        }

        public String getTel() {
            return tel;
        }

        public String getUserid() {
            return userid;
        }

        public String getId() {
            return id;
        }

        public String getIsSeckill() {
            return isSeckill;
        }

        public String getDetail_url() {
            return detail_url;
        }

        /**
         * One comment row. createtime is text as sent, so any date formatting happens in the
         * caller. images is null when its key is absent.
         */
        public static class CommentBean {

            private String headimgurl;
            private String nickname;
            private String createtime;
            private String content;
            private List<String> images;

            public String getHeadimgurl() {
                return headimgurl;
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

            public List<String> getImages() {
                return images;
            }
        }
    }
}

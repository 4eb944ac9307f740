/*
 * Holds the detail reply of one service: data carries the title, pictures, price, shop, address,
 * comment count and a short list of comments, plus share and detail addresses as text.
 */
package com.business.cn.medicalbusiness.uis.smy.bean;

import java.util.List;

/**
 * Reply of a service's detail page.
 */
public class SMedicalDetailBean {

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
         * Picture addresses for the top of the page; null or empty when the reply sends none.
         */
        private List<String> thumbs;
        /**
         * Price kept as text; any arithmetic needs a parse, which can fail on malformed input.
         */
        private String presellprice;
        private String pcate;
        private String logo;
        private String companyName;
        private String salecate;
        private String address;
        /**
         * Comment count kept apart from comment, whose size counts only the rows included in this
         * reply.
         */
        private String count;
        private List<CommentBean> comment;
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

        public String getPresellprice() {
            return presellprice;
        }

        public String getPcate() {
            return pcate;
        }

        public String getLogo() {
            return logo;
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

        public String getCount() {
            return count;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public String getDetail_url() {
            return detail_url;
        }

        /**
         * A comment row shaped like the comment list's row, but without id, count or reply fields.
         */
        public static class CommentBean {

            private String headimgurl;
            private String nickname;
            private String createtime;
            private String content;
            /**
             * Comment pictures; null when the reply has none.
             */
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

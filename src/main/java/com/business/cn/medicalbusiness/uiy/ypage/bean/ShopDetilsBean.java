/*
 * Holds one goods-detail reply as plain data: a status code and message, then a DataBean with the
 * goods' text fields and lists of thumbnails, teams, comments, spec groups and params. Each row
 * type is a static inner class. No method parses, checks or converts anything, so prices, counts
 * and flags all stay strings that callers must convert themselves. Only SpecBean.setChoiceId
 * assigns a field; every other value keeps what it was given when the object was filled.
 */
package com.business.cn.medicalbusiness.uiy.ypage.bean;

import java.util.List;

/**
 * Reply of Api.API_SHOP_DETAIL.
 */
public class ShopDetilsBean {

    /**
     * Status of the reply as text. Nothing here compares it, so callers decide which values mean
     * success before reading data.
     */
    private String return_code;
    private String msg;
    /**
     * Null until filled in, like every reference field here, so check it before reading the goods
     * fields.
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

    /**
     * Body of the reply: flat goods fields, then four lists whose row types are the inner classes
     * below.
     */
    public static class DataBean {

        private String share_url;
        private String title;
        /**
         * Every price here (singleprice, groupsprice, price, productprice, seckillprice,
         * marketprice) is a string. A value like "12.50" must be parsed before any arithmetic, and
         * a null or non-numeric value makes that parse fail.
         */
        private String singleprice;
        private String groupsprice;
        /**
         * Each entry is one image address string. The getter hands back this same list object, not
         * a copy, so changes a caller makes to it show up in the bean.
         */
        private List<String> thumbs;
        private String price;
        private String sales;
        private String fightnum;
        /**
         * Rows are TeamListBean. The list may be null or empty, and neither case is handled here.
         */
        private List<TeamListBean> team_list;
        private String count;
        private String productprice;
        private String notice;
        private String seckillprice;
        private String marketprice;
        private String vipDesc;
        private String single;
        /**
         * Flag kept as text rather than boolean, so callers compare strings to read it. The same
         * holds for single, hasoption, isopen and isSeckill.
         */
        private String isfavorite;
        /**
         * These three lists follow the same getter rule as thumbs: the returned list is the bean's
         * own, not a copy.
         */
        private List<CommentBean> comment;
        private List<SpecBean> spec;
        private List<ParamsBean> params;
        private String hasoption;
        private String id;
        private String type;
        private String merchid;
        private String isopen;
        private String isSeckill;
        private String detail_url;

        public String getShare_url() {
            return share_url;
        }

        public String getTitle() {
            return title;
        }

        public String getSingleprice() {
            return singleprice;
        }

        public String getGroupsprice() {
            return groupsprice;
        }

        public List<String> getThumbs() {
            return thumbs;
        }

        public String getPrice() {
            return price;
        }

        public String getSales() {
            return sales;
        }

        public String getFightnum() {
            return fightnum;
        }

        public List<TeamListBean> getTeam_list() {
            return team_list;
        }

        public String getCount() {
            return count;
        }

        public String getProductprice() {
            return productprice;
        }

        public String getNotice() {
            return notice;
        }

        public String getSeckillprice() {
            return seckillprice;
        }

        public String getMarketprice() {
            return marketprice;
        }

        public String getVipDesc() {
            return vipDesc;
        }

        public String getSingle() {
            return single;
        }

        public String getIsfavorite() {
            return isfavorite;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public List<SpecBean> getSpec() {
            return spec;
        }

        public List<ParamsBean> getParams() {
            return params;
        }

        public String getHasoption() {
            return hasoption;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getMerchid() {
            return merchid;
        }

        public String getIsopen() {
            return isopen;
        }

        public String getIsSeckill() {
            return isSeckill;
        }

        public String getDetail_url() {
            return detail_url;
        }

        /**
         * One review row: the author's avatar address and nickname, creation time as text, body
         * text and an image list.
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

        /**
         * One title/value pair, held in the params list in the order received.
         */
        public static class ParamsBean {

            private String title;
            private String value;

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * One spec group: a title, its selectable ContentBean rows, and choiceId.
         */
        public static class SpecBean {

            private String title;
            private List<ContentBean> content;
            /**
             * The only field in this reply with a setter, so it can change after the object is
             * filled while everything else stays fixed.
             */
            private String choiceId;

            public String getTitle() {
                return title;
            }

            public List<ContentBean> getContent() {
                return content;
            }

            public String getChoiceId() {
                return choiceId;
            }

            /**
             * Stores the given string as-is. Nothing checks that it matches an id among content,
             * so any string, including null, is accepted.
             */
            public void setChoiceId(String choiceId) {
                this.choiceId = choiceId;
            }

            /**
             * One selectable row of a spec group: its id, items text and thumb address.
             */
            public static class ContentBean {

                private String id;
                private String items;
                private String thumb;

                public String getId() {
                    return id;
                }

                public String getItems() {
                    return items;
                }

                public String getThumb() {
                    return thumb;
                }
            }
        }

        /**
         * One team row: id, nickname, avatar, num and residualtime, all strings.
         */
        public static class TeamListBean {

            private String id;
            private String nickname;
            /**
             * Kept as text, so any timing built from it must parse it first. The bean never
             * updates it.
             */
            private String residualtime;
            private String avatar;
            private String num;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getResidualtime() {
                return residualtime;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNum() {
                return num;
            }
        }
    }
}

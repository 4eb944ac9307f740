/*
 * Holds one search reply as plain data: a status code, a message and a DataBean with five group
 * fields, list1 to list5, each pairing a count string with its own row list. Each group declares
 * its own nested DataBeanX, and the five differ in fields, so code must name the outer group (for
 * example List2Bean.DataBeanX) to get the right row type. Nothing here computes or checks
 * anything. Any group, its data list or its count may be null, and callers must guard each one
 * separately.
 */
package com.business.cn.medicalbusiness.uiy.ypage.bean;

import java.util.List;

/**
 * Reply of Api.API_SOU for the "all" tab: up to five result groups (services, goods, hospitals,
 * doctors, cases), each a count plus its rows.
 */
public class SouListBean {

    /**
     * Status of the reply as text. Callers compare it themselves before trusting data.
     */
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
     * The five fields are independent: a null list3, for example, says nothing about list1 or
     * list2.
     */
    public static class DataBean {

        private List1Bean list1;
        private List2Bean list2;
        private List3Bean list3;
        private List4Bean list4;
        private List5Bean list5;

        public List1Bean getList1() {
            return list1;
        }

        public List2Bean getList2() {
            return list2;
        }

        public List3Bean getList3() {
            return list3;
        }

        public List4Bean getList4() {
            return list4;
        }

        public List5Bean getList5() {
            return list5;
        }

        /**
         * First group. Its rows carry merchname, number, distance and type alongside logo, title
         * and id.
         */
        public static class List1Bean {

            /**
             * Count is kept apart from the rows, and nothing here ties it to data.size(). Code
             * must not assume one from the other; a label built from a count of "12" and a list
             * built from data could show different totals.
             */
            private List<DataBeanX> data;
            private String count;

            public List<DataBeanX> getData() {
                return data;
            }

            public String getCount() {
                return count;
            }

            public static class DataBeanX {

                private String logo;
                private String title;
                private String merchname;
                private String number;
                /**
                 * Distance is text, so sorting by it needs parsing first; in plain string order
                 * "10" comes before "9".
                 */
                private String distance;
                private String id;
                private String type;

                public String getLogo() {
                    return logo;
                }

                public String getTitle() {
                    return title;
                }

                public String getMerchname() {
                    return merchname;
                }

                public String getNumber() {
                    return number;
                }

                public String getDistance() {
                    return distance;
                }

                public String getId() {
                    return id;
                }

                public String getType() {
                    return type;
                }
            }
        }

        /**
         * Second group. Its rows carry price and sales instead of merchant or distance fields.
         */
        public static class List2Bean {

            private List<DataBeanX> data;
            private String count;

            public List<DataBeanX> getData() {
                return data;
            }

            public String getCount() {
                return count;
            }

            public static class DataBeanX {

                private String logo;
                private String title;
                /**
                 * Price is text, so parse it before arithmetic or sorting, for the same reason as
                 * distance.
                 */
                private String price;
                private String sales;
                private String id;
                private String type;

                public String getLogo() {
                    return logo;
                }

                public String getTitle() {
                    return title;
                }

                public String getPrice() {
                    return price;
                }

                public String getSales() {
                    return sales;
                }

                public String getId() {
                    return id;
                }

                public String getType() {
                    return type;
                }
            }
        }

        /**
         * Third group. Unlike groups one and two, its rows have no type field, so a caller cannot
         * read type from them.
         */
        public static class List3Bean {

            private List<DataBeanX> data;
            private String count;

            public List<DataBeanX> getData() {
                return data;
            }

            public String getCount() {
                return count;
            }

            public static class DataBeanX {

                private String logo;
                private String title;
                private String address;
                private String num;
                private String number;
                /**
                 * attention_count, num and number are three separate strings, and nothing here
                 * relates them.
                 */
                private String attention_count;
                private String id;

                public String getLogo() {
                    return logo;
                }

                public String getTitle() {
                    return title;
                }

                public String getAddress() {
                    return address;
                }

                public String getNum() {
                    return num;
                }

                public String getNumber() {
                    return number;
                }

                public String getAttention_count() {
                    return attention_count;
                }

                public String getId() {
                    return id;
                }
            }
        }

        /**
         * Fourth group. Its rows have both title and titles as distinct fields, and getTitle never
         * falls back to titles.
         */
        public static class List4Bean {

            private List<DataBeanX> data;
            private String count;

            public List<DataBeanX> getData() {
                return data;
            }

            public String getCount() {
                return count;
            }

            public static class DataBeanX {

                private String logo;
                private String title;
                private String titles;
                private String merchname;
                private String number;
                private String id;

                public String getLogo() {
                    return logo;
                }

                public String getTitle() {
                    return title;
                }

                public String getTitles() {
                    return titles;
                }

                public String getMerchname() {
                    return merchname;
                }

                public String getNumber() {
                    return number;
                }

                public String getId() {
                    return id;
                }
            }
        }

        /**
         * Fifth group. Its rows add the author's nickname, headimgurl and a likes count beside
         * logo and title.
         */
        public static class List5Bean {

            private List<DataBeanX> data;
            private String count;

            public List<DataBeanX> getData() {
                return data;
            }

            public String getCount() {
                return count;
            }

            public static class DataBeanX {

                private String logo;
                private String title;
                private String nickname;
                private String headimgurl;
                private String number;
                /**
                 * Like count as text. There is no setter, so a changed count cannot be stored back
                 * into this row.
                 */
                private String likes;
                private String id;

                public String getLogo() {
                    return logo;
                }

                public String getTitle() {
                    return title;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getHeadimgurl() {
                    return headimgurl;
                }

                public String getNumber() {
                    return number;
                }

                public String getLikes() {
                    return likes;
                }

                public String getId() {
                    return id;
                }
            }
        }
    }
}

/*
 * Parsed by Gson from the profile reply: DataBean carries the saved profile fields and the
 * category list. The two region row classes are nested here, but no DataBean field has their type.
 */
package com.business.cn.medicalbusiness.uis.bean;

import java.util.List;

/**
 * Reply of the merchant profile (API_APPLY): the stored profile and the categories to choose
 * from. RegionBean and ChildBean are the rows of the region picker adapters.
 */
public class ApplyBean {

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

        /**
         * Each CategoryBean pairs an id with a catename; the list is null when the reply has no
         * category key.
         */
        private List<CategoryBean> category;
        private String logo;
        private String companyName;
        /**
         * Kept as a string, like every id in the reply.
         */
        private String cateid;
        private String province;
        private String city;
        private String area;
        private String realname;
        private String address;
        /**
         * A JSON array of strings; if the reply sends a plain string here, Gson throws a
         * JsonParseException subclass and CacheCallBack shows its parse-error toast.
         */
        private List<String> desc;
        private String cate;
        private String depart_name;

        public List<CategoryBean> getCategory() {
            return category;
        }

        public String getLogo() {
            return logo;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCateid() {
            return cateid;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getRealname() {
            return realname;
        }

        public String getAddress() {
            return address;
        }

        public List<String> getDesc() {
            return desc;
        }

        public String getCate() {
            return cate;
        }

        public String getDepart_name() {
            return depart_name;
        }

        /**
         * No DataBean field has this type, so parsing this reply never creates one.
         */
        public static class RegionBean {

            private String dp_name;

            public String getDp_name() {
                return dp_name;
            }

            /**
             * Holds the same single dp_name key as its parent, one level down in the region
             * picker.
             */
            public static class ChildBean {

                private String dp_name;

                public String getDp_name() {
                    return dp_name;
                }
            }
        }

        public static class CategoryBean {

            private String catename;
            private String id;

            public String getCatename() {
                return catename;
            }

            public String getId() {
                return id;
            }
        }
    }
}

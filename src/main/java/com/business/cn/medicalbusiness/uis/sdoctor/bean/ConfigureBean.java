/*
 * Holds only dp_name text at each of two levels, RegionBean and its nested ChildBean; the outer
 * classes hold no data.
 */
package com.business.cn.medicalbusiness.uis.sdoctor.bean;

/**
 * Region rows for the two-level type picker (TypeLeftAdapter, TypeAllAdapter).
 */
public class ConfigureBean {

    public static class DataBean {

        public static class RegionBean {

            private String dp_name;

            public String getDp_name() {
                return dp_name;
            }

            /**
             * The static nesting only groups the types, so a ChildBean keeps no link to a
             * RegionBean object.
             */
            public static class ChildBean {

                private String dp_name;

                public String getDp_name() {
                    return dp_name;
                }
            }
        }
    }
}

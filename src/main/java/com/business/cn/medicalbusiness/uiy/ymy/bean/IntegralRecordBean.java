/*
 * Holds a page of points records: each row has a title, logno, createtime, type and credit, all
 * strings exposed through getters only.
 */
package com.business.cn.medicalbusiness.uiy.ymy.bean;

import java.util.List;

/**
 * Reply of Api.API_GET_INTEGRAL_RECORD.
 */
public class IntegralRecordBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String title;
            private String logno;
            /**
             * Createtime is text in whatever format the reply sent, so parse it before any date
             * arithmetic.
             */
            private String createtime;
            /**
             * Type is text, so callers compare it as a string.
             */
            private String type;
            /**
             * Credit is a string, so summing records needs parsing each value.
             */
            private String credit;

            public String getTitle() {
                return title;
            }

            public String getLogno() {
                return logno;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getType() {
                return type;
            }

            public String getCredit() {
                return credit;
            }
        }
    }
}

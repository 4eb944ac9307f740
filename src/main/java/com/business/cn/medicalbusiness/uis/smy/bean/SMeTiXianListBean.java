/*
 * Nests a list of records inside a data object under the reply code and message; a reader goes
 * through getData, then getList, then each row's getters, and any level may be null when the reply
 * leaves it out.
 */
package com.business.cn.medicalbusiness.uis.smy.bean;

import java.util.List;

/**
 * Reply of a page of withdrawal records.
 */
public class SMeTiXianListBean {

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

            private String applytype;
            private String logno;
            private String createtime;
            /**
             * Status arrives as text, not an enum, so comparing it needs equals rather than ==.
             */
            private String status;
            private String money;

            public String getApplytype() {
                return applytype;
            }

            public String getLogno() {
                return logno;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getStatus() {
                return status;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}

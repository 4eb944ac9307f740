package com.business.cn.medicalbusiness.uiy.ypage.bean;

/**
 * One coupon of the order being created; the list arrives as JSON text in the "couponList" extra.
 */
public class CouponListBean {

    private String id;
    private String couponid;
    private String deduct;
    private String timelimit;
    private String timestart;
    private String timeend;

    public String getId() {
        return id;
    }

    public String getCouponid() {
        return couponid;
    }

    public String getDeduct() {
        return deduct;
    }

    public String getTimelimit() {
        return timelimit;
    }

    public String getTimestart() {
        return timestart;
    }

    public String getTimeend() {
        return timeend;
    }
}

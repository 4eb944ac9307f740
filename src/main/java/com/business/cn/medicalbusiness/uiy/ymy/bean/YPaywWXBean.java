/*
 * Holds the pay reply, with the payment parameters flat beside return_code and msg rather than
 * under a data object. Callers read them straight off this object once the return code has been
 * checked.
 */
package com.business.cn.medicalbusiness.uiy.ymy.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of Api.API_Y_PAY_WX: the WeChat Pay request parameters, at the top level.
 */
public class YPaywWXBean {

    private String return_code;
    private String msg;
    private String appid;
    private String partnerid;
    private String prepayid;
    /** The JSON key is "package", a Java keyword. */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    /**
     * A long rather than a String, unlike the other fields: a missing key leaves 0, and a
     * non-numeric value cannot be held here.
     */
    private long timestamp;
    private String sign;

    public String getReturn_code() {
        return return_code;
    }

    public String getMsg() {
        return msg;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}

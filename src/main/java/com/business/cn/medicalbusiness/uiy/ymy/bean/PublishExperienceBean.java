/*
 * Carries only the return_code and msg strings of the reply, with no field for a data part.
 */
package com.business.cn.medicalbusiness.uiy.ymy.bean;

/**
 * Reply of Api.API_POST_PUBLISH_EXPERIENCE.
 */
public class PublishExperienceBean {

    private String return_code;
    private String msg;

    public String getReturn_code() {
        return return_code;
    }

    public String getMsg() {
        return msg;
    }
}

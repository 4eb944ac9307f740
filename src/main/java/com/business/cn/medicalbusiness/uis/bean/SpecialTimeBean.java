package com.business.cn.medicalbusiness.uis.bean;

/**
 * One hour slot on the timed-sale screen: its id, label and whether it is picked.
 */
public class SpecialTimeBean {

    private String msg;
    private boolean isSelect;
    private String timeId;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getTimeId() {
        return timeId;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }
}

package com.business.cn.medicalbusiness.uiy.ypage.bean;

/**
 * RxBus event: the quantity and option chosen in the goods spec popup.
 */
public class SpceRxBus {

    private int num;
    private String optionId;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }
}

package com.business.cn.medicalbusiness.uiy.ymy.activity;

/**
 * Shown after a medical-beauty (医美) order is paid: the same screen as PayComplete.
 */
public class PayMeaicalComplete extends PayComplete {

    @Override
    protected String orderKind() {
        return "医美";
    }
}

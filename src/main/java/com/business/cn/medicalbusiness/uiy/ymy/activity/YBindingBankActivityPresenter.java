/*
 * Empty presenter with only a no-argument constructor and no state.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

public class YBindingBankActivityPresenter {
    public YBindingBankActivityPresenter() {
    }
}

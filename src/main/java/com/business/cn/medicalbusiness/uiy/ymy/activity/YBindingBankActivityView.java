/*
 * Empty interface; declares no methods for a view to implement.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

public interface YBindingBankActivityView {

}

package com.business.cn.medicalbusiness.uiy.ymy.bean;

import java.util.List;

/**
 * One page of rows read on the phone (PhoneUtil.getContactsByPage fills data with its
 * PhoneListBean rows).
 */
public class Page {

    public List<?> data;
}

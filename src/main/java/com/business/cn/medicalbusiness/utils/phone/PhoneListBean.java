package com.business.cn.medicalbusiness.utils.phone;

/**
 * One phone number from the contacts: the contact's id (numeric text), name and number.
 */
public class PhoneListBean {

    private String id;
    private String name;
    private String phone;

    public PhoneListBean(String id, String name, String phone) {
        this.id = id;
        this.name = name;
        this.phone = phone;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}

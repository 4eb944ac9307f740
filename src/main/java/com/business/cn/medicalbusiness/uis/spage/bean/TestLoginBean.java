/*
 * Plain holder for email, phone and password strings, each with a getter and a setter and no
 * checks on the values.
 */
package com.business.cn.medicalbusiness.uis.spage.bean;

public class TestLoginBean {

    private String Email;
    private String Phone;
    private String Pwd;

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getPwd() {
        return Pwd;
    }

    public void setPwd(String Pwd) {
        this.Pwd = Pwd;
    }
}

/*
 * Plain holder for a response with an integer result, a data string and an error string, read and
 * written only through its getters and setters.
 */
package com.business.cn.medicalbusiness.uis.spage.bean;

public class LoginMsgBean {

    private int Result;
    private String Data;
    private String ErrStr;

    public int getResult() {
        return Result;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

    public String getErrStr() {
        return ErrStr;
    }

    public void setErrStr(String ErrStr) {
        this.ErrStr = ErrStr;
    }
}

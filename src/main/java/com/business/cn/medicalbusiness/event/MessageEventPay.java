/*
 * Wraps one mutable int, set in the constructor and readable or replaceable through the accessors.
 */
package com.business.cn.medicalbusiness.event;

public class MessageEventPay {
    int  sginID;

    public MessageEventPay(int sginID) {
        this.sginID = sginID;
    }

    public int getSginID() {
        return sginID;
    }

    public void setSginID(int sginID) {
        this.sginID = sginID;
    }
}

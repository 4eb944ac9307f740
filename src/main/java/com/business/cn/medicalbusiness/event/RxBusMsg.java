package com.business.cn.medicalbusiness.event;

/**
 * RxBus message: type says who it is for (e.g. 666 = search tab, 789/879/987 = detail pages),
 * position carries the value (a tab or list index).
 */
public class RxBusMsg {

    private int type;
    private int position;

    public RxBusMsg(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}

package com.business.cn.medicalbusiness.event;

/**
 * RxBus message posted when an image is deleted from a picker grid: its position in the list.
 */
public class DeleteImgBean {

    private int position;

    public DeleteImgBean(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}

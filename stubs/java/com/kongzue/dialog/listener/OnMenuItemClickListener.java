package com.kongzue.dialog.listener;

/** Stand-in for Kongzue Dialog v2 (com.kongzue.dialog): a picked BottomMenu entry. */
public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}

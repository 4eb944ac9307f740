package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;

import com.kongzue.dialog.listener.OnMenuItemClickListener;

/**
 * Stand-in for Kongzue Dialog v2's BottomMenu (com.kongzue.dialog): only what this app calls.
 * A list dialog of the given entries with a cancel button; picking an entry closes it and
 * reports the entry's text and index.
 */
public class BottomMenu {
    private BottomMenu() {
    }

    public static BottomMenu show(AppCompatActivity activity, final String[] items, final OnMenuItemClickListener listener) {
        new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onClick(items[which], which);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
        return new BottomMenu();
    }
}

package com.chinalwb.are.styles.toolbar;

import android.content.Intent;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolitems.IARE_ToolItem;

/** Stand-in for ARE's toolbar interface. */
public interface IARE_Toolbar {
    void addToolbarItem(IARE_ToolItem toolItem);

    void setEditText(AREditText editText);

    AREditText getEditText();

    /** Hands a picker's result to the tool items (the image and video items wait for one). */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}

package com.chinalwb.are.styles.toolitems;

import android.text.style.UnderlineSpan;

import com.chinalwb.are.AREditText;

/** Stand-in for ARE's Underline tool item: underlines the selection. */
public class ARE_ToolItem_Underline extends ARE_ToolItem_Abstract {
    public ARE_ToolItem_Underline() {
        super("U");
    }

    @Override
    protected void onToolClick(AREditText editText) {
        applyToSelection(editText, new UnderlineSpan());
    }
}

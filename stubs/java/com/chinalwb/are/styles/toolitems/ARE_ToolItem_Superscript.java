package com.chinalwb.are.styles.toolitems;

import android.text.style.SuperscriptSpan;

import com.chinalwb.are.AREditText;

/** Stand-in for ARE's Superscript tool item: sets the selection as superscript. */
public class ARE_ToolItem_Superscript extends ARE_ToolItem_Abstract {
    public ARE_ToolItem_Superscript() {
        super("X²");
    }

    @Override
    protected void onToolClick(AREditText editText) {
        applyToSelection(editText, new SuperscriptSpan());
    }
}

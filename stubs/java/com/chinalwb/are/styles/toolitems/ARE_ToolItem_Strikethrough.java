package com.chinalwb.are.styles.toolitems;

import android.text.style.StrikethroughSpan;

import com.chinalwb.are.AREditText;

/** Stand-in for ARE's Strikethrough tool item: strikes the selection through. */
public class ARE_ToolItem_Strikethrough extends ARE_ToolItem_Abstract {
    public ARE_ToolItem_Strikethrough() {
        super("S");
    }

    @Override
    protected void onToolClick(AREditText editText) {
        applyToSelection(editText, new StrikethroughSpan());
    }
}

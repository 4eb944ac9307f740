package com.chinalwb.are.styles.toolitems;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

import com.chinalwb.are.AREditText;

/** Stand-in for ARE's Bold tool item: makes the selection bold. */
public class ARE_ToolItem_Bold extends ARE_ToolItem_Abstract {
    public ARE_ToolItem_Bold() {
        super("B");
    }

    @Override
    protected void onToolClick(AREditText editText) {
        applyToSelection(editText, new StyleSpan(Typeface.BOLD));
    }
}

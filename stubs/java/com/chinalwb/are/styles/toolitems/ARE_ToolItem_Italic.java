package com.chinalwb.are.styles.toolitems;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

import com.chinalwb.are.AREditText;

/** Stand-in for ARE's Italic tool item: makes the selection italic. */
public class ARE_ToolItem_Italic extends ARE_ToolItem_Abstract {
    public ARE_ToolItem_Italic() {
        super("I");
    }

    @Override
    protected void onToolClick(AREditText editText) {
        applyToSelection(editText, new StyleSpan(Typeface.ITALIC));
    }
}

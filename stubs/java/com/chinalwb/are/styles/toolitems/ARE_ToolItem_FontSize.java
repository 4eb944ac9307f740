package com.chinalwb.are.styles.toolitems;

import android.text.style.RelativeSizeSpan;

import com.chinalwb.are.AREditText;

/** Stand-in for ARE's FontSize tool item: enlarges the selection's font. */
public class ARE_ToolItem_FontSize extends ARE_ToolItem_Abstract {
    public ARE_ToolItem_FontSize() {
        super("A+");
    }

    @Override
    protected void onToolClick(AREditText editText) {
        applyToSelection(editText, new RelativeSizeSpan(1.5f));
    }
}

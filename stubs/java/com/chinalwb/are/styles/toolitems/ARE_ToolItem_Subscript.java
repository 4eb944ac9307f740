package com.chinalwb.are.styles.toolitems;

import android.text.style.SubscriptSpan;

import com.chinalwb.are.AREditText;

/** Stand-in for ARE's Subscript tool item: sets the selection as subscript. */
public class ARE_ToolItem_Subscript extends ARE_ToolItem_Abstract {
    public ARE_ToolItem_Subscript() {
        super("X₂");
    }

    @Override
    protected void onToolClick(AREditText editText) {
        applyToSelection(editText, new SubscriptSpan());
    }
}

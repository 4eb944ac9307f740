/*
 * Highlights only a non-empty selection, in yellow.
 */
package com.chinalwb.are.styles.toolitems;

import android.graphics.Color;
import android.text.style.BackgroundColorSpan;

import com.chinalwb.are.AREditText;

/** Stand-in for ARE's BackgroundColor tool item: highlights the selection. */
public class ARE_ToolItem_BackgroundColor extends ARE_ToolItem_Abstract {
    public ARE_ToolItem_BackgroundColor() {
        super("BG");
    }

    @Override
    protected void onToolClick(AREditText editText) {
        applyToSelection(editText, new BackgroundColorSpan(Color.YELLOW));
    }
}

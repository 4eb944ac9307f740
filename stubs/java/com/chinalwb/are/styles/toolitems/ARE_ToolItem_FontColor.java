package com.chinalwb.are.styles.toolitems;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.chinalwb.are.AREditText;

/** Stand-in for ARE's FontColor tool item: colours the selection's text. */
public class ARE_ToolItem_FontColor extends ARE_ToolItem_Abstract {
    public ARE_ToolItem_FontColor() {
        super("A");
    }

    @Override
    protected void onToolClick(AREditText editText) {
        applyToSelection(editText, new ForegroundColorSpan(Color.RED));
    }
}

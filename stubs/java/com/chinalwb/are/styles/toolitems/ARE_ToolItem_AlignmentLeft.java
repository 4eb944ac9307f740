package com.chinalwb.are.styles.toolitems;

import android.text.Layout;
import android.text.style.AlignmentSpan;

import com.chinalwb.are.AREditText;

/** Stand-in for ARE's AlignmentLeft tool item: aligns the current paragraph left. */
public class ARE_ToolItem_AlignmentLeft extends ARE_ToolItem_Abstract {
    public ARE_ToolItem_AlignmentLeft() {
        super("Left");
    }

    @Override
    protected void onToolClick(AREditText editText) {
        applyToParagraph(editText, new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL));
    }
}

package com.chinalwb.are.styles.toolitems;

import android.text.Layout;
import android.text.style.AlignmentSpan;

import com.chinalwb.are.AREditText;

/** Stand-in for ARE's AlignmentRight tool item: aligns the current paragraph right. */
public class ARE_ToolItem_AlignmentRight extends ARE_ToolItem_Abstract {
    public ARE_ToolItem_AlignmentRight() {
        super("Right");
    }

    @Override
    protected void onToolClick(AREditText editText) {
        applyToParagraph(editText, new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE));
    }
}

/*
 * Centres each paragraph the selection touches.
 */
package com.chinalwb.are.styles.toolitems;

import android.text.Layout;
import android.text.style.AlignmentSpan;

import com.chinalwb.are.AREditText;

/** Stand-in for ARE's AlignmentCenter tool item: centres the current paragraph. */
public class ARE_ToolItem_AlignmentCenter extends ARE_ToolItem_Abstract {
    public ARE_ToolItem_AlignmentCenter() {
        super("Center");
    }

    @Override
    protected void onToolClick(AREditText editText) {
        applyToParagraph(editText, new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER));
    }
}

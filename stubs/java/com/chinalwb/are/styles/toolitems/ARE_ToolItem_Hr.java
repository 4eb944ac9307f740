package com.chinalwb.are.styles.toolitems;

import com.chinalwb.are.AREditText;

/** Stand-in for ARE's Hr tool item: inserts a horizontal rule line at the cursor. */
public class ARE_ToolItem_Hr extends ARE_ToolItem_Abstract {
    public ARE_ToolItem_Hr() {
        super("—");
    }

    @Override
    protected void onToolClick(AREditText editText) {
        insertAtCursor(editText, "\n――――――――\n");
    }
}

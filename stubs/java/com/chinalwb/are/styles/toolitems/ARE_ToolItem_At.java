package com.chinalwb.are.styles.toolitems;

import com.chinalwb.are.AREditText;

/** Stand-in for ARE's At tool item: inserts an @ at the cursor. */
public class ARE_ToolItem_At extends ARE_ToolItem_Abstract {
    public ARE_ToolItem_At() {
        super("@");
    }

    @Override
    protected void onToolClick(AREditText editText) {
        insertAtCursor(editText, "@");
    }
}

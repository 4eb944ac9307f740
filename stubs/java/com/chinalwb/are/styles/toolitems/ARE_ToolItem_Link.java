package com.chinalwb.are.styles.toolitems;

import android.text.style.URLSpan;

import com.chinalwb.are.AREditText;

/** Stand-in for ARE's Link tool item: turns the selected text (a web address) into a link to it. */
public class ARE_ToolItem_Link extends ARE_ToolItem_Abstract {
    public ARE_ToolItem_Link() {
        super("Link");
    }

    @Override
    protected void onToolClick(AREditText editText) {
        int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        if (start >= 0 && start < end) {
            String url = editText.getEditableText().subSequence(start, end).toString().trim();
            applyToSelection(editText, new URLSpan(url));
        }
    }
}

/*
 * Inserts "N. " at the current line's start, where N is one more than a leading "N. " on the line
 * above, else 1.
 */
package com.chinalwb.are.styles.toolitems;

import android.text.Editable;

import com.chinalwb.are.AREditText;

/**
 * Stand-in for ARE's ordered-list tool item: numbers the current line ("1. ", or one more than the
 * number of the line above).
 */
public class ARE_ToolItem_ListNumber extends ARE_ToolItem_Abstract {
    public ARE_ToolItem_ListNumber() {
        super("1.");
    }

    @Override
    protected void onToolClick(AREditText editText) {
        Editable text = editText.getEditableText();
        int lineStart = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
        while (lineStart > 0 && text.charAt(lineStart - 1) != '\n') {
            lineStart--;
        }
        int number = 1;
        if (lineStart > 0) {
            int prevStart = lineStart - 1;
            while (prevStart > 0 && text.charAt(prevStart - 1) != '\n') {
                prevStart--;
            }
            String prev = text.subSequence(prevStart, lineStart - 1).toString();
            int dot = prev.indexOf(". ");
            if (dot > 0 && prev.substring(0, dot).matches("\\d+")) {
                number = Integer.parseInt(prev.substring(0, dot)) + 1;
            }
        }
        text.insert(lineStart, number + ". ");
    }
}

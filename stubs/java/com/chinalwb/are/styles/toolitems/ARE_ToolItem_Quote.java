package com.chinalwb.are.styles.toolitems;

import android.text.style.QuoteSpan;

import com.chinalwb.are.AREditText;

/** Stand-in for ARE's Quote tool item: quotes the current paragraph. */
public class ARE_ToolItem_Quote extends ARE_ToolItem_Abstract {
    public ARE_ToolItem_Quote() {
        super("“");
    }

    @Override
    protected void onToolClick(AREditText editText) {
        applyToParagraph(editText, new QuoteSpan());
    }
}

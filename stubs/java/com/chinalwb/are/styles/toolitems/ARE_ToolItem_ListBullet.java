package com.chinalwb.are.styles.toolitems;

import android.text.style.BulletSpan;

import com.chinalwb.are.AREditText;

/** Stand-in for ARE's ListBullet tool item: bullets the current paragraph. */
public class ARE_ToolItem_ListBullet extends ARE_ToolItem_Abstract {
    public ARE_ToolItem_ListBullet() {
        super("•");
    }

    @Override
    protected void onToolClick(AREditText editText) {
        applyToParagraph(editText, new BulletSpan());
    }
}

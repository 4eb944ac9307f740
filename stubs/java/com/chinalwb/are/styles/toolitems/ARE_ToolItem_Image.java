package com.chinalwb.are.styles.toolitems;

import android.app.Activity;
import android.content.Intent;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.spans.AreImageSpan;
import com.chinalwb.are.styles.toolitems.styles.ARE_Style_Image;

/**
 * Stand-in for ARE's image tool item: picks an image from the gallery and hands it to the editor's
 * ImageStrategy (which uploads it and inserts the result); without a strategy the picked Uri is inserted.
 */
public class ARE_ToolItem_Image extends ARE_ToolItem_Abstract {
    public static final int REQUEST_CODE = 0x1f01;
    /** The item's style, kept as the library keeps it: an upload callback may hold it only weakly. */
    private ARE_Style_Image style;

    public ARE_ToolItem_Image() {
        super("Image");
    }

    @Override
    protected void onToolClick(AREditText editText) {
        pick(editText, "image/*", REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AREditText editText = getEditText();
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null
                || data.getData() == null || editText == null) {
            return;
        }
        if (style == null || style.getEditText() != editText) style = new ARE_Style_Image(editText);
        if (editText.getImageStrategy() != null) {
            editText.getImageStrategy().uploadAndInsertImage(data.getData(), style);
        } else {
            style.insertImage(data.getData(), AreImageSpan.ImageType.URI);
        }
    }
}

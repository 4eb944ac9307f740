package com.chinalwb.are.styles.toolitems.styles;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.spans.AreImageSpan;

/**
 * Stand-in for ARE's image style: inserts an image span at the editor's cursor. The span shows a
 * placeholder box and carries the image's address, so the editor's HTML holds {@code <img src="...">}.
 */
public class ARE_Style_Image {
    private final AREditText editText;

    public ARE_Style_Image(AREditText editText) {
        this.editText = editText;
    }

    public AREditText getEditText() {
        return editText;
    }

    /** src is a URL String, a Uri, or (RES) a drawable resource id. */
    public void insertImage(Object src, AreImageSpan.ImageType type) {
        if (src == null) {
            return;
        }
        Drawable drawable = null;
        String source = src.toString();
        if (type == AreImageSpan.ImageType.RES && src instanceof Integer) {
            drawable = editText.getContext().getResources().getDrawable((Integer) src, null);
            source = "res:" + src;
        }
        int size = (int) (120 * editText.getContext().getResources().getDisplayMetrics().density);
        if (drawable == null) {
            drawable = new ColorDrawable(Color.LTGRAY);
            drawable.setBounds(0, 0, size, size);
        } else {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : size,
                    drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : size);
        }
        SpannableString image = new SpannableString("\uFFFC");
        image.setSpan(new AreImageSpan(drawable, source), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable text = editText.getEditableText();
        int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
        int end = Math.max(start, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
        text.replace(start, end, image);
        editText.setSelection(Math.min(start + 1, text.length()));
    }
}

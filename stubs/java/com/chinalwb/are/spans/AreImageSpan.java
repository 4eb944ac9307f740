package com.chinalwb.are.spans;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** Stand-in for ARE's image span: an ImageSpan whose source (the image's URL/URI) goes into the HTML. */
public class AreImageSpan extends ImageSpan {
    public enum ImageType { URI, URL, RES }

    public AreImageSpan(Drawable drawable, String source) {
        super(drawable, source);
    }
}

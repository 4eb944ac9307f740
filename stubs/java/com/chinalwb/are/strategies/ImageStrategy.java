package com.chinalwb.are.strategies;

import android.net.Uri;

import com.chinalwb.are.styles.toolitems.styles.ARE_Style_Image;

/** Stand-in for ARE's ImageStrategy: uploads a picked image and inserts it through the given style. */
public interface ImageStrategy {
    void uploadAndInsertImage(Uri uri, ARE_Style_Image areStyleImage);
}

/*
 * Rejects any edit that would leave a second decimal point or more than decimalDigits digits after
 * the first point.
 */
package com.business.cn.medicalbusiness.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Allows at most the given number of digits after the decimal point, and one point only.
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final int decimalDigits;

    public DecimalDigitsInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would be after the edit. For example, with 2 digits allowed and
        // "3.14" in the field, typing "1" at the end gives "3.141". That has 3 digits after the
        // point, so the edit is refused.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        if (dot >= 0 && (result.indexOf('.', dot + 1) >= 0 || result.length() - dot - 1 > decimalDigits)) {
            // Returning the replaced part of dest keeps the old text unchanged; for a plain
            // insertion that part is empty. Returning null accepts the edit as typed.
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}

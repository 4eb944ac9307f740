/*
 * Builds an EditText and a counter TextView in code, reading hint and maxLength from the tag once
 * in the constructor. The length filter and the counter share maxLength, and a TextWatcher redraws
 * the counter after every edit, including text set through setContentText.
 */
package com.business.cn.medicalbusiness.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Multi-line text box with a "count/max" counter under it. android:hint and android:maxLength
 * on the tag are passed to the box (max 200 characters when not given).
 */
public class LinesEditView extends LinearLayout {

    private final EditText editText;
    private final TextView tvCount;
    /**
     * Fixed after construction; both the input limit and the counter's denominator use it.
     */
    private final int maxLength;

    public LinesEditView(Context context) {
        this(context, null);
    }

    public LinesEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // must stay sorted by attribute id for obtainStyledAttributes
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint, android.R.attr.maxLength});
        // Indexes 0 and 1 follow the order of the attribute array above: 0 is the hint, 1 is
        // maxLength.
        CharSequence hint = a.getText(0);
        maxLength = a.getInt(1, 200);
        // Recycled only after both values have been read out.
        a.recycle();

        editText = new EditText(context);
        // A null background drops the EditText's default background, leaving a plain text area.
        editText.setBackground(null);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setMinLines(3);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editText.setTextColor(Color.parseColor("#333333"));
        editText.setHint(hint);
        // The filter rejects input beyond maxLength, typed or pasted, so with the default the
        // counter stops at "200/200".
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tvCount = new TextView(context);
        tvCount.setGravity(Gravity.END);
        tvCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvCount.setTextColor(Color.parseColor("#999999"));
        addView(tvCount, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including setText from setContentText, so the counter
                // always matches the box.
                showCount();
            }
        });
        // Draws the counter once before any edit, for example "0/200", since the watcher fires
        // only on changes.
        showCount();
    }

    private void showCount() {
        tvCount.setText(editText.length() + "/" + maxLength);
    }

    public String getContentText() {
        return editText.getText().toString();
    }

    /** Null shows an empty box; text longer than the maximum is cut by the length filter. */
    public void setContentText(String text) {
        editText.setText(text);
        // Puts the cursor after the set text, so typing continues at its end.
        editText.setSelection(editText.length());
    }
}

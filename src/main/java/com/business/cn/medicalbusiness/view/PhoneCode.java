/*
 * Keeps the typed code only in the hidden EditText and treats the boxes as a view of it. A
 * TextWatcher calls showCode after every edit, which redraws all six boxes from that text: digit i
 * goes into box i, and the box at index length gets the coloured outline. The constructor adds the
 * field over the row, then calls showCode once so an empty field already outlines the first box.
 */
package com.business.cn.medicalbusiness.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * SMS code entry: a row of six digit boxes over one hidden number field. Typing fills the boxes
 * left to right, the box for the next digit is outlined in colour, and a tap anywhere opens the
 * keyboard. getPhoneCode returns the digits typed so far.
 */
public class PhoneCode extends FrameLayout {

    private static final int COUNT = 6;
    private final EditText editText;
    private final TextView[] boxes = new TextView[COUNT];

    public PhoneCode(Context context) {
        this(context, null);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int size = dp(44);
        for (int i = 0; i < COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.parseColor("#333333"));
            // Zero width with weight 1 shares the row width equally among the six boxes.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, size, 1);
            lp.setMargins(dp(4), 0, dp(4), 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, size));

        // Covers the boxes so taps reach it; its own text and cursor are invisible.
        editText = new EditText(context);
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps the text at six digits, so showCode never reads past the boxes. With all six typed,
        // no box gets the coloured outline.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        editText.setLongClickable(false);
        // Added after the row, so the FrameLayout draws it on top and it gets the taps. It has the
        // same height, so it covers the boxes exactly.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, size));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode();
            }
        });
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus comes first, since the keyboard opens only for the focused view.
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, 0);
                }
            }
        });
        showCode();
    }

    private void showCode() {
        String code = editText.getText().toString();
        for (int i = 0; i < COUNT; i++) {
            // For text "12", boxes 0 and 1 show 1 and 2, box 2 gets the red outline and the rest
            // stay grey.
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(4));
            bg.setStroke(dp(1), i == code.length() ? Color.parseColor("#FF6A6A") : Color.parseColor("#CCCCCC"));
            boxes[i].setBackground(bg);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: at density 2.75, 1 dp gives 2.75 + 0.5 = 3.25, cast to 3.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public String getPhoneCode() {
        // May hold fewer than six digits, or be empty, since nothing here waits for a full code.
        return editText.getText().toString();
    }
}

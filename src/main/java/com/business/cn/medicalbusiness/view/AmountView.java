/*
 * Builds its three cells in code rather than from a layout. onClick changes the count, refreshes
 * the middle text and the minus button's state, and only then calls the listener, so the listener
 * always sees the value already on screen.
 */
package com.business.cn.medicalbusiness.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity picker: a "-" button, the count and a "+" button. The count starts at 1 and never goes
 * below 1; every change is reported to the OnAmountChangeListener.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    /**
     * Changed only in onClick; the constructor shows its starting value once through the middle
     * cell.
     */
    private int amount = 1;
    private OnAmountChangeListener mListener;
    private final TextView tvAmount;
    private final TextView btnDecrease;
    private final TextView btnIncrease;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The cells are added in call order, so the row reads "-", count, "+", at widths of 32, 44
        // and 32 dp.
        btnDecrease = cell("-", dp(32));
        tvAmount = cell(String.valueOf(amount), dp(44));
        btnIncrease = cell("+", dp(32));
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        updateButtons();
    }

    /**
     * Adds the new cell to this row at the given width and 28 dp high, with a 1 dp grey border,
     * and returns it so the caller can keep it.
     */
    private TextView cell(String text, int width) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(dp(1), Color.parseColor("#DDDDDD"));
        tv.setBackground(border);
        addView(tv, new LayoutParams(width, dp(28)));
        return tv;
    }

    private int dp(int value) {
        // Rounds dp to pixels: at density 2.75, 32 dp gives 32 * 2.75 + 0.5 = 88.5, truncated to
        // 88.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Any click not from minus counts as plus, since only the two buttons register this
        // listener. At 1, minus returns early, with no text change and no listener call.
        if (v == btnDecrease) {
            if (amount <= 1) {
                return;
            }
            amount--;
        } else {
            amount++;
        }
        tvAmount.setText(String.valueOf(amount));
        updateButtons();
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    private void updateButtons() {
        // Disabled at 1, so minus taps stop reaching onClick; the early return there covers the
        // same case.
        btnDecrease.setEnabled(amount > 1);
        btnDecrease.setTextColor(amount > 1 ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}

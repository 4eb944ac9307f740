package com.allen.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Stand-in for SuperTextView's SuperButton (com.allen.library): only what this app calls.
 * Its background is a GradientDrawable, a filled rounded rectangle (it replaces any XML
 * background, as the library's shape does); the shape-selector colours recolour whatever
 * GradientDrawable is the background then (normal and pressed state).
 */
public class SuperButton extends AppCompatButton {
    private static final int DEFAULT_COLOR = 0xFFE0E0E0;

    private int normalColor = DEFAULT_COLOR;
    private int pressedColor = DEFAULT_COLOR;

    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public SuperButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        shape.setColor(DEFAULT_COLOR);
        setBackground(shape);
    }

    public SuperButton setShapeSelectorNormalColor(int color) {
        normalColor = color;
        applyColors();
        return this;
    }

    public SuperButton setShapeSelectorPressedColor(int color) {
        pressedColor = color;
        applyColors();
        return this;
    }

    private void applyColors() {
        Drawable background = getBackground();
        if (!(background instanceof GradientDrawable)) return;
        ColorStateList colors = new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {}},
                new int[]{pressedColor, normalColor});
        ((GradientDrawable) background.mutate()).setColor(colors);
    }
}

/*
 * Keeps one boolean and draws from it. onClick goes through setIsOpen, so the redraw is requested
 * before the listener hears the new state. onMeasure and onDraw use only the density, the measure
 * specs, the view's size and padding, and that boolean.
 */
package com.business.cn.medicalbusiness.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round thumb. A tap flips it and tells the
 * OnOpenedListener; setIsOpen only changes what is shown and does not call the listener.
 */
public class EasySwitchButton extends View implements View.OnClickListener {

    /**
     * False at first, so a new switch draws as off until setIsOpen(true) or a tap.
     */
    private boolean isOpen;
    private OnOpenedListener mListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public EasySwitchButton(Context context) {
        this(context, null);
    }

    public EasySwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(this);
    }

    public void setIsOpen(boolean open) {
        isOpen = open;
        invalidate();
    }

    public void setOnCheckChangedListener(OnOpenedListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Flips first and reports afterwards, so the listener gets the new state: going from off
        // to on passes true.
        setIsOpen(!isOpen);
        if (mListener != null) {
            mListener.onChecked(this, isOpen);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 48 by 26 dp, and resolveSize keeps that unless the parent's spec says
        // otherwise. At density 3 it wants 144 by 78 px; an at-most width of 100 px gives 100.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (26 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // A radius of half the inner height gives round track ends and a thumb as tall as the
        // track.
        float r = h / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isOpen ? Color.parseColor("#4CD964") : Color.parseColor("#DDDDDD"));
        rect.set(left, top, left + w, top + h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The thumb centre sits one radius in from the right edge when on and from the left when
        // off. Its radius is 2 dp smaller, leaving a ring of track colour: an inner height of 78
        // px at density 3 gives r = 39 and a thumb radius of 33.
        float cx = isOpen ? left + w - r : left + r;
        canvas.drawCircle(cx, top + r, r - 2 * getResources().getDisplayMetrics().density, paint);
    }

    public interface OnOpenedListener {
        void onChecked(View v, boolean isChecked);
    }
}

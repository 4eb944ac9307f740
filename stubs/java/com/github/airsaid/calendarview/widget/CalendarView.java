/*
 * One Calendar stays pinned to the 1st of the shown month, so firstColumn() gives that day's
 * column, and both drawing and touch handling place each day from it. Selection lives only in the
 * "yyyyMMdd" set. The text colour, the 14sp size and the selection colour are fixed in code, and
 * XML attributes are not read.
 */
package com.github.airsaid.calendarview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Stand-in for airsaid CalendarView: draws one month as a 7-column grid (weeks start on Sunday).
 * Touching a day reports it to OnDataClickListener first; then, unless setChangeDateStatus(false) was
 * called from there, the day's selection toggles and OnDateChangeListener hears of it.
 * Selected dates are kept as "yyyyMMdd".
 */
public class CalendarView extends View {
    private static final int COLUMNS = 7;
    private static final int ROWS = 6;

    private final Calendar month = Calendar.getInstance();
    private final Set<String> selected = new HashSet<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean changeDateStatus = true;
    private OnDateChangeListener dateChangeListener;
    private OnDataClickListener dataClickListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        month.set(Calendar.DAY_OF_MONTH, 1);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        selectedPaint.setColor(Color.rgb(255, 120, 120));
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    /** Dates as "yyyyMMdd". */
    public void setSelectDate(List<String> dates) {
        selected.clear();
        if (dates != null) {
            selected.addAll(dates);
        }
        invalidate();
    }

    /** Whether the day being clicked may toggle; meant to be called from OnDataClickListener. */
    public void setChangeDateStatus(boolean canChange) {
        changeDateStatus = canChange;
    }

    public int getYear() {
        return month.get(Calendar.YEAR);
    }

    /** 0-based. */
    public int getMonth() {
        return month.get(Calendar.MONTH);
    }

    public void lastMonth() {
        month.add(Calendar.MONTH, -1);
        invalidate();
    }

    public void nextMonth() {
        month.add(Calendar.MONTH, 1);
        invalidate();
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        dateChangeListener = listener;
    }

    public void setOnDataClickListener(OnDataClickListener listener) {
        dataClickListener = listener;
    }

    private int firstColumn() {
        return month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    private String key(int day) {
        return String.format(Locale.US, "%04d%02d%02d", getYear(), getMonth() + 1, day);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width * ROWS / COLUMNS;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / (float) COLUMNS;
        float cellH = getHeight() / (float) ROWS;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            int cell = firstColumn() + day - 1;
            float cx = (cell % COLUMNS + 0.5f) * cellW;
            float cy = (cell / COLUMNS + 0.5f) * cellH;
            if (selected.contains(key(day))) {
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.4f, selectedPaint);
            }
            canvas.drawText(String.valueOf(day), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP || getWidth() == 0 || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        int column = (int) (event.getX() * COLUMNS / getWidth());
        int row = (int) (event.getY() * ROWS / getHeight());
        int day = row * COLUMNS + column - firstColumn() + 1;
        if (column < 0 || column >= COLUMNS || day < 1 || day > month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return true;
        }
        clickDay(day);
        return true;
    }

    /** A tap on the given day of the shown month. */
    private void clickDay(int day) {
        int year = getYear();
        int monthOfYear = getMonth();
        changeDateStatus = true;
        if (dataClickListener != null) {
            dataClickListener.onDataClick(this, year, monthOfYear, day);
        }
        if (!changeDateStatus) {
            return;
        }
        String key = key(day);
        boolean isSelected = !selected.contains(key);
        if (isSelected) {
            selected.add(key);
        } else {
            selected.remove(key);
        }
        invalidate();
        if (dateChangeListener != null) {
            dateChangeListener.onSelectedDayChange(this, isSelected, year, monthOfYear, day);
        }
    }

    public interface OnDateChangeListener {
        void onSelectedDayChange(CalendarView view, boolean isSelected, int year, int month, int dayOfMonth);
    }

    public interface OnDataClickListener {
        void onDataClick(CalendarView view, int year, int month, int dayOfMonth);
    }
}

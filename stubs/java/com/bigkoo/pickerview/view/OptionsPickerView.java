/*
 * Unlike the library, whose picker slides up over the activity with its own wheels and title bar,
 * this stub shows a plain AlertDialog holding a row of NumberPickers.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): only what this app calls.
 * show() opens a dialog with one wheel per level given to setPicker (e.g. province, city,
 * area); a later wheel lists the children of the earlier wheels' choice. The confirm button
 * reports the chosen positions (0 for a level that is missing or empty).
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final String title;
    private final OnOptionsSelectListener listener;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
    }

    public void show() {
        final LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker wheel1 = wheel(row);
        final NumberPicker wheel2 = options2 != null ? wheel(row) : null;
        final NumberPicker wheel3 = options3 != null ? wheel(row) : null;
        fill(wheel1, options1);
        fillLater(wheel1, wheel2, wheel3);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillLater(wheel1, wheel2, wheel3);
            }
        });
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fill(wheel3, level3(wheel1.getValue(), newVal));
                }
            });
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // The fourth argument is the row of wheels, whereas the library passes
                            // the view that was clicked, its confirm button.
                            listener.onOptionsSelect(wheel1.getValue(),
                                    wheel2 == null ? 0 : wheel2.getValue(),
                                    wheel3 == null ? 0 : wheel3.getValue(), row);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private NumberPicker wheel(LinearLayout row) {
        NumberPicker picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        row.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Refills the second and third wheels for the first wheel's choice, both back at 0. */
    private void fillLater(NumberPicker wheel1, NumberPicker wheel2, NumberPicker wheel3) {
        int o1 = wheel1.getValue();
        fill(wheel2, options2 != null && o1 < options2.size() ? options2.get(o1) : null);
        fill(wheel3, level3(o1, 0));
    }

    private List<T> level3(int o1, int o2) {
        if (options3 == null || o1 >= options3.size()) return null;
        List<List<T>> areas = options3.get(o1);
        return areas != null && o2 < areas.size() ? areas.get(o2) : null;
    }

    /** Shows items in the wheel at position 0; an empty or missing level shows one blank row. */
    private static void fill(NumberPicker wheel, List<?> items) {
        if (wheel == null) return;
        int n = items == null ? 0 : items.size();
        String[] names = new String[Math.max(n, 1)];
        names[0] = "";
        for (int i = 0; i < n; i++) names[i] = text(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
    }

    private static String text(Object item) {
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        return String.valueOf(item);
    }
}

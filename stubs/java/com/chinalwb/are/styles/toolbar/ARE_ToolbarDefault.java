/*
 * Keeps the added tool items in order, puts each item's button in a horizontal row inside the
 * scroll view, and passes every activity result on to all items.
 */
package com.chinalwb.are.styles.toolbar;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolitems.IARE_ToolItem;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for ARE's default toolbar: a horizontally scrolling row with one button per tool item. */
public class ARE_ToolbarDefault extends HorizontalScrollView implements IARE_Toolbar {
    private final List<IARE_ToolItem> items = new ArrayList<>();
    private LinearLayout container;
    private AREditText editText;

    public ARE_ToolbarDefault(Context context) {
        super(context);
        init();
    }

    public ARE_ToolbarDefault(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ARE_ToolbarDefault(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void addToolbarItem(IARE_ToolItem toolItem) {
        items.add(toolItem);
        toolItem.setToolbar(this);
        container.addView(toolItem.getView(getContext()));
    }

    @Override
    public void setEditText(AREditText editText) {
        this.editText = editText;
    }

    @Override
    public AREditText getEditText() {
        return editText;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (IARE_ToolItem item : items) {
            item.onActivityResult(requestCode, resultCode, data);
        }
    }
}

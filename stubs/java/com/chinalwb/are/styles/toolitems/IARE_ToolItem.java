package com.chinalwb.are.styles.toolitems;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chinalwb.are.styles.toolbar.IARE_Toolbar;

/** Stand-in for ARE's tool item interface. */
public interface IARE_ToolItem {
    void setToolbar(IARE_Toolbar toolbar);

    /** The item's button in the toolbar. */
    View getView(Context context);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}

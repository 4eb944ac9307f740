package com.business.cn.medicalbusiness.view.flow;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the tags a TagLayout shows.
 */
public abstract class TagAdapter {

    public abstract int getCount();

    /** Builds the view for one tag; its margins are honoured by the TagLayout. */
    public abstract View getView(int position, ViewGroup parent);
}

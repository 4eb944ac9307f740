/*
 * Shows a list of strings as rows and highlights at most one selected row. The caller picks that
 * row through refreshItem. refreshItem stores the position and asks for the old and new rows to be
 * redrawn. convert then colours each row by comparing its position with the stored one.
 */
package com.business.cn.medicalbusiness.uiy.ypage.adapter;

import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The highlighted row's position, or -1 while nothing has been chosen.
     */
    private int selectedPos = -1;
    private int oldPos = -1;

    public SortAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView type_name = helper.getView(R.id.type_name);
        // Both branches set the background and the text colour, because a recycled row may still
        // carry the highlight from the item it showed before.
        if (selectedPos == helper.getPosition()) {
            helper.getView(R.id.layout_item).setBackgroundResource(R.color.main_color);
            type_name.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            helper.getView(R.id.layout_item).setBackgroundResource(R.color.white);
            type_name.setTextColor(mContext.getResources().getColor(R.color.font_black_xx));
        }
        helper.setText(R.id.type_name, item);
    }

    /**
     * For example, choosing 2 and then 4 leaves oldPos at 2 and selectedPos at 4, and both rows
     * redraw. The first call redraws only the new row.
     */
    public void refreshItem(int position) {
        if (selectedPos != -1) {
            oldPos = selectedPos;
        }
        selectedPos = position;
        if (oldPos != -1) {
            notifyItemChanged(oldPos);
        }
        notifyItemChanged(selectedPos);
    }

}

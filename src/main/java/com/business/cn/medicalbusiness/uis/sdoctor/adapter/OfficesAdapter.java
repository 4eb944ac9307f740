/*
 * Single-choice list of ZhiChengBean titles: the chosen row gets a main_color background with
 * white text, and all other rows are white with dark text.
 */
package com.business.cn.medicalbusiness.uis.sdoctor.adapter;

import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uis.sdoctor.bean.ZhiChengBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OfficesAdapter extends BaseQuickAdapter<ZhiChengBean.DataBean, BaseViewHolder> {
    /**
     * Adapter position of the highlighted row, where -1 means nothing is selected yet; oldPos
     * keeps the previous selection so that row can be redrawn.
     */
    private int selectedPos = -1;
    private int oldPos = -1;

    public OfficesAdapter(int layoutResId, List<ZhiChengBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhiChengBean.DataBean item) {
        TextView typeName = helper.getView(R.id.type_name);
        if (selectedPos == helper.getPosition()) {
            helper.getView(R.id.layout_item).setBackgroundResource(R.color.main_color);
            typeName.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            helper.getView(R.id.layout_item).setBackgroundResource(R.color.white);
            typeName.setTextColor(mContext.getResources().getColor(R.color.font_black_xx));
        }
        helper.setText(R.id.type_name, item.getTitles());
    }

    /**
     * Moves the highlight and rebinds just the two affected rows: after refreshItem(2) then
     * refreshItem(5), oldPos is 2 and selectedPos is 5, so row 2 redraws plain and row 5 redraws
     * highlighted. On the first call only the new row is notified.
     */
    public void refreshItem(int pos) {
        if (selectedPos != -1) {
            oldPos = selectedPos;
        }
        selectedPos = pos;
        if (oldPos != -1) {
            notifyItemChanged(oldPos);
        }
        notifyItemChanged(selectedPos);
    }
}

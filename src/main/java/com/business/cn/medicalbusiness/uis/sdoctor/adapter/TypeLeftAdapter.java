/*
 * Single-choice list of top-level regions showing dp_name; the selected row is drawn with a
 * main_color background and white text, and the rest are white with dark text.
 */
package com.business.cn.medicalbusiness.uis.sdoctor.adapter;

import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uis.sdoctor.bean.ConfigureBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TypeLeftAdapter extends BaseQuickAdapter<ConfigureBean.DataBean.RegionBean, BaseViewHolder> {
    private int selectedPos = -1;
    private int oldPos = -1;

    public TypeLeftAdapter(int layoutResId, List<ConfigureBean.DataBean.RegionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfigureBean.DataBean.RegionBean item) {
        TextView typeName = helper.getView(R.id.type_name);
        // The row's position is compared with selectedPos on each bind, so a recycled row is
        // restyled from the current selection rather than keeping its old colors.
        if (selectedPos == helper.getPosition()) {
            helper.getView(R.id.layout_item).setBackgroundResource(R.color.main_color);
            typeName.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            helper.getView(R.id.layout_item).setBackgroundResource(R.color.white);
            typeName.setTextColor(mContext.getResources().getColor(R.color.font_black_xx));
        }
        helper.setText(R.id.type_name, item.getDp_name());
    }

    /**
     * Calling it again with the same position leaves oldPos equal to selectedPos, so that one row
     * is notified twice and stays highlighted.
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

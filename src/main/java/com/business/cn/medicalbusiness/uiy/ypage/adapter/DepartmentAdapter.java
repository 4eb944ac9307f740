/*
 * Lists top-level DepartmentBean entries by dp_name with one highlighted row. The row at
 * selectedPos gets a main_color background and white text, and the others get a white background
 * and dark text. refreshItem is the only way to change the selection; it records the new position
 * and rebinds the previous and new rows.
 */
package com.business.cn.medicalbusiness.uiy.ypage.adapter;

import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uiy.ypage.bean.DepartmentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DepartmentAdapter extends BaseQuickAdapter<DepartmentBean.DataBean, BaseViewHolder> {


    private int selectedPos = -1;

    private int oldPos = -1;


    public DepartmentAdapter( int layoutResId, List<DepartmentBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DepartmentBean.DataBean item) {
        TextView textView = holder.getView(R.id.type_name);

        if (selectedPos == holder.getPosition()) {
            holder.getView(R.id.layout_item).setBackgroundResource( R.color.main_color);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.getView(R.id.layout_item).setBackgroundResource(R.color.white);
            textView.setTextColor(mContext.getResources().getColor(R.color.font_black_xx));
        }
        holder.setText(R.id.type_name, item.getDp_name());
    }

    /**
     * selectedPos starts at -1, so no row is highlighted before the first call. That first call
     * rebinds only the new row because oldPos is still -1.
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

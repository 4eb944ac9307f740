/*
 * Lists CityBean.DataBean.ChildBean entries by name on the fixed type_item layout and marks one
 * chosen row by text color only. refreshItem keeps the chosen position and rebinds the old and new
 * rows so convert can recolor them.
 */
package com.business.cn.medicalbusiness.uiy.ypage.adapter;

import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uiy.ypage.bean.CityBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddressCityAdapter extends BaseQuickAdapter<CityBean.DataBean.ChildBean, BaseViewHolder> {


    private int selectedPos = -1;

    private int oldPos = -1;


    public AddressCityAdapter(List<CityBean.DataBean.ChildBean> data) {
        super(R.layout.type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CityBean.DataBean.ChildBean item) {
        // Every row gets the same zise_d background; only the text color tracks the selection.
        holder.getView(R.id.layout_item).setBackgroundResource( R.color.zise_d);
        TextView textView = holder.getView(R.id.type_name);

        if (selectedPos == holder.getPosition()) {
            textView.setTextColor(mContext.getResources().getColor(R.color.main_color));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.font_black_xx));
        }

        holder.setText(R.id.type_name, item.getName());
    }

    /**
     * Passing the current position again sets oldPos to that position, so the row is rebound twice
     * with no visible change.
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

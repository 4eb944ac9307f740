/*
 * Lists CityBean.DataBean entries by name with one highlighted row. refreshItem stores the chosen
 * position and asks RecyclerView to rebind the previous and new rows, and convert then paints each
 * row from selectedPos.
 */
package com.business.cn.medicalbusiness.uiy.ypage.adapter;

import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uiy.ypage.bean.CityBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<CityBean.DataBean, BaseViewHolder> {


    private int selectedPos = -1;

    private int oldPos = -1;


    public AddressAdapter( int layoutResId, List<CityBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CityBean.DataBean item) {
        TextView textView = holder.getView(R.id.type_name);

        // Both branches set background and text color because recycled views would otherwise keep
        // a stale highlight.
        if (selectedPos == holder.getPosition()) {
            holder.getView(R.id.layout_item).setBackgroundResource( R.color.main_color);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.getView(R.id.layout_item).setBackgroundResource(R.color.white);
            textView.setTextColor(mContext.getResources().getColor(R.color.font_black_xx));
        }

        holder.setText(R.id.type_name, item.getName());
    }

    /**
     * Trace: refreshItem(2) then refreshItem(5) rebinds row 2 alone, then rows 2 and 5 with oldPos
     * set to 2.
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

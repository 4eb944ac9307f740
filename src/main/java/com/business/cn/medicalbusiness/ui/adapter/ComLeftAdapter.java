/*
 * Lists regions by name with a single selected row: the row at selectedPos gets the main color
 * background and white text, and the rest get white with dark text. refreshItem records the new
 * position and redraws only the old and new rows, which convert repaints against selectedPos.
 */
package com.business.cn.medicalbusiness.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uis.bean.ApplyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ComLeftAdapter extends BaseQuickAdapter<ApplyBean.DataBean.RegionBean,BaseViewHolder> {
    private int selectedPos = -1;
    /**
     * This is updated only when a previous selection exists, so the first selection redraws just
     * one row.
     */
    private int oldPos = -1;//点击之前选择的条目

    public ComLeftAdapter(int layoutResId, @Nullable List<ApplyBean.DataBean.RegionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyBean.DataBean.RegionBean item) {
        TextView type_name = helper.getView(R.id.type_name);
        if(selectedPos == helper.getPosition()){
            helper.getView(R.id.layout_item).setBackgroundResource(R.color.main_color);
            type_name.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            helper.getView(R.id.layout_item).setBackgroundResource(R.color.white);
            type_name.setTextColor(mContext.getResources().getColor(R.color.font_black_xx));
        }

        // Rows are reused, so both branches above must set the background and text colors to undo
        // any earlier highlighting.
        helper.setText(R.id.type_name,item.getDp_name());
    }

    public void refreshItem(int position) {
        if (selectedPos != -1) oldPos = selectedPos;
        selectedPos = position;
        if(oldPos!=-1){
            notifyItemChanged(oldPos);
        }
        notifyItemChanged(selectedPos);
    }
}

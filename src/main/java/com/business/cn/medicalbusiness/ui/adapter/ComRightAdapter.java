/*
 * Lists the child entries of a region with a fixed row layout and a fixed tinted background.
 * Selection shows only as main-color text on the row at selectedPos. refreshItem moves the
 * selection and redraws the previously and newly selected rows.
 */
package com.business.cn.medicalbusiness.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uis.bean.ApplyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ComRightAdapter extends BaseQuickAdapter<ApplyBean.DataBean.RegionBean.ChildBean,BaseViewHolder> {
    private int selectedPos = -1;
    private int oldPos = -1;//点击之前选择的条目
    public ComRightAdapter(@Nullable List<ApplyBean.DataBean.RegionBean.ChildBean> data) {
        super(R.layout.type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyBean.DataBean.RegionBean.ChildBean item) {
        // The background is the same for every row, so here only the text color tracks the
        // selection.
        helper.getView(R.id.layout_item).setBackgroundResource(R.color.zise_d);
        TextView type_name = helper.getView(R.id.type_name);
        if(selectedPos == helper.getPosition()){
            type_name.setTextColor(mContext.getResources().getColor(R.color.main_color));
        }else{
            type_name.setTextColor(mContext.getResources().getColor(R.color.font_black_xx));
        }


        helper.setText(R.id.type_name,item.getDp_name());
    }

    public void refreshItem(int position) {
        // Passing the current position again sets oldPos to that position and redraws that one row
        // twice, with no visible change.
        if (selectedPos != -1) oldPos = selectedPos;
        selectedPos = position;
        if(oldPos!=-1){
            notifyItemChanged(oldPos);
        }
        notifyItemChanged(selectedPos);
    }
}

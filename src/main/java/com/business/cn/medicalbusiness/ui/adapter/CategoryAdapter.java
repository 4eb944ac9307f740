/*
 * Lists categories by name and highlights one selected row with the main color background and
 * white text, leaving the others white with dark text. The selection lives in selectedPos. Callers
 * pass a tapped position to refreshItem, which redraws just the previous and new rows so that
 * convert can repaint them.
 */
package com.business.cn.medicalbusiness.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uis.bean.ApplyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<ApplyBean.DataBean.CategoryBean,BaseViewHolder>{

    /**
     * -1 means nothing is selected yet, so no row matches in convert.
     */
    private int selectedPos = -1;
    private int oldPos = -1;//点击之前选择的条目
    public CategoryAdapter(int layoutResId, @Nullable List<ApplyBean.DataBean.CategoryBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ApplyBean.DataBean.CategoryBean item) {

        TextView type_name = helper.getView(R.id.type_name);
        if(selectedPos == helper.getPosition()){
            helper.getView(R.id.layout_item).setBackgroundResource(R.color.main_color);
            type_name.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            helper.getView(R.id.layout_item).setBackgroundResource(R.color.white);
            type_name.setTextColor(mContext.getResources().getColor(R.color.font_black_xx));
        }


        helper.setText(R.id.type_name,item.getCatename());
    }

    public void refreshItem(int position) {
        // Example: a first call with 2 leaves oldPos at -1 and redraws only row 2; a later call
        // with 5 sets oldPos to 2 and redraws rows 2 and 5.
        if (selectedPos != -1) oldPos = selectedPos;
        selectedPos = position;
        if(oldPos!=-1){
            notifyItemChanged(oldPos);
        }
        notifyItemChanged(selectedPos);
    }

}

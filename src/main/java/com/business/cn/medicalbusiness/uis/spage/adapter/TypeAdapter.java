/*
 * Shows a list of types with a single highlighted row. convert paints the row at selectedPos with
 * the main colour and white text, and every other row white with dark text. refreshItem moves the
 * highlight and redraws only the old and the new row.
 */
package com.business.cn.medicalbusiness.uis.spage.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uis.spage.bean.TypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//类型adapter
public class TypeAdapter extends BaseQuickAdapter<TypeBean.DataBean, BaseViewHolder> {
    private  int  selectedPos = -1;//当前选中的位置
    private  int oldPos = -1;//上一个位置
    public TypeAdapter
            (int layoutResId, @Nullable List<TypeBean.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final TypeBean.DataBean item) {
            TextView name = (TextView) helper.getView(R.id.type_name);
            if(selectedPos == helper.getPosition()){
                helper.getView(R.id.layout_item).setBackgroundResource(R.color.main_color);
                name.setTextColor(mContext.getResources().getColor(R.color.white));
            }else{
                helper.getView(R.id.layout_item).setBackgroundResource(R.color.white);
                name.setTextColor(mContext.getResources().getColor(R.color.font_black_xx));
            }
            helper.setText(R.id.type_name,item.getName());
    }

    /**
     * Starting from -1 and -1, refreshItem(3) leaves oldPos at -1 and redraws row 3; a following
     * refreshItem(5) sets oldPos to 3 and redraws rows 3 and 5, which clears the old highlight.
     */
    public void refreshItem(int position){
        if(selectedPos!=-1){
            oldPos = selectedPos;
        }
        selectedPos = position;
        if(oldPos!=-1){
            notifyItemChanged(oldPos);//更新以前选中的选项，进行去选中
        }
        notifyItemChanged(selectedPos);//更新当前要选中的选项，进行选中
    }
}

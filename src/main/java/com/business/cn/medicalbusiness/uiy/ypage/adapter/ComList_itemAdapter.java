/*
 * Shows a spec's option values as tags, with one selectable at a time. convert draws the tag at
 * selectedPos with the filled shape_main_full_14 background and white text, and the others with
 * shape_main_bg_14 and dark text. refreshItem moves the selection and rebinds the old and new
 * tags.
 */
package com.business.cn.medicalbusiness.uiy.ypage.adapter;

import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uiy.ypage.bean.ShopDetilsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ComList_itemAdapter extends BaseQuickAdapter<ShopDetilsBean.DataBean.SpecBean.ContentBean, BaseViewHolder> {
    private int selectedPos = -1;

    private int oldPos = -1;

    public ComList_itemAdapter(int layoutResId, List<ShopDetilsBean.DataBean.SpecBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopDetilsBean.DataBean.SpecBean.ContentBean item) {
        TextView textView = holder.getView(R.id.tv_type);
        textView.setText(item.getItems());

        // Both branches set background and color because tag views are recycled.
        if (selectedPos == holder.getPosition()) {
            textView.setBackgroundResource(R.drawable.shape_main_full_14);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            textView.setBackgroundResource(R.drawable.shape_main_bg_14);
            textView.setTextColor(mContext.getResources().getColor(R.color.font_black_xx));
        }
    }

    /**
     * Called from ComListAdapter's option click. For example, choosing tag 0 then tag 2 first
     * rebinds tag 0 alone, then tags 0 and 2.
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

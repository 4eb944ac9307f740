/*
 * Single-choice list of region children using the fixed type_item layout; every row keeps a zise_d
 * background, and the chosen row is marked only by main_color text.
 */
package com.business.cn.medicalbusiness.uis.sdoctor.adapter;

import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uis.sdoctor.bean.ConfigureBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TypeAllAdapter extends BaseQuickAdapter<ConfigureBean.DataBean.RegionBean.ChildBean, BaseViewHolder> {
    private int selectedPos = -1;
    private int oldPos = -1;

    public TypeAllAdapter(List<ConfigureBean.DataBean.RegionBean.ChildBean> data) {
        super(R.layout.type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfigureBean.DataBean.RegionBean.ChildBean item) {
        // Set on every bind because in this list the background never marks the selection, so a
        // recycled row must not keep another color.
        helper.getView(R.id.layout_item).setBackgroundResource(R.color.zise_d);
        TextView typeName = helper.getView(R.id.type_name);
        if (selectedPos == helper.getPosition()) {
            typeName.setTextColor(mContext.getResources().getColor(R.color.main_color));
        } else {
            typeName.setTextColor(mContext.getResources().getColor(R.color.font_black_xx));
        }
        helper.setText(R.id.type_name, item.getDp_name());
    }

    /**
     * Notifies the previous selection, if any, and the new one; for example, moving from row 0 to
     * row 3 rebinds rows 0 and 3 and leaves the rest of the list untouched.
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

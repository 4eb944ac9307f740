/*
 * Shows one row per TypeBean.DataBean in a list and puts the item's name into the row's tv_title
 * text view.
 */
package com.business.cn.medicalbusiness.uiy.ypage.adapter;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uis.spage.bean.TypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<TypeBean.DataBean, BaseViewHolder> {


    public SearchAdapter(int layoutResId, List<TypeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBean.DataBean item) {
        // The name is the only value bound, so any other view in the row keeps whatever its layout
        // or an earlier binding set.
        helper.setText(R.id.tv_title,item.getName());
    }
}

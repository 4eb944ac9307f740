/*
 * Binds consultation rows, choosing the button caption from the id given at construction rather
 * than from the row's string. Id 0 shows 回复, 1 shows 查看详情 and 2 shows 同意退款; any other id leaves
 * the layout's own text.
 */
package com.business.cn.medicalbusiness.uis.spage.adapter;

import android.support.annotation.Nullable;

import com.allen.library.SuperButton;
import com.business.cn.medicalbusiness.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 会诊
 */

public class SConsultationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    int mId;
    public SConsultationAdapter
            (int layoutResId, @Nullable List<String> data,int id) {
        super(layoutResId, data);
        mId = id;
    }


    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        SuperButton sbtn = (SuperButton) helper.getView(R.id.sbtn);
        if (mId == 0){
            sbtn.setText("回复");
        }
        if (mId == 1){
            sbtn.setText("查看详情");
        }
        if (mId == 2){
            sbtn.setText("同意退款");
        }
    }
}

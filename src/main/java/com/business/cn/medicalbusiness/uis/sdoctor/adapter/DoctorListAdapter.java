/*
 * Binds one doctor per row: up to three labels from the item's field list, the avatar loaded
 * through GlideUtil, and the name, titles and number texts.
 */
package com.business.cn.medicalbusiness.uis.sdoctor.adapter;

import android.widget.ImageView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uis.sdoctor.bean.DoctorListBean;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DoctorListAdapter extends BaseQuickAdapter<DoctorListBean.DataBean.ListBean, BaseViewHolder> {


    public DoctorListAdapter(int layoutResId, List<DoctorListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,DoctorListBean.DataBean.ListBean item) {
        // The field list fills inquiry_text, service_text and consult_text in that order, and
        // BaseViewHolder.setGone(id, true) shows a view while false hides it; for example, a
        // two-entry list shows the first two texts and hides consult_text.
        if (item.getField().size() == 3) {
            helper.setText(R.id.inquiry_text, (CharSequence) item.getField().get(0)).setGone(R.id.inquiry_text, true);
            helper.setText(R.id.service_text, (CharSequence) item.getField().get(1)).setGone(R.id.service_text, true);
            helper.setText(R.id.consult_text, (CharSequence) item.getField().get(2)).setGone(R.id.consult_text, true);
        } else if (item.getField().size() == 2) {
            helper.setText(R.id.inquiry_text, (CharSequence) item.getField().get(0)).setGone(R.id.inquiry_text, true);
            helper.setText(R.id.service_text, (CharSequence) item.getField().get(1)).setGone(R.id.service_text, true);
            helper.setGone(R.id.consult_text, false);
        } else if (item.getField().size() == 1) {
            helper.setText(R.id.inquiry_text, (CharSequence) item.getField().get(0)).setGone(R.id.inquiry_text, true);
            helper.setGone(R.id.service_text, false);
            helper.setGone(R.id.consult_text, false);
        } else {
            // Reached for an empty list and also for four or more entries, so a doctor with four
            // labels shows none of them. Every branch sets all three views because rows are
            // recycled and would otherwise keep a previous doctor's visibility.
            helper.setGone(R.id.inquiry_text, false);
            helper.setGone(R.id.service_text, false);
            helper.setGone(R.id.consult_text, false);
        }
        GlideUtil.ImageLoad(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.avatar));
        helper.setText(R.id.name, item.getName()).setText(R.id.titles, item.getTitles()).setText(R.id.num, item.getNumber());

    }
}

/*
 * Binds one hospital order row per ListBean: status, title, remaining, price, presell number and
 * thumbnail. The row's sbtn button opens SHospitalOrderDetailsActivity with the order id as an
 * int. Its sign is 1 when the status text is exactly "待处理" and 2 otherwise; the fragment's row
 * click builds the same extras.
 */
package com.business.cn.medicalbusiness.uis.smy.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uis.smy.activity.SHospitalOrderDetailsActivity;
import com.business.cn.medicalbusiness.uis.smy.bean.SOrderListBean;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SHospitalOrderAdapter extends BaseQuickAdapter<SOrderListBean.DataBean.ListBean, BaseViewHolder> {
    int mId;

    public SHospitalOrderAdapter(int layoutResId, List<SOrderListBean.DataBean.ListBean> data, int id) {
        super(layoutResId, data);
        this.mId = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, SOrderListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_start, item.getStatus())
                .setText(R.id.title, item.getTitle())
                .setText(R.id.remaining, item.getRemaining())
                .setText(R.id.price, item.getPrice())
                .setText(R.id.presellnumber, item.getPresellnumber());
        GlideUtil.ImageLoad(mContext, item.getThumb(), (ImageView) helper.getView(R.id.thumb));
        helper.getView(R.id.sbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SHospitalOrderDetailsActivity.class);
                Bundle bundle = new Bundle();
                // getId() must be a decimal integer string, or parseInt throws
                // NumberFormatException at tap time.
                bundle.putInt("id", Integer.parseInt(item.getId()));
                // Any other status text, including a different spacing or wording, gives 2; a null
                // status throws here.
                bundle.putInt("sign", item.getStatus().equals("待处理") ? 1 : 2);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

    }
}

/*
 * Binds one order record per list row: it writes the order's text fields, derives a line total
 * from unit price and quantity, loads the thumbnail, and then picks which of ten action buttons to
 * show from the status text. BaseQuickAdapter calls convert for every row it binds, often on a
 * recycled view, so each status branch sets all ten buttons to clear whatever the previous record
 * left. The buttons are registered as child-click targets, so taps reach the adapter's
 * item-child-click listener, where the host screen handles each action.
 */
package com.business.cn.medicalbusiness.uiy.ymy.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YMyOrderAllListBean;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Adapter over the list beans of an all-orders response; the row layout is passed in, so every
 * view ID used below must exist in it.
 */
public class YMyOrderAllListAdapter extends BaseQuickAdapter<YMyOrderAllListBean.DataBean.ListBean, BaseViewHolder> {

    int mId;

    /**
     * Hands layout and data to BaseQuickAdapter and keeps mId on the instance.
     */
    public YMyOrderAllListAdapter(int layoutResId, List<YMyOrderAllListBean.DataBean.ListBean> data, int mId) {
        super(layoutResId, data);
        this.mId = mId;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, YMyOrderAllListBean.DataBean.ListBean listBean) {
        // Logs the bean as JSON, then the raw price and quantity strings, at error level before
        // they are parsed below.
        LoggerUtils.e("643516384879264-2-" + GsonUtil.toJson(listBean));
        LoggerUtils.e("643516384879264-3-" + listBean.getPrice());
        LoggerUtils.e("643516384879264-4-" + listBean.getTotal());
        // setGone shows the view when its flag is true, so the option title is shown only when the
        // option name holds a non-digit character; a name such as "12", or an empty name, hides
        // it.
        baseViewHolder.setGone(R.id.optionTitle, !TextUtils.isDigitsOnly(listBean.getOptionname()));
        baseViewHolder.setText(R.id.status, listBean.getStatus())
                .setText(R.id.ordersn, listBean.getOrdersn())
                .setText(R.id.title, listBean.getTitle())
                .setText(R.id.optionname, listBean.getOptionname())
                .setText(R.id.total, listBean.getTotal())
                .setText(R.id.remaining, listBean.getPrice())
                .setText(R.id.tv_pcate, listBean.getTotal())
                .setText(R.id.optionTitle, listBean.getOptionname())
                .setText(R.id.money_all, Float.valueOf(listBean.getPrice()) * Integer.valueOf(listBean.getTotal()) + "含运费￥0.00");

        // Loads the thumbnail URL into the thumb ImageView through the app's Glide helper, using
        // the adapter's context.
        GlideUtil.ImageLoad(mContext, listBean.getThumb(), (ImageView) baseViewHolder.getView(R.id.thumb));

        // Show only the action buttons that fit the order's status
        if (listBean.getStatus().equals("待付款")) {
            // Awaiting payment: only cancel and pay are shown.
            baseViewHolder.setGone(R.id.sbtn_cancel, true);
            baseViewHolder.setGone(R.id.sbtn_pay, true);
            baseViewHolder.setGone(R.id.sbtn_logistics, false);
            baseViewHolder.setGone(R.id.sbtn_comment, false);
            baseViewHolder.setGone(R.id.sbtn_confirm, false);
            baseViewHolder.setGone(R.id.sbtn_cancel_refund, false);
            baseViewHolder.setGone(R.id.sbtn_purchase, false);
            baseViewHolder.setGone(R.id.sbtn_share, false);
            baseViewHolder.setGone(R.id.sbtn_delete, false);
            baseViewHolder.setGone(R.id.sbtn_remind, false);

        } else if (listBean.getStatus().equals("已取消")) {
            // Cancelled: only purchase and delete are shown.
            baseViewHolder.setGone(R.id.sbtn_cancel, false);
            baseViewHolder.setGone(R.id.sbtn_pay, false);
            baseViewHolder.setGone(R.id.sbtn_logistics, false);
            baseViewHolder.setGone(R.id.sbtn_comment, false);
            baseViewHolder.setGone(R.id.sbtn_confirm, false);
            baseViewHolder.setGone(R.id.sbtn_cancel_refund, false);
            baseViewHolder.setGone(R.id.sbtn_purchase, true);
            baseViewHolder.setGone(R.id.sbtn_delete, true);
            baseViewHolder.setGone(R.id.sbtn_remind, false);
            baseViewHolder.setGone(R.id.sbtn_share, false);
        } else if (listBean.getStatus().equals("待发货")) {
            // Awaiting shipment: only purchase and remind are shown.
            baseViewHolder.setGone(R.id.sbtn_cancel, false);
            baseViewHolder.setGone(R.id.sbtn_pay, false);
            baseViewHolder.setGone(R.id.sbtn_logistics, false);
            baseViewHolder.setGone(R.id.sbtn_comment, false);
            baseViewHolder.setGone(R.id.sbtn_confirm, false);
            baseViewHolder.setGone(R.id.sbtn_cancel_refund, false);
            baseViewHolder.setGone(R.id.sbtn_purchase, true);
            baseViewHolder.setGone(R.id.sbtn_delete, false);
            baseViewHolder.setGone(R.id.sbtn_remind, true);
            baseViewHolder.setGone(R.id.sbtn_share, false);
        } else if (listBean.getStatus().equals("待确认")) {
            // Awaiting confirmation: only logistics and confirm are shown.
            baseViewHolder.setGone(R.id.sbtn_cancel, false);
            baseViewHolder.setGone(R.id.sbtn_pay, false);
            baseViewHolder.setGone(R.id.sbtn_logistics, true);
            baseViewHolder.setGone(R.id.sbtn_comment, false);
            baseViewHolder.setGone(R.id.sbtn_confirm, true);
            baseViewHolder.setGone(R.id.sbtn_cancel_refund, false);
            baseViewHolder.setGone(R.id.sbtn_purchase, false);
            baseViewHolder.setGone(R.id.sbtn_delete, false);
            baseViewHolder.setGone(R.id.sbtn_remind, false);
            baseViewHolder.setGone(R.id.sbtn_share, false);
        } else if (listBean.getStatus().equals("待评价")) {
            // Awaiting review: only comment and purchase are shown.
            baseViewHolder.setGone(R.id.sbtn_cancel, false);
            baseViewHolder.setGone(R.id.sbtn_pay, false);
            baseViewHolder.setGone(R.id.sbtn_logistics, false);
            baseViewHolder.setGone(R.id.sbtn_comment, true);
            baseViewHolder.setGone(R.id.sbtn_confirm, false);
            baseViewHolder.setGone(R.id.sbtn_cancel_refund, false);
            baseViewHolder.setGone(R.id.sbtn_purchase, true);
            baseViewHolder.setGone(R.id.sbtn_delete, false);
            baseViewHolder.setGone(R.id.sbtn_remind, false);
            baseViewHolder.setGone(R.id.sbtn_share, false);
        } else if (listBean.getStatus().equals("退款单")) {
            // Refund: only cancel_refund and purchase are shown.
            baseViewHolder.setGone(R.id.sbtn_cancel, false);
            baseViewHolder.setGone(R.id.sbtn_pay, false);
            baseViewHolder.setGone(R.id.sbtn_logistics, false);
            baseViewHolder.setGone(R.id.sbtn_comment, false);
            baseViewHolder.setGone(R.id.sbtn_confirm, false);
            baseViewHolder.setGone(R.id.sbtn_cancel_refund, true);
            baseViewHolder.setGone(R.id.sbtn_purchase, true);
            baseViewHolder.setGone(R.id.sbtn_delete, false);
            baseViewHolder.setGone(R.id.sbtn_remind, false);
            baseViewHolder.setGone(R.id.sbtn_share, false);
        } else if (listBean.getStatus().equals("待分享")) {
            // Awaiting share: only share is shown; a status matching no branch sets no button, so
            // the row keeps the visibility left by the record previously bound to that recycled
            // view.
            baseViewHolder.setGone(R.id.sbtn_cancel, false);
            baseViewHolder.setGone(R.id.sbtn_pay, false);
            baseViewHolder.setGone(R.id.sbtn_logistics, false);
            baseViewHolder.setGone(R.id.sbtn_comment, false);
            baseViewHolder.setGone(R.id.sbtn_confirm, false);
            baseViewHolder.setGone(R.id.sbtn_cancel_refund, false);
            baseViewHolder.setGone(R.id.sbtn_purchase, false);
            baseViewHolder.setGone(R.id.sbtn_delete, false);
            baseViewHolder.setGone(R.id.sbtn_remind, false);
            baseViewHolder.setGone(R.id.sbtn_share, true);

        }


        // Every button is registered on each bind whether visible or not; the library routes taps
        // to the adapter's child-click listener with the row position, and a GONE button cannot be
        // tapped.
        baseViewHolder.addOnClickListener(R.id.sbtn_cancel);
        baseViewHolder.addOnClickListener(R.id.sbtn_pay);
        baseViewHolder.addOnClickListener(R.id.sbtn_logistics);
        baseViewHolder.addOnClickListener(R.id.sbtn_comment);
        baseViewHolder.addOnClickListener(R.id.sbtn_confirm);
        baseViewHolder.addOnClickListener(R.id.sbtn_cancel_refund);
        baseViewHolder.addOnClickListener(R.id.sbtn_purchase);
        baseViewHolder.addOnClickListener(R.id.sbtn_delete);
        baseViewHolder.addOnClickListener(R.id.sbtn_remind);
        baseViewHolder.addOnClickListener(R.id.sbtn_share);
    }
}
